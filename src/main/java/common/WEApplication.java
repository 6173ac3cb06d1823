/*
 * Creates one Dagger AppComponent in onCreate from four modules and keeps it for getAppComponent.
 * It also registers a low-importance notification channel. The GlobeConfigModule gets an error
 * handler that logs each failed request's throwable and shows a toast.
 */
package common;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobeConfigModule;
import com.jess.arms.utils.MyLog;
import com.jess.arms.utils.UiUtils;

/**
 * The app: builds the app graph once and hands it to the screens, and creates the "upgrade"
 * notification channel that the update's progress is shown on.
 */
public class WEApplication extends Application {

    public AppTempData mAppTempData;
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppTempData = AppTempData.getInstance();
        // getAppComponent returns null until this line has run in onCreate.
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .rrsClientModule(new RrsClientModule())
                .clientModule(new ClientModule(new AppManager(this)))
                .globeConfigModule(new GlobeConfigModule((context, throwable) -> {
                    MyLog.e("WEApplication", "request failed: " + throwable);
                    UiUtils.makeText("网络连接失败，请稍后重试");
                }))
                .build();
        // NotificationChannel exists only from API 26 (O), so older devices skip the call.
        // Creating a channel that already exists with the same values does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("upgrade", "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
