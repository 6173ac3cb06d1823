/*
 * Fills a SetUpActivity's injected fields from two providers: injectMembers asks each provider
 * once per call and sets the presenter, through the base activity's injector, before the app
 * manager. create and the constructor only store the providers, so nothing is built until
 * injectMembers runs. DaggerSetUpComponent supplies a memoized presenter provider and a method
 * reference to the app component's appManager.
 */
package com.bridenex.kangaroo.mine.ui.activity;

import com.jess.arms.base.AppManager;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.bridenex.kangaroo.mine.ui.presenter.SetUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Injects the presenter, then the package-private field appManager. */
public final class SetUpActivity_MembersInjector implements MembersInjector<SetUpActivity> {
  private final Provider<SetUpPresenter> mPresenterProvider;

  private final Provider<AppManager> appManagerProvider;

  public SetUpActivity_MembersInjector(
      Provider<SetUpPresenter> mPresenterProvider, Provider<AppManager> appManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<SetUpActivity> create(
      Provider<SetUpPresenter> mPresenterProvider, Provider<AppManager> appManagerProvider) {
    return new SetUpActivity_MembersInjector(mPresenterProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(SetUpActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectAppManager(SetUpActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
