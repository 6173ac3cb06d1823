/*
 * Fills a LoginActivity's presenter and its EquipmentUtils, CountDownUtils and AppManager fields
 * from four providers. The constructor and create only store the providers. injectMembers asks
 * each provider for a value and assigns them in a fixed order: the presenter first through
 * BaseActivity_MembersInjector, then the other three through the static helpers below. Those
 * helpers assign the fields directly, so the fields on LoginActivity must stay visible to this
 * package.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import com.jess.arms.base.AppManager;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.bridenex.kangaroo.global.CountDownUtils;
import com.bridenex.kangaroo.mvp.ui.presenter.LoginPresenter;
import com.bridenex.kangaroo.utils.EquipmentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<EquipmentUtils> equipmentUtilsProvider;

  private final Provider<CountDownUtils> mCountDownUtilsProvider;

  private final Provider<AppManager> appManagerProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenter> mPresenterProvider,
      Provider<EquipmentUtils> equipmentUtilsProvider,
      Provider<CountDownUtils> mCountDownUtilsProvider,
      Provider<AppManager> appManagerProvider) {

    this.mPresenterProvider = mPresenterProvider;
    this.equipmentUtilsProvider = equipmentUtilsProvider;
    this.mCountDownUtilsProvider = mCountDownUtilsProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Factory form of the constructor, taking the same four providers in the same order.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider,
      Provider<EquipmentUtils> equipmentUtilsProvider,
      Provider<CountDownUtils> mCountDownUtilsProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginActivity_MembersInjector(
        mPresenterProvider, equipmentUtilsProvider, mCountDownUtilsProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {

    // The presenter goes first through the shared base injector; the three fields follow in the
    // order of the providers.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectEquipmentUtils(instance, equipmentUtilsProvider.get());
    injectMCountDownUtils(instance, mCountDownUtilsProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Static, so a component can set this one field alone; it assigns whatever value it receives,
   * null included.
   */
  public static void injectEquipmentUtils(
      LoginActivity instance, EquipmentUtils equipmentUtils) {
    instance.equipmentUtils = equipmentUtils;
  }

  public static void injectMCountDownUtils(
      LoginActivity instance, CountDownUtils mCountDownUtils) {
    instance.mCountDownUtils = mCountDownUtils;
  }

  public static void injectAppManager(LoginActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
