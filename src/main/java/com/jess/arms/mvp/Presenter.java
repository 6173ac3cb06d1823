/*
 * A presenter's single lifecycle hook, called by BaseActivity when its screen is destroyed.
 */
package com.jess.arms.mvp;

public interface Presenter {
    void onDestroy();
}
