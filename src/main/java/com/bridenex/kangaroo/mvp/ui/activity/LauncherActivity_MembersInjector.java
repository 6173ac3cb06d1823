/*
 * Injects a LauncherPresenter into a LauncherActivity: create wraps the provider, and
 * injectMembers asks it for a presenter and hands that to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.bridenex.kangaroo.mvp.ui.presenter.LauncherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  /**
   * Kept so each injectMembers call asks the provider again.
   */
  private final Provider<LauncherPresenter> mPresenterProvider;


  public LauncherActivity_MembersInjector(Provider<LauncherPresenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LauncherActivity> create(
      Provider<LauncherPresenter> mPresenterProvider) {
    return new LauncherActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(LauncherActivity instance) {

    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
