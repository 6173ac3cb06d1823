/*
 * Holds the login screen's view so DaggerLoginComponent can hand it to the LoginPresenter it
 * builds.
 */
package com.bridenex.kangaroo.mvp.ui.module;

import com.bridenex.kangaroo.mvp.ui.contract.LoginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private final LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    /**
     * Same instance on every call.
     */
    @Provides
    public LoginContract.View provideLoginView() {
        return this.view;
    }
}
