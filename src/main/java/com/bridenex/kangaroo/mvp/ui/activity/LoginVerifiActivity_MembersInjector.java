/*
 * Fills the injected fields of a LoginVerifiActivity from three providers: the presenter,
 * EquipmentUtils and CountDownUtils. create wraps the providers, and injectMembers calls get() on
 * each provider once per injection and writes the result into the activity.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.bridenex.kangaroo.global.CountDownUtils;
import com.bridenex.kangaroo.mvp.ui.presenter.LoginVerifiPresenter;
import com.bridenex.kangaroo.utils.EquipmentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginVerifiActivity_MembersInjector implements MembersInjector<LoginVerifiActivity> {
    /**
     * Each provider is queried on every injectMembers call, not cached here.
     */
    private final Provider<LoginVerifiPresenter> mPresenterProvider;
    private final Provider<EquipmentUtils> equipmentUtilsProvider;
    private final Provider<CountDownUtils> mCountDownUtilsProvider;

    public LoginVerifiActivity_MembersInjector(Provider<LoginVerifiPresenter> mPresenterProvider, Provider<EquipmentUtils> equipmentUtilsProvider, Provider<CountDownUtils> mCountDownUtilsProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.equipmentUtilsProvider = equipmentUtilsProvider;

        this.mCountDownUtilsProvider = mCountDownUtilsProvider;
    }

    public static MembersInjector<LoginVerifiActivity> create(Provider<LoginVerifiPresenter> mPresenterProvider, Provider<EquipmentUtils> equipmentUtilsProvider, Provider<CountDownUtils> mCountDownUtilsProvider) {
        return new LoginVerifiActivity_MembersInjector(mPresenterProvider, equipmentUtilsProvider, mCountDownUtilsProvider);
    }

    @Override
    public void injectMembers(LoginVerifiActivity instance) {
        // The presenter field belongs to the base activity, so it is set through the base class's
        // injector.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectEquipmentUtils(instance, equipmentUtilsProvider.get());
        injectMCountDownUtils(instance, mCountDownUtilsProvider.get());
    }


    /**
     * Writes the field directly, so equipmentUtils and mCountDownUtils in the activity cannot be
     * private.
     */
    public static void injectEquipmentUtils(LoginVerifiActivity activity, EquipmentUtils equipmentUtils) {
        activity.equipmentUtils = equipmentUtils;
    }

    public static void injectMCountDownUtils(LoginVerifiActivity activity, CountDownUtils mCountDownUtils) {
        activity.mCountDownUtils = mCountDownUtils;

    }


}
