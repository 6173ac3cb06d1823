/*
 * Boots the home screen against the stub server and checks its tab switching, the back-twice exit,
 * the version-update download and its refusal, and the prompts, flags and stored values that come
 * from start-up. Dialogs are found through shown(), because several start-up dialogs can be up at
 * once. Each test builds its own controller and destroys it at the end. State such as the user's
 * real_name, CommonConstant.mTotalOrder, push and the notification switch is set before the build
 * so the start-up checks see it.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.Wait;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.mine.event.JumpEvent;
import com.bridenex.kangaroo.mine.event.PointShowEvent;
import com.bridenex.kangaroo.mine.ui.activity.IdcardBindActivity;
import com.bridenex.kangaroo.mine.ui.view.VvRefundTipDialog;
import com.bridenex.kangaroo.mvp.ui.fragment.HomeFragmentFragment;
import com.bridenex.kangaroo.mvp.ui.fragment.NewsFragment;
import com.bridenex.kangaroo.mvp.ui.view.GoIdCardBindDialog;
import com.bridenex.kangaroo.mvp.ui.view.VvNotiDialog;
import com.bridenex.kangaroo.utils.CommonConstant;
import com.bridenex.kangaroo.utils.SPUtils;
import com.bridenex.kangaroo.zuhaomodule.ui.fragment.ZuHaoFragmentFragment;
import com.jess.arms.utils.VvShowWebDialog;
import com.jess.arms.utils.VvUpdateAppDialog;

import cn.jpush.android.api.JPushInterface;
import common.AppTempData;

import java.io.File;
import io.reactivex.plugins.RxJavaPlugins;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityActivityTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        UrlConstant.BASE_TOKEN = "token-1001";
        app = RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T shown(Class<T> type) {
        // The loop goes on past a match, so when two dialogs of one type are showing, the one
        // later in shown order is returned; null means none of that type is up.
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = (T) dialog;
            }
        }
        return found;
    }

    /**
     * Tabs are looked up by their class name as tag, so the tab must already have been added, or
     * the lookup yields null.
     */
    private static boolean visible(FragmentManager fm, Class<?> tab) {
        return fm.findFragmentByTag(tab.getName()).isVisible();
    }

    @Test
    public void tabsSwitchByClicksAndEventsAndBackTwiceExits() {
        ActivityController<HomeActivityActivity> controller = Robolectric.buildActivity(HomeActivityActivity.class).setup();
        HomeActivityActivity activity = controller.get();
        FragmentManager fm = activity.getSupportFragmentManager();
        assertTrue(visible(fm, HomeFragmentFragment.class));

        activity.findViewById(R.id.ll_lease).performClick();
        // Idling the main looper runs the pending fragment switch before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(fm, ZuHaoFragmentFragment.class));
        assertFalse(visible(fm, HomeFragmentFragment.class));
        // The selected lease tab turns black with icon_lease, while home turns grey with
        // icon_homepagec.
        assertEquals(app.getResources().getColor(R.color.black), ((TextView) activity.findViewById(R.id.tv_lease)).getCurrentTextColor());
        assertEquals(app.getResources().getColor(R.color.color818181), ((TextView) activity.findViewById(R.id.tv_home)).getCurrentTextColor());
        assertEquals(R.mipmap.icon_lease, shadowOf(((ImageView) activity.findViewById(R.id.itv_lease)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_homepagec, shadowOf(((ImageView) activity.findViewById(R.id.itv_home)).getDrawable()).getCreatedFromResId());

        // After both point events the news and mine dots are on; JumpEvent 3 shows the news tab,
        // which clears the news dot.
        EventBus.getDefault().post(new PointShowEvent(1));
        EventBus.getDefault().post(new PointShowEvent(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_news_point).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_mine_point).getVisibility());
        EventBus.getDefault().post(new JumpEvent(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(fm, NewsFragment.class));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_news_point).getVisibility());

        // recreated, the tabs are found again, not added twice, and home is shown
        controller.recreate();
        activity = controller.get();
        fm = activity.getSupportFragmentManager();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, fm.getFragments().size());
        // Home is in front again after recreate even though news was in front before.
        assertTrue(visible(fm, HomeFragmentFragment.class));
        assertFalse(visible(fm, NewsFragment.class));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only warns; the second finishes the activity and kills the process.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        controller.destroy();
    }

    @Test
    public void newerVersionDownloadsIntoTheApkButOnlyAPackageSignedLikeTheAppInstalls() {
        ActivityController<HomeActivityActivity> controller = Robolectric.buildActivity(HomeActivityActivity.class).setup();
        HomeActivityActivity activity = controller.get();
        // The update dialog opens by itself at start; the wait covers both the dialog and its
        // title text.
        Wait.until(() -> shown(VvUpdateAppDialog.class) != null && shown(VvUpdateAppDialog.class).mTvTitle.length() > 0);
        VvUpdateAppDialog dialog = shown(VvUpdateAppDialog.class);
        assertEquals("V1.1.0", dialog.mTvTitle.getText().toString());

        // On an optional update, tapping update closes the dialog and starts the download.
        dialog.mTvUpdate.performClick();
        assertFalse(dialog.isShowing());  // status 0: an optional update
        // The apk is saved under the app's external cache; a finished download leaves 1.1.0.apk
        // and no .temp file.
        File dir = new File(app.getExternalCacheDir(), "DSNumber/DSversion");
        Wait.until(() -> new File(dir, "1.1.0.apk").exists());
        // About 20000 bytes, give or take 20.
        assertEquals(20000, new File(dir, "1.1.0.apk").length(), 20);
        assertFalse(new File(dir, "1.1.0.temp").exists());
        // The progress notification built from the activity's builder ends at 100.
        assertEquals(100, activity.builder.build().extras.getInt(NotificationCompat.EXTRA_PROGRESS));
        assertNull(shadowOf(activity).getNextStartedActivity());  // not signed like the app: no install
        controller.destroy();
    }

    @Test
    public void refusedVersionCheckOffersNothing() {
        // Errors that Rx sends to its global handler are collected instead, so any error in the
        // refused path makes the list non-empty.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        AtomicBoolean asked = new AtomicBoolean();
        // The route records that the version request arrived and answers with status 0 and a
        // message.
        server.route("home/getVersion", call -> {
            asked.set(true);
            return StubServer.fail("0", "检查失败");
        });
        ActivityController<HomeActivityActivity> controller = Robolectric.buildActivity(HomeActivityActivity.class).setup();
        Wait.until(asked::get);
        // Wait.settle runs after the request has been seen, so its refused answer is handled
        // before the handler is reset.
        Wait.settle();
        // The handler is reset before asserting, so a failed assertion leaves no handler for later
        // tests.
        RxJavaPlugins.reset();
        assertEquals("[]", errors.toString());
        assertNull(shown(VvUpdateAppDialog.class));
        controller.destroy();
    }

    @Test
    public void startUpPromptsAndCallsStoreMarksEmailAndPushFlags() {
        server.users.get("13800000001").addProperty("real_name", 0);  // not verified yet
        // Starting from 0 makes the later wait for 1 show that start-up set the order count.
        CommonConstant.mTotalOrder = 0;
        // With push stopped and notifications off, start-up must restart push and offer the
        // notification settings dialog.
        JPushInterface.stopPush(app);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ActivityController<HomeActivityActivity> controller = Robolectric.buildActivity(HomeActivityActivity.class).setup();
        HomeActivityActivity activity = controller.get();
        assertFalse(JPushInterface.isPushStopped(app));

        // Confirming the notification dialog opens the app's notification settings and stores
        // isOpenNotiSet as false.
        shown(VvNotiDialog.class).findViewById(R.id.tv_confirm).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse((Boolean) SPUtils.get(app, "DSpushset", "isOpenNotiSet", true));
        // Confirming the refund tip starts a screen with logintype "5".
        shown(VvRefundTipDialog.class).mTvConfirm.performClick();
        assertEquals("5", shadowOf(activity).getNextStartedActivity().getStringExtra("logintype"));

        // real_name 0 brings up the id-card binding dialog next to a web dialog of two pages with
        // two images.
        Wait.until(() -> shown(GoIdCardBindDialog.class) != null && shown(VvShowWebDialog.class) != null);
        AppTempData.IdCard marks = AppTempData.getInstance().getIdCard();
        assertTrue(marks.isHomeRealNameMark() && marks.isGoodsRealNameMark() && marks.isOrderRealNameMark() && marks.isWithdrawRealNameMark());
        assertFalse(marks.isRechargeRealNameMark());
        assertEquals(2, shown(VvShowWebDialog.class).mWebviewPage.getAdapter().getCount());
        assertEquals(2, shown(VvShowWebDialog.class).ll_images.getChildCount());
        shown(GoIdCardBindDialog.class).mTvConfirm.performClick();
        Intent idCard = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdcardBindActivity.class.getName(), idCard.getComponent().getClassName());

        // A one-second idle lets delayed start-up work run before the wait for the stored email,
        // the voice switch and an order count of 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Wait.until(() -> !"".equals(SPUtils.get(app, "DSregister", "DSCustomerEmail", ""))
                && (Boolean) SPUtils.get(app, "DSpushset", "isVoiceOpen", false) && CommonConstant.mTotalOrder == 1);
        assertEquals("kefu@bridenex.com", SPUtils.get(app, "DSregister", "DSCustomerEmail", ""));
        // Refund notices are stored as on and prop notices as off.
        assertTrue((Boolean) SPUtils.get(app, "DSpushset", "isRefundOpen", false));
        assertFalse((Boolean) SPUtils.get(app, "DSpushset", "isPropOpen", true));
        controller.destroy();
    }
}
