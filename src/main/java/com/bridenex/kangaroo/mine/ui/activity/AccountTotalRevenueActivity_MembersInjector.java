/*
 * Supplies AccountTotalRevenueActivity's presenter: create wraps a presenter provider, and each
 * injectMembers call asks that provider for a presenter and passes it, with the given activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.bridenex.kangaroo.mine.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.bridenex.kangaroo.mine.ui.presenter.AccountTotalRevenuePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountTotalRevenueActivity_MembersInjector implements MembersInjector<AccountTotalRevenueActivity> {
  private final Provider<AccountTotalRevenuePresenter> mPresenterProvider;

  public AccountTotalRevenueActivity_MembersInjector(
      Provider<AccountTotalRevenuePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountTotalRevenueActivity> create(
      Provider<AccountTotalRevenuePresenter> mPresenterProvider) {
    return new AccountTotalRevenueActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountTotalRevenueActivity instance) {
    // The provider is asked again on every call to injectMembers.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
