/*
 * Checks the rent-order screen as a new order and as a renewal, confirming each time through its
 * summary dialog and reading balances back from the stub server's user records. Goods come from
 * the server's goods seed with only rent and deposit replaced, so every expected price below
 * follows from those two numbers plus the hour count. The last test switches the user and edits
 * the balance to reach the real-name refusal and the top-up path.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.Wait;
import com.bridenex.kangaroo.bean.GoodsInfoListBean;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.mine.event.PointShowEvent;
import com.bridenex.kangaroo.mine.ui.activity.IdcardBindActivity;
import com.bridenex.kangaroo.mine.ui.activity.OrderInfoActivity;
import com.bridenex.kangaroo.mine.ui.activity.RechargeActivity;
import com.bridenex.kangaroo.mvp.ui.view.GoIdCardBindDialog;
import com.bridenex.kangaroo.mvp.ui.view.VvZuhaoSureDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.utils.VvCommonDialog;

import org.greenrobot.eventbus.EventBus;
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
public class AddZuHaoOrderActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        UrlConstant.BASE_TOKEN = "token-1001";
        // Sticky events outlive a test; without clearing them, a PointShowEvent left by an earlier
        // order would pass the new-order assertion.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Goods 1 of the server's seed (rent 2.50, deposit 10.00, from 2 hours), with changes. */
    private static GoodsInfoListBean goods(String rent, String deposit) {
        // The seed is edited as JSON and parsed under a data root, so the bean has the same shape
        // as a server response.
        JsonObject item = StubServer.seed("goods.json").getAsJsonArray("goods").get(0).getAsJsonObject();
        item.getAsJsonObject("info").addProperty("rent", rent);
        item.getAsJsonObject("detail").addProperty("deposit", deposit);
        JsonObject root = new JsonObject();
        root.add("data", item);
        return new Gson().fromJson(root, GoodsInfoListBean.class);
    }

    /**
     * Extras added after goodId and the bean replace them when keys match. Waiting for the balance
     * text makes sure the balance has loaded before any click.
     */
    private AddZuHaoOrderActivity open(Intent extras, GoodsInfoListBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddZuHaoOrderActivity.class)
                .putExtra("goodId", "1").putExtra("goodsInfoListBean", bean).putExtras(extras);
        AddZuHaoOrderActivity activity = Robolectric.buildActivity(AddZuHaoOrderActivity.class, intent).setup().get();
        Wait.until(() -> text(activity, R.id.tv_balance).length() > 0);
        return activity;
    }

    private static String text(AddZuHaoOrderActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Confirm, then confirm the dialog that sums the order up; returns that dialog. */
    private static VvZuhaoSureDialog pay(AddZuHaoOrderActivity activity) {
        // The first confirm only opens the summary dialog; the confirm inside that dialog places
        // the order.
        activity.findViewById(R.id.tv_confirm).performClick();
        VvZuhaoSureDialog sure = (VvZuhaoSureDialog) ShadowDialog.getLatestDialog();
        sure.findViewById(R.id.tv_confirm).performClick();
        return sure;
    }

    /**
     * Reads the balance from the server's record, so the assertions see what was charged rather
     * than what the screen shows.
     */
    private static String balance(StubServer server, String telephone) {
        return server.users.get(telephone).get("balance").getAsString();
    }

    @Test
    public void newOrderWithADayPackagePaysFromTheBalanceAndOpensTheOrder() {
        // setMeal 4 is the day option (see the detail-screen test): 24 hours at the day price
        // 40.00 plus the 10.00 deposit gives 50.0.
        AddZuHaoOrderActivity activity = open(new Intent().putExtra("setMeal", 4), goods("2.50", "10.00"));
        assertEquals("账户余额：¥100.00", text(activity, R.id.tv_balance));
        assertEquals("24", text(activity, R.id.tv_hour));
        assertEquals("50.0元", text(activity, R.id.tv_input_money));

        VvZuhaoSureDialog sure = pay(activity);
        assertEquals("区服：安卓QQ区", sure.mTvGameRegion.getText().toString());
        assertEquals("总计：¥ 50.0", sure.mTvAllMoney.getText().toString());
        // The screen finishes once the order is placed and opens order 5002 with the day price
        // passed on; the balance falls from 100.00 to 50.00.
        Wait.until(activity::isFinishing);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(5002, order.getIntExtra("orderId", 0));
        assertEquals(1, order.getIntExtra("game_type", 0));
        assertTrue(order.getBooleanExtra("zPc", false));
        assertEquals("40.00", order.getStringExtra("day_money"));
        assertNotNull(EventBus.getDefault().getStickyEvent(PointShowEvent.class));
        assertEquals("50.00", balance(server, "13800000001"));
    }

    @Test
    public void hoursPriceByPackageOrRentAndStopAtTheStartHour() {
        AddZuHaoOrderActivity activity = open(new Intent(), goods("0.70", "0.20"));
        // 2 x 0.70 + 0.20 adds up to 1.5999999999999999 as doubles: shown rounded
        assertEquals("2", text(activity, R.id.tv_hour));
        assertEquals("1.6元", text(activity, R.id.tv_input_money));
        // Going below the two-hour start is refused with a toast, and the count stays at 2.
        activity.findViewById(R.id.iv_good_hour_reduce).performClick();
        assertEquals("最少租用2小时", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(activity, R.id.tv_hour));

        // 3 × 0.70 + 0.20 = 2.3.
        activity.findViewById(R.id.iv_good_hour_add).performClick();
        assertEquals("2.3元", text(activity, R.id.tv_input_money));
        activity.findViewById(R.id.iv_good_hour_add).performClick();
        activity.findViewById(R.id.iv_good_hour_add).performClick();
        // 5 hours: the five-hour package (10.00) instead of rent x hours
        assertEquals("5", text(activity, R.id.tv_hour));
        // 10.00 package + 0.20 deposit = 10.2; while the package applies, the five-hour price
        // label is white.
        assertEquals("10.2元", text(activity, R.id.tv_input_money));
        assertEquals(activity.getResources().getColor(R.color.white), ((TextView) activity.findViewById(R.id.tv_five_money)).getCurrentTextColor());
    }

    @Test
    public void renewalStartsAtOneHourWithoutDepositAndReturnsItsResult() {
        // A renewal of order 5001 starts at one hour with no deposit: 1 × 2.50 = 2.5, and the
        // deposit text is drawn struck through.
        AddZuHaoOrderActivity activity = open(new Intent().putExtra("isRenew", true).putExtra("orderId", 5001), goods("2.50", "10.00"));
        assertEquals("1", text(activity, R.id.tv_hour));
        assertEquals("2.5元", text(activity, R.id.tv_input_money));
        TextView deposit = activity.findViewById(R.id.tv_deposit);
        assertTrue((deposit.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // A renewal has its own one-hour minimum message, not the two-hour one.
        activity.findViewById(R.id.iv_good_hour_reduce).performClick();
        assertEquals("起租时间不能少于1小时", ShadowToast.getTextOfLatestToast());

        VvZuhaoSureDialog sure = pay(activity);
        assertEquals("确认续租", sure.mTvTitle.getText().toString());
        assertEquals("总计：¥ 2.5", sure.mTvAllMoney.getText().toString());
        // A renewal returns VV_XUZU_CALLBACK to its caller instead of opening an order, and 2.50
        // comes off the 100.00 balance.
        Wait.until(activity::isFinishing);
        assertEquals(AddZuHaoOrderActivity.VV_XUZU_CALLBACK, shadowOf(activity).getResultCode());
        assertEquals("97.50", balance(server, "13800000001"));
    }

    @Test
    public void realNameAndBalanceRefusalsLeadToBindingAndTopUp() {
        // user 1002 has no real name: binding is offered
        UrlConstant.BASE_TOKEN = server.login(server.users.get("13800000002"));
        // server.login returns a token for the given record, so this order is placed as user 1002.
        AddZuHaoOrderActivity activity = open(new Intent(), goods("2.50", "10.00"));
        pay(activity);
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof GoIdCardBindDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(IdcardBindActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The refusal charges nothing, and user 1002 keeps 50.00.
        assertEquals("50.00", balance(server, "13800000002"));

        // too little money: top up, and the balance reloads when the top-up comes back with 101
        UrlConstant.BASE_TOKEN = "token-1001";
        // With 1.00 the 2.50 renewal can't be paid, so the confirm ends in a VvCommonDialog that
        // leads to RechargeActivity.
        server.users.get("13800000001").addProperty("balance", "1.00");
        AddZuHaoOrderActivity poor = open(new Intent().putExtra("isRenew", true).putExtra("orderId", 5001), goods("2.50", "10.00"));
        pay(poor);
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof VvCommonDialog);
        Dialog recharge = ShadowDialog.getLatestDialog();
        recharge.findViewById(R.id.tv_confirm).performClick();
        Intent topUp = shadowOf(poor).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), topUp.getComponent().getClassName());
        // The server balance changes before the result arrives, so only a reload after
        // BALANCE_CALLBACK can show 80.00 instead of the 1.00 loaded at open.
        server.users.get("13800000001").addProperty("balance", "80.00");
        shadowOf(poor).receiveResult(topUp, AddZuHaoOrderActivity.BALANCE_CALLBACK, null);
        Wait.until(() -> text(poor, R.id.tv_balance).equals("账户余额：¥80.00"));
    }
}
