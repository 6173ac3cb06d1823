/*
 * Keeps three providers. On injectMembers it sets the presenter first through
 * BaseActivity_MembersInjector, then sets appManager and equipmentUtils through its own static
 * setters. Each provider is asked once per injection, and the setters are public so a component
 * can set a single field without building an injector.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import com.jess.arms.base.AppManager;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.bridenex.kangaroo.mvp.ui.presenter.HomeActivityPresenter;
import com.bridenex.kangaroo.utils.EquipmentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Injects the presenter, then the two package-private fields appManager and equipmentUtils. */
public final class HomeActivityActivity_MembersInjector implements MembersInjector<HomeActivityActivity> {
  private final Provider<HomeActivityPresenter> mPresenterProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<EquipmentUtils> equipmentUtilsProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public HomeActivityActivity_MembersInjector(
      Provider<HomeActivityPresenter> mPresenterProvider,
      Provider<AppManager> appManagerProvider,
      Provider<EquipmentUtils> equipmentUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.appManagerProvider = appManagerProvider;
    this.equipmentUtilsProvider = equipmentUtilsProvider;
  }

  public static MembersInjector<HomeActivityActivity> create(
      Provider<HomeActivityPresenter> mPresenterProvider,
      Provider<AppManager> appManagerProvider,
      Provider<EquipmentUtils> equipmentUtilsProvider) {
    return new HomeActivityActivity_MembersInjector(mPresenterProvider, appManagerProvider, equipmentUtilsProvider);
  }

  /**
   * DaggerHomeActivityComponent supplies appComponent::appManager and EquipmentUtils::new, so each
   * call here makes a new EquipmentUtils.
   */
  @Override
  public void injectMembers(HomeActivityActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectEquipmentUtils(instance, equipmentUtilsProvider.get());
  }

  public static void injectAppManager(HomeActivityActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Stores the argument without any check, so a null is kept as is.
   */
  public static void injectEquipmentUtils(HomeActivityActivity instance, EquipmentUtils equipmentUtils) {
    instance.equipmentUtils = equipmentUtils;
  }
}
