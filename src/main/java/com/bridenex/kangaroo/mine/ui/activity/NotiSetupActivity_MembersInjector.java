/*
 * Dagger members injector for the notification settings activity: holds a presenter provider and,
 * on each injectMembers call, takes a presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's presenter field.
 */
package com.bridenex.kangaroo.mine.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.bridenex.kangaroo.mine.ui.presenter.NotiSetupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotiSetupActivity_MembersInjector
    implements MembersInjector<NotiSetupActivity> {
  private final Provider<NotiSetupPresenter> mPresenterProvider;

  public NotiSetupActivity_MembersInjector(Provider<NotiSetupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotiSetupActivity> create(
      Provider<NotiSetupPresenter> mPresenterProvider) {
    return new NotiSetupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotiSetupActivity instance) {
    // Calls the provider on each injection; whether this yields a new presenter depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
