/*
 * The calls a presenter can make on its screen: a loading indicator, short messages, starting
 * another activity, and closing itself.
 */
package com.jess.arms.mvp;

import android.content.Intent;
import android.support.annotation.NonNull;

/** What every screen offers its presenter. */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showMessage(@NonNull String message);

    void launchActivity(@NonNull Intent intent);

    void killMyself();
}
