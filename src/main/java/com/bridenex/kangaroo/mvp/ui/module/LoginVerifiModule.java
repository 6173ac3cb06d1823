/*
 * Holds the verification screen's view so DaggerLoginVerifiComponent can pass it to the
 * LoginVerifiPresenter.
 */
package com.bridenex.kangaroo.mvp.ui.module;

import com.bridenex.kangaroo.mvp.ui.contract.LoginVerifiContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginVerifiModule {
    private final LoginVerifiContract.View view;

    public LoginVerifiModule(LoginVerifiContract.View view) {
        this.view = view;
    }

    /**
     * Returns the view given to the constructor, the same one each time.
     */
    @Provides
    public LoginVerifiContract.View provideLoginVerifiView() {
        return this.view;
    }
}
