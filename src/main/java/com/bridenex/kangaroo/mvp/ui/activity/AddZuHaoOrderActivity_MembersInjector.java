/*
 * Holds two providers. On injectMembers it asks each provider for a value, sets the presenter
 * through the base injector, then sets the equipment utils. The static injectEquipmentUtils lets a
 * component set that field on its own.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.bridenex.kangaroo.mvp.ui.presenter.AddZuHaoOrderPresenter;
import com.bridenex.kangaroo.utils.EquipmentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter plus the equipment utils, assigned directly, so that AddZuHaoOrderActivity
 * field must stay visible within this package.
 */
public final class AddZuHaoOrderActivity_MembersInjector implements MembersInjector<AddZuHaoOrderActivity> {
  private final Provider<AddZuHaoOrderPresenter> mPresenterProvider;

  private final Provider<EquipmentUtils> equipmentUtilsProvider;

  public AddZuHaoOrderActivity_MembersInjector(
      Provider<AddZuHaoOrderPresenter> mPresenterProvider,
      Provider<EquipmentUtils> equipmentUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.equipmentUtilsProvider = equipmentUtilsProvider;
  }

  public static MembersInjector<AddZuHaoOrderActivity> create(
      Provider<AddZuHaoOrderPresenter> mPresenterProvider,
      Provider<EquipmentUtils> equipmentUtilsProvider) {
    return new AddZuHaoOrderActivity_MembersInjector(mPresenterProvider, equipmentUtilsProvider);
  }

  /**
   * Calls get on both providers on every run, so each injection receives whatever the providers
   * return at that moment; with EquipmentUtils::new that is a fresh object.
   */
  @Override
  public void injectMembers(AddZuHaoOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectEquipmentUtils(instance, equipmentUtilsProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so a null argument is stored as is.
   */
  public static void injectEquipmentUtils(
      AddZuHaoOrderActivity instance, EquipmentUtils equipmentUtils) {
    instance.equipmentUtils = equipmentUtils;
  }
}
