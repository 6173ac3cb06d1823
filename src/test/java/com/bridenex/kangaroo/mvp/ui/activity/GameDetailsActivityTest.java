/*
 * Exercises the goods detail screen with the stub server's goods 1 and 2 and an unknown id 999. It
 * covers the rows each game's configuration turns on, the scroll-driven header and back-to-top
 * button, collect, share, customer chat and the hand-off to the order screen. open() waits for the
 * goods name, so every check runs after the detail has loaded. Collect state is kept on the
 * server, so a second activity for the same goods must show what the first one set.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.Wait;
import com.bridenex.kangaroo.bean.GoodsInfoListBean;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.utils.SPUtils;
import com.jess.arms.utils.UiUtils;
import com.kf5.sdk.im.ui.KF5ChatActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GameDetailsActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts as user 1001.
        server = StubServer.shared();
        UrlConstant.BASE_TOKEN = "token-1001";
    }

    private GameDetailsActivity open(String goodId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class).putExtra("goodId", goodId);
        GameDetailsActivity activity = Robolectric.buildActivity(GameDetailsActivity.class, intent).setup().get();
        Wait.until(() -> text(activity, R.id.tv_goods_name).length() > 0);
        return activity;
    }

    private static String text(GameDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(GameDetailsActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * The collect icon is identified by the mipmap resource its drawable was created from.
     */
    private static int icon(GameDetailsActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_collection_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void goodsFillsTheScreenAndShowsOnlyItsGamesRows() {
        GameDetailsActivity activity = open("1");
        assertEquals("上号器", text(activity, R.id.tv_logon_type));
        assertEquals(" 安卓  国服韩信 百星王者 皮肤全", text(activity, R.id.tv_good_title));
        assertEquals("10.00元", text(activity, R.id.tv_five_money));
        assertEquals("¥ 2.50/小时", text(activity, R.id.tv_hourmoney));
        assertEquals(View.VISIBLE, visibility(activity, R.id.istop));
        assertEquals(View.GONE, visibility(activity, R.id.isaccompany));
        assertEquals(View.GONE, visibility(activity, R.id.tvadmission));
        // field_config of game 1: hero, skin, rank and segment rows; goods 1 has no skins
        assertEquals("96", text(activity, R.id.tv_hero_nums));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tr_hero));
        assertEquals(View.GONE, visibility(activity, R.id.tr_skin));
        assertEquals("允许", text(activity, R.id.tv_is_Ranking));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tr_role));
        assertEquals(View.GONE, visibility(activity, R.id.tr_vip_level));
        assertEquals(View.GONE, visibility(activity, R.id.tr_game_level));
        assertEquals(View.GONE, visibility(activity, R.id.tr_start_nums));
        // No dialog is left showing once the detail has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // past the picture the header shows with its tabs and back-to-top fades in; at the top they hide
        NestedScrollView scroll = activity.findViewById(R.id.scrollview);
        // The header tabs appear only after the scroll has passed the picture; the two scrolls, to
        // 100dp and then to 300dp, get there.
        ImageView top = activity.findViewById(R.id.iv_back_top);
        scroll.scrollTo(0, UiUtils.dip2px(100));
        scroll.scrollTo(0, UiUtils.dip2px(300));
        Wait.until(() -> visibility(activity, R.id.tabLayout) == View.VISIBLE);
        // Idling the main looper for a second lets the fades finish, so the final values are
        // checked: alpha 1 for the header and button, and image alpha 255.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, activity.findViewById(R.id.ll_header_bar).getAlpha(), 0f);
        assertEquals(1f, top.getAlpha(), 0f);
        assertEquals(255, top.getImageAlpha());
        // Back at the top the tabs hide, and after the same one-second idle the button has faded
        // to alpha 0.
        scroll.scrollTo(0, 0);
        Wait.until(() -> visibility(activity, R.id.tabLayout) == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, top.getAlpha(), 0f);

        RecyclerView equip = activity.findViewById(R.id.re_equip);
        // Goods 1 has two equipment items; tapping the second opens its description with
        // itemPosition 1, its adapter position.
        assertEquals(2, equip.getAdapter().getItemCount());
        equip.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent desc = shadowOf(activity).getNextStartedActivity();
        assertEquals(EquipDescActivity.class.getName(), desc.getComponent().getClassName());
        assertEquals(1, desc.getIntExtra("itemPosition", -1));

        // game 2 turns the other rows on; its goods has no ranking row, so the plain warning
        GameDetailsActivity other = open("2");
        // Game 2's configuration shows the vip, level and star rows, while the hero, ranking and
        // segment rows and the equipment section stay hidden.
        assertEquals(View.GONE, visibility(other, R.id.tr_hero));
        assertEquals(View.GONE, visibility(other, R.id.tr_Ranking));
        assertEquals("该账号不得使用外挂等第三方软件，违反将会扣除押金。", text(other, R.id.tv_warning));
        assertEquals("V8", text(other, R.id.tv_vip_level));
        assertEquals(View.GONE, visibility(other, R.id.tr_spm_level));
        assertEquals("70", text(other, R.id.tv_game_level));
        assertEquals("3", text(other, R.id.tv_start_nums));
        assertEquals(View.GONE, visibility(other, R.id.rl_equip));
    }

    @Test
    public void collectTogglesOnTheServer() {
        GameDetailsActivity activity = open("1");
        // Goods 1 starts uncollected; the icon switches on the tap, before the server's success
        // toast arrives.
        assertEquals(R.mipmap.img_collection_unselect_bt, icon(activity));
        activity.findViewById(R.id.ll_collection_bt).performClick();
        assertEquals(R.mipmap.img_collection_select_bt, icon(activity));
        Wait.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // A new screen for the same goods reads the collected state back from the server, and a
        // second tap undoes it.
        GameDetailsActivity again = open("1");
        assertEquals(R.mipmap.img_collection_select_bt, icon(again));
        again.findViewById(R.id.ll_collection_bt).performClick();
        Wait.until(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.img_collection_unselect_bt, icon(again));
    }

    @Test
    public void shareToQqReportsSuccess() {
        GameDetailsActivity activity = open("1");
        // Tapping QQ closes the share sheet at once; success comes later as a toast, with no
        // dialog left up.
        activity.findViewById(R.id.ll_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_share_qq).performClick();
        assertFalse(sheet.isShowing());
        Wait.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // a link the server refuses shares nothing and shows its message
        server.route("goods/getShareLink", call -> StubServer.fail("0", "暂不可分享"));
        // With the share link refused, the server's message reaches the toast unchanged.
        activity.findViewById(R.id.ll_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq).performClick();
        Wait.until(() -> "暂不可分享".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chatOpensAfterCreatingThenAfterLoggingIn() {
        GameDetailsActivity activity = open("1");
        // The phone number is "139" followed by up to eight digits of the nano clock, so the first
        // tap meets a new number and the chat user is created.
        SPUtils.put(activity, "DSregister", "DSphone", "139" + System.nanoTime() % 100000000);
        activity.findViewById(R.id.ll_customer_service).performClick();
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(KF5ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The token stored after creation is kept to compare with the one the later login stores.
        String created = com.kf5.sdk.system.utils.SPUtils.getUserToken();

        // a second tap (after the one-second gap): the user exists, so create fails and login opens the chat
        activity.currentTime = 0;
        // currentTime is zeroed just before, so the last tap looks long past and this tap is not
        // dropped as a repeat.
        activity.findViewById(R.id.ll_customer_service).performClick();
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(KF5ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A different stored token shows that the second chat was opened through login.
        assertNotEquals(created, com.kf5.sdk.system.utils.SPUtils.getUserToken());
    }

    @Test
    public void orderOpensWithTheChosenOption() {
        // no detail (an unknown goods): an option tap picks nothing
        GameDetailsActivity missing = Robolectric.buildActivity(GameDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class).putExtra("goodId", "999")).setup().get();
        // Goods 999 gets a does-not-exist toast, and with no detail the day option leaves setMeal
        // at 1.
        Wait.until(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        missing.findViewById(R.id.ll_zuhao_day).performClick();
        assertEquals(1, missing.setMeal);

        GameDetailsActivity activity = open("1");
        // With the detail loaded, the day option sets setMeal 4 and the price 40.00; tv_zuhao then
        // opens the order screen with goodId, setMeal and the whole bean.
        activity.findViewById(R.id.ll_zuhao_day).performClick();
        activity.findViewById(R.id.tv_zuhao).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddZuHaoOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("goodId"));
        assertEquals(4, order.getIntExtra("setMeal", 0));
        GoodsInfoListBean bean = (GoodsInfoListBean) order.getSerializableExtra("goodsInfoListBean");
        assertNotNull(bean);
        assertEquals("40.00", bean.getData().getDetail().getDay_money());
        assertEquals("40.00", activity.zuhaoMoney);
    }
}
