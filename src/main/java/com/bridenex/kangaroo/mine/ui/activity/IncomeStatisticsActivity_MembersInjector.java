/*
 * Fills the injected fields of IncomeStatisticsActivity from two providers. injectMembers gets a
 * presenter and hands it to BaseActivity_MembersInjector.injectMPresenter, then gets an AppManager
 * and assigns it to the appManager field. create is a static factory that does the same as the
 * constructor.
 */
package com.bridenex.kangaroo.mine.ui.activity;

import com.jess.arms.base.AppManager;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.bridenex.kangaroo.mine.ui.presenter.IncomeStatisticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class IncomeStatisticsActivity_MembersInjector
    implements MembersInjector<IncomeStatisticsActivity> {
  private final Provider<IncomeStatisticsPresenter> mPresenterProvider;

  private final Provider<AppManager> appManagerProvider;

  public IncomeStatisticsActivity_MembersInjector(
      Provider<IncomeStatisticsPresenter> mPresenterProvider,
      Provider<AppManager> appManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<IncomeStatisticsActivity> create(
      Provider<IncomeStatisticsPresenter> mPresenterProvider,
      Provider<AppManager> appManagerProvider) {
    return new IncomeStatisticsActivity_MembersInjector(mPresenterProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(IncomeStatisticsActivity instance) {
    // The providers are called on every injectMembers call; whether the same instances come back
    // depends on how the providers are scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectAppManager(IncomeStatisticsActivity instance, AppManager appManager) {
    // Direct field assignment works because both classes share a package and the field is not
    // private.
    instance.appManager = appManager;
  }
}
