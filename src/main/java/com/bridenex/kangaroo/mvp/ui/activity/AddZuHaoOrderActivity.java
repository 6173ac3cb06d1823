/*
 * Runs the confirm-order screen for renting a game account or renewing an existing rental.
 * initData reads the goods bean, goods id, preselected package, renewal flag and order id from the
 * launching Intent, asks the presenter for the balance and fills the goods and price views.
 * setListener wires the clicks and replays the preselected package with performClick. The hour
 * count is kept in both startHour and mTvHour, and changebg turns it into orderMoney and
 * orderTotalMoney, which the confirm dialog shows and sends. Presenter callbacks then open order
 * details, return a result, or show a real-name or recharge prompt for codes -1 and -2.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.utils.MyLog;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.utils.VvCommonDialog;
import com.jess.arms.utils.VvShowContentDialog;
import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.aes.GsonSingleton;
import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.bean.GoodsInfoListBean;
import com.bridenex.kangaroo.mine.bean.AddOrderBean;
import com.bridenex.kangaroo.mine.bean.MemberBalanceBean;
import com.bridenex.kangaroo.mine.event.PointShowEvent;
import com.bridenex.kangaroo.mine.ui.activity.IdcardBindActivity;
import com.bridenex.kangaroo.mine.ui.activity.OrderInfoActivity;
import com.bridenex.kangaroo.mine.ui.activity.RechargeActivity;
import com.bridenex.kangaroo.mvp.entity.PaySuccessCallBackBean;
import com.bridenex.kangaroo.mvp.ui.component.DaggerAddZuHaoOrderComponent;
import com.bridenex.kangaroo.mvp.ui.contract.AddZuHaoOrderContract;
import com.bridenex.kangaroo.mvp.ui.module.AddZuHaoOrderModule;
import com.bridenex.kangaroo.mvp.ui.presenter.AddZuHaoOrderPresenter;
import com.bridenex.kangaroo.mvp.ui.view.GoIdCardBindDialog;
import com.bridenex.kangaroo.mvp.ui.view.VvZuhaoSureDialog;
import com.bridenex.kangaroo.utils.EquipmentUtils;
import com.bridenex.kangaroo.utils.RadiusBgSpan;

import common.AppComponent;
import common.WEActivity;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import static com.jess.arms.utils.Preconditions.checkNotNull;
import static com.bridenex.kangaroo.global.UrlConstant.BASE_TOKEN;
import static com.bridenex.kangaroo.global.UrlConstant.CODE_SUCCESS;

/**
 * 类描述：确认订单（租号与续租）
 */
public class AddZuHaoOrderActivity extends WEActivity<AddZuHaoOrderPresenter> implements AddZuHaoOrderContract.View, View.OnClickListener {

    /**
     * Goods header views: the title with its OS badge, the per-hour price, and the hour counter
     * with its minus and plus buttons.
     */
    TextView mTvGoodsName,mTvGoodsTiltle,mTvGoodHourMoney,mTvHour;
    ImageView mIvHourReduce,mIvHourAdd;
    /**
     * Balance string as received from the balance response and shown in mTvBalance.
     */
    String total_balance;

    /**
     * Time and price labels of the 5, 10, 24 and 168 hour packages, plus the rent and deposit
     * summary labels.
     */
    TextView mTvFiveTime,mTvTenTime,mTvDayTime,mTvWeekTime,mTvFiveMoney,mTvTenMoney,mTvDayMoney,mTvWeekMoney,mTvRent,mTvDeposit;
    ImageView mIvGoodsImg;
    TextView mTvBalance,mTvBalanConfirm,mTvInputMoney,mTvConfirm;
    /**
     * Clickable package cells; changebg swaps their backgrounds to mark the chosen one.
     */
    LinearLayout mLlZuhaoFive,mLlZuhaoTen,mLlZuhaoDay,mLlZuhaoWeek;

    /**
     * Goods detail passed in by the launching screen. Most labels and every price on this page are
     * read from it, so it must be present before changebg or the confirm dialog run.
     */
    GoodsInfoListBean goodsInfoListBean;
    AddOrderBean addOrderBean;
    /**
     * deposit holds the deposit as text and defaults to "0.00" when the goods has none, so
     * Double.parseDouble on it never sees null.
     */
    String goodId,deposit;
    /**
     * Rent part of the price for the current hours; a renewal displays and totals this amount
     * alone.
     */
    double orderMoney;
    /**
     * orderMoney plus the deposit, shown and confirmed for a new rental.
     */
    double orderTotalMoney;//总金额
    /**
     * Supplies the uniq_id sent with both order requests; it is filled by the Dagger injection in
     * setupActivityComponent.
     */
    @Inject
    EquipmentUtils equipmentUtils;

    boolean isRenew = false;//是否是续租
    int setMeal = 1;//进入下单页面后选中套餐   1无套餐   2：5小时 3：10小时   4:24小时   5:168小时
    /**
     * Existing order being renewed, read from the Intent only in renewal mode; it is 0 if the
     * extra is missing.
     */
    int orderId;
    /**
     * Hours currently chosen. Every click branch sets it together with mTvHour, so both hold the
     * same number.
     */
    int startHour = 0;//时长
    /**
     * Used both as the request code when opening RechargeActivity and as the result code that
     * onActivityResult waits for.
     */
    public static final int BALANCE_CALLBACK = 101;//充值余额回调
    public static final int VV_XUZU_CALLBACK = 104;//续租成功回调

    @Override
    protected int getLayoutId() {
        return R.layout.layout_zuhao_order;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected String initTitle() {
        return "确认订单";
    }

    @Override
    protected void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph with this view in the module and injects this activity's @Inject
        // fields, including equipmentUtils.
        DaggerAddZuHaoOrderComponent
                .builder()
                .appComponent(appComponent)
                .addZuHaoOrderModule(new AddZuHaoOrderModule(this))
                .build()
                .inject(this);
    }
    @Override
    protected void setView() {
        super.setView();
        // Binds every view once. initData, setListener and changebg all write to these fields, so
        // they must be bound first.
        mTvGoodsName = findViewById(R.id.tv_goods_name);
        mIvGoodsImg = findViewById(R.id.iv_goods_img);
        mTvGoodsTiltle = findViewById(R.id.tv_good_title);
        mTvGoodHourMoney = findViewById(R.id.tv_good_hour_money);
        mIvHourReduce = findViewById(R.id.iv_good_hour_reduce);
        mTvHour = findViewById(R.id.tv_hour);
        mIvHourAdd = findViewById(R.id.iv_good_hour_add);
        mTvFiveTime = findViewById(R.id.tv_five);
        mTvTenTime = findViewById(R.id.tv_ten);
        mTvDayTime = findViewById(R.id.tv_day);
        mTvWeekTime = findViewById(R.id.tv_week);
        mTvFiveMoney = findViewById(R.id.tv_five_money);
        mTvTenMoney = findViewById(R.id.tv_ten_money);
        mTvDayMoney = findViewById(R.id.tv_day_money);
        mTvWeekMoney = findViewById(R.id.tv_week_money);
        mTvBalance = findViewById(R.id.tv_balance);
        mTvBalanConfirm = findViewById(R.id.tv_balan_confirm);
        mTvInputMoney = findViewById(R.id.tv_input_money);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvRent = findViewById(R.id.tv_rent);
        mTvDeposit = findViewById(R.id.tv_deposit);
        mLlZuhaoFive = findViewById(R.id.ll_zuhao_five);
        mLlZuhaoTen = findViewById(R.id.ll_zuhao_ten);
        mLlZuhaoDay = findViewById(R.id.ll_zuhao_day);
        mLlZuhaoWeek = findViewById(R.id.ll_zuhao_week);
    }


    @Override
    protected void initData() {
        // Reads the launch extras. setMeal defaults to 1 (no package) and isRenew defaults to
        // false.
        goodId = getIntent().getStringExtra("goodId");
        setMeal = getIntent().getIntExtra("setMeal",1);//选中的套餐
        isRenew = getIntent().getBooleanExtra("isRenew",false);//续租用到参数
        // The reply arrives in handleMemberBalance, which fills mTvBalance.
        mPresenter.getBalance(BASE_TOKEN);//获取余额
        goodsInfoListBean = (GoodsInfoListBean) getIntent().getSerializableExtra("goodsInfoListBean");

        // Without the goods bean, the whole header and price block is left untouched.
        if(goodsInfoListBean!=null){
            if(goodsInfoListBean.getData().getDetail().getDeposit()!=null){
                deposit = goodsInfoListBean.getData().getDetail().getDeposit();
            }else {
                deposit = "0.00";
            }

            // Builds the title as an OS badge followed by the title text. The span covers the
            // badge including its padding spaces: " IOS " is 5 characters, so it spans 0 to 5,
            // while " 安卓 " is 4. Any other system value gets no badge.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            RadiusBgSpan typefaceSpan = new RadiusBgSpan(ContextCompat.getColor(this, R.color.color_FF6F3B),  ContextCompat.getColor(this, R.color.white), 90);

            if(1 == goodsInfoListBean.getData().getInfo().getSystem()){//安卓
                ssb.append(" 安卓 ");
                ssb.setSpan(typefaceSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if(2 == goodsInfoListBean.getData().getInfo().getSystem()){//ios
                ssb.append(" IOS ");
                ssb.setSpan(typefaceSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            ssb.append(" "+goodsInfoListBean.getData().getInfo().getTitle());
            mTvGoodsTiltle.setText(ssb);
            mTvGoodsName.setText(goodsInfoListBean.getData().getInfo().getGoods_name());
            if(goodsInfoListBean.getData().getInfo().getGame_cover()!=null){
                Glide.with(this).load(goodsInfoListBean.getData().getInfo().getGame_cover()).into(mIvGoodsImg);
            }else {
                mIvGoodsImg.setImageResource(R.mipmap.ic_launcher);
            }
            // Prices are shown exactly as the bean's strings, with a currency prefix or suffix
            // added.
            mTvGoodHourMoney.setText("¥ "+goodsInfoListBean.getData().getInfo().getRent()+"/小时");
            mTvFiveMoney.setText(goodsInfoListBean.getData().getDetail().getFive_money()+"元");
            mTvTenMoney.setText(goodsInfoListBean.getData().getDetail().getTen_money()+"元");
            mTvDayMoney.setText(goodsInfoListBean.getData().getDetail().getDay_money()+"元");
            mTvWeekMoney.setText(goodsInfoListBean.getData().getDetail().getWeek_money()+"元");
            mTvRent.setText("租金："+ goodsInfoListBean.getData().getInfo().getRent());
            mTvDeposit.setText("押金："+ deposit);
            // On renewal the deposit is struck through, and the amount shown below leaves it out.
            if(isRenew){
                mTvDeposit.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);//中划线
            }
            // Starting prices for one hour. For example, rent "3.00" and deposit "10.00" give 3.0
            // and 13.0. The changebg call below recalculates both from the starting hours.
            orderMoney = Double.parseDouble(goodsInfoListBean.getData().getInfo().getRent());
            orderTotalMoney = orderMoney+Double.parseDouble(deposit);

            if(isRenew){//续租
                mTvInputMoney.setText(orderMoney+"元");
            }else {
                mTvInputMoney.setText(orderTotalMoney + "元");
            }
        }


        // A renewal starts from 1 hour. A new rental starts from the goods' start_hour, or from 0
        // without a bean. changebg then sets the price, so a start of 5, 10, 24 or 168 highlights
        // that package.
        if(isRenew){//续租
            orderId = getIntent().getIntExtra("orderId",0);
            startHour = 1;
            mTvHour.setText(String.valueOf(startHour));
            changebg(startHour);
        }else{
            if(goodsInfoListBean!=null){
                startHour = goodsInfoListBean.getData().getDetail().getStart_hour();//起租时长
            }
            mTvHour.setText(String.valueOf(startHour));
            changebg(startHour);
        }
    }


    @Override
    protected void setListener() {
        mIvHourReduce.setOnClickListener(this);
        mIvHourAdd.setOnClickListener(this);
        mLlZuhaoFive.setOnClickListener(this);
        mLlZuhaoTen.setOnClickListener(this);
        mLlZuhaoDay.setOnClickListener(this);
        mLlZuhaoWeek.setOnClickListener(this);
        mTvBalanConfirm.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        // Replays the preselected package through its click handler, so the highlight, hours and
        // price are set exactly as a user tap would set them. This needs goodsInfoListBean and
        // deposit already loaded by initData. A setMeal of 1 or any other value selects nothing.
        if(setMeal==2){
            mLlZuhaoFive.performClick();
        }else if(setMeal==3){
            mLlZuhaoTen.performClick();
        }else if(setMeal==4){
            mLlZuhaoDay.performClick();
        }else if(setMeal==5){
            mLlZuhaoWeek.performClick();
        }
    }

    @Override
    public void showLoading() {
        // The loading dialog comes from the base activity and is only shown when it has been set.
        if(mVvLoadingDialog!=null) {
            mVvLoadingDialog.show();
            //GrowingIO 埋点
            VdsAgent.showDialog(mVvLoadingDialog);
        }
    }

    @Override
    public void hideLoading() {
        if(mVvLoadingDialog.isShowing()){
            mVvLoadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    /**
     * 租号下单接口参数
     * **/
    private Map<String, String> addParams(String goodsId,String hours,String orderMoney,String deposit,String totalMoney){
        // Request map for a new rental: token, goods id, hours, order source "1", balance payment
        // and the device uniq_id. The TreeMap iterates its keys in sorted order.
        Map<String, String> map = new TreeMap<>();
        map.put("token", BASE_TOKEN);
        map.put("goods_id", goodsId);
        map.put("hours", hours);
        map.put("order_from", "1");
        map.put("pay_type", "balance");
        map.put("uniq_id", equipmentUtils.getUtdid(this));
        return map;
    }

    /**
     * 租号下单支付接口参数
     * @param id 订单id
     * @param orderMoney 支付金额
     * **/
    private Map<String, String> getParams(String id,String orderMoney){
        // Payment map for an existing order: token, order id and amount, all as strings.
        Map<String, String> map = new TreeMap<>();
        map.put("token", BASE_TOKEN);
        map.put("id", id);
        map.put("order_money", orderMoney);
        return map;
    }

    /**
     * 续租下单接口参数
     * @param orderId 订单id
     * @param hours 续租时长
     * **/
    private Map<String, String> renewalParams(String orderId,String hours){
        // Renewal map. Unlike addParams, it names the existing order_id instead of goods_id and
        // sends no order_from.
        Map<String, String> map = new TreeMap<>();
        map.put("token", BASE_TOKEN);
        map.put("order_id", orderId);
        map.put("hours", hours);
        map.put("pay_type", "balance");
        map.put("uniq_id", equipmentUtils.getUtdid(this));
        return map;
    }

    /**
     * 续租支付接口参数
     * @param id 订单id
     * @param orderMoney 支付金额
     * **/
    private Map<String, String> payRenewalParams(String id,String orderMoney,String hours,String renewalId){
        // Renewal payment map: the same as getParams, plus the hours and renewal_id of the renewal
        // to pay.
        Map<String, String> map = new TreeMap<>();
        map.put("token", BASE_TOKEN);
        map.put("id", id);
        map.put("order_money", orderMoney);
        map.put("hours", hours);
        map.put("renewal_id", renewalId);
        return map;
    }


    @Override
    public void handleMemberBalance(BaseResultData baseResultData) {
        // On success, the generic result is serialised back to JSON and parsed as
        // MemberBalanceBean so the nested balance can be read as a typed field. Any other code
        // just toasts the server message.
        if (CODE_SUCCESS.equals(baseResultData.getCode())) {
           total_balance = GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance().toJson(baseResultData), MemberBalanceBean.class).getData().getBalance() ;
            mTvBalance.setText("账户余额：¥"+total_balance);
        } else {
            UiUtils.makeText(baseResultData.getMsg());
        }
    }

    @Override
    public void addGoodsOrder(BaseResultData baseResultData) {
        // Closes the spinner opened in the confirm listener before any outcome is handled.
        hideLoading();
        if (CODE_SUCCESS.equals(baseResultData.getCode())) {
            UiUtils.makeText(baseResultData.getMsg());
            PaySuccessCallBackBean paySuccessCallBackBean =GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance().toJson(baseResultData), PaySuccessCallBackBean.class);

            // Posted as sticky so a PointShowEvent(0) also reaches subscribers that register after
            // this screen has closed.
            EventBus.getDefault().postSticky(new PointShowEvent(0));

            //跳转到订单详情页面
            Intent intent = new Intent(this,OrderInfoActivity.class);
            intent.putExtra("stutas",1);
            intent.putExtra("game_type",paySuccessCallBackBean.getData().getType());
            // Delivery modes 2 and 3 set zPc true for the order page; every other value sets it
            // false.
            if(paySuccessCallBackBean.getData().getShfs()==2||paySuccessCallBackBean.getData().getShfs()==3) {
                intent.putExtra("zPc",true);
            }else {
                intent.putExtra("zPc",false);
            }
            intent.putExtra("orderId",paySuccessCallBackBean.getData().getOrder_id());
            // The deposit flag and package prices come from the local goods bean, not from the
            // server reply.
            intent.putExtra("is_deposit",goodsInfoListBean.getData().getDetail().getIs_deposit());//是否开启押金
            intent.putExtra("five_money", goodsInfoListBean.getData().getDetail().getFive_money());
            intent.putExtra("ten_money", goodsInfoListBean.getData().getDetail().getTen_money());
            intent.putExtra("day_money", goodsInfoListBean.getData().getDetail().getDay_money());
            intent.putExtra("week_money", goodsInfoListBean.getData().getDetail().getWeek_money());
            startActivity(intent);
            // finish so that Back from the order details does not return to this already-submitted
            // form.
            finish();
        }else if("-1".equals(baseResultData.getCode())){//实名认证
            showRealNameDialog();
        }else if("-2".equals(baseResultData.getCode())){//余额不足
            showRechargeDialog();
        }else {
            UiUtils.makeText(baseResultData.getMsg());
        }
    }

    @Override
    public void payGoodsOrder(BaseResultData baseResultData) {
        // The server message is toasted for every outcome. Only success continues to the order
        // details, built the same way as in addGoodsOrder.
        UiUtils.makeText(baseResultData.getMsg());
        if (CODE_SUCCESS.equals(baseResultData.getCode())) {
            PaySuccessCallBackBean paySuccessCallBackBean =GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance().toJson(baseResultData), PaySuccessCallBackBean.class);
            EventBus.getDefault().postSticky(new PointShowEvent(0));

            //跳转到订单详情页面
            Intent intent = new Intent(this,OrderInfoActivity.class);
            intent.putExtra("stutas",1);
            intent.putExtra("game_type",paySuccessCallBackBean.getData().getType());
            if(paySuccessCallBackBean.getData().getShfs()==2||paySuccessCallBackBean.getData().getShfs()==3) {
                intent.putExtra("zPc",true);
            }else {
                intent.putExtra("zPc",false);
            }
            intent.putExtra("orderId",paySuccessCallBackBean.getData().getOrder_id());
            intent.putExtra("is_deposit",goodsInfoListBean.getData().getDetail().getIs_deposit());//是否开启押金
            intent.putExtra("five_money", goodsInfoListBean.getData().getDetail().getFive_money());
            intent.putExtra("ten_money", goodsInfoListBean.getData().getDetail().getTen_money());
            intent.putExtra("day_money", goodsInfoListBean.getData().getDetail().getDay_money());
            intent.putExtra("week_money", goodsInfoListBean.getData().getDetail().getWeek_money());
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void renewalOrder(BaseResultData baseResultData) {
        hideLoading();
        if (CODE_SUCCESS.equals(baseResultData.getCode())) {
            UiUtils.makeText(baseResultData.getMsg());
            EventBus.getDefault().postSticky(new PointShowEvent(0));
            // The caller gets VV_XUZU_CALLBACK as its result code only in renewal mode; in either
            // mode this screen closes.
            if(isRenew){//续租
                setResult(VV_XUZU_CALLBACK);
            }
            finish();
        }else if("-1".equals(baseResultData.getCode())){//实名认证
            showRealNameDialog();
        }else if("-2".equals(baseResultData.getCode())){//余额不足
            showRechargeDialog();
        }else {
            UiUtils.makeText(baseResultData.getMsg());
        }
    }

    @Override
    public void payRenewal(BaseResultData baseResultData) {
        // Same success handling as renewalOrder, but the message is toasted before the code is
        // checked, and failures get no dialog.
        UiUtils.makeText(baseResultData.getMsg());
        if (CODE_SUCCESS.equals(baseResultData.getCode())) {
            EventBus.getDefault().postSticky(new PointShowEvent(0));
            if(isRenew){//续租
                setResult(VV_XUZU_CALLBACK);
            }
            finish();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.iv_good_hour_reduce:
                // The lower bound is 1 hour for a renewal and start_hour for a new rental. For
                // example, with start_hour 2 and the counter at "2" the tap only toasts, while "3"
                // drops to 2. The renewal check compares the text with "1", so it stops only at
                // exactly 1.
                if(isRenew){//续租最小租用1小时
                    if("1".equals(mTvHour.getText().toString())){
                        UiUtils.makeText("起租时间不能少于1小时");
                        return;
                    }
                }else {
                    if(Integer.valueOf(mTvHour.getText().toString())<=goodsInfoListBean.getData().getDetail().getStart_hour()){
                        UiUtils.makeText("最少租用"+goodsInfoListBean.getData().getDetail().getStart_hour()+"小时");
                        return;
                    }
                }
                // The counter text is the source for the step. The new value goes to startHour,
                // the view and changebg together.
                startHour = Integer.valueOf(mTvHour.getText().toString())-1;
                mTvHour.setText(String.valueOf(startHour));
                changebg(startHour);
                break;
            case R.id.iv_good_hour_add:
                // Stepping onto 5, 10, 24 or 168 makes changebg apply that package's fixed price
                // instead of rent times hours. For example, going from 4 to 5 switches to
                // five_money.
                startHour = Integer.valueOf(mTvHour.getText().toString())+1;
                mTvHour.setText(String.valueOf(startHour));
                changebg( startHour);
                break;
            // A package tap highlights the package and prices it through changebg, then stores its
            // hours in startHour and the counter.
            case R.id.ll_zuhao_five:
                changebg(5);
                startHour = 5;
                mTvHour.setText("5");
                break;
            case R.id.ll_zuhao_ten:
                changebg(10);
                startHour = 10;
                mTvHour.setText("10");
                break;
            case R.id.ll_zuhao_day:
                changebg(24);
                startHour = 24;
                mTvHour.setText("24");
                break;
            case R.id.ll_zuhao_week:
                changebg(168);
                startHour = 168;
                mTvHour.setText("168");
                break;
            case R.id.tv_balan_confirm:
                // Opens recharge for a result so that onActivityResult can reload the balance
                // afterwards.
                startActivityForResult(new Intent(this, RechargeActivity.class),BALANCE_CALLBACK);
                break;
            case R.id.tv_confirm://确认支付
                // The dialog is shown first and then filled; its labels are public fields of
                // VvZuhaoSureDialog.
                VvZuhaoSureDialog vvZuhaoSureDialog = new VvZuhaoSureDialog(this);
                vvZuhaoSureDialog.show();
                //GrowingIO 埋点
                VdsAgent.showDialog(vvZuhaoSureDialog);
                // A renewal shows no region, strikes the deposit through and totals orderMoney
                // only. A new rental totals orderTotalMoney, which includes the deposit.
                if(isRenew){//续租
                    vvZuhaoSureDialog.mTvTitle.setText("确认续租");
                    vvZuhaoSureDialog.mTvGameName.setText("游戏："+goodsInfoListBean.getData().getInfo().getGoods_name());
                    vvZuhaoSureDialog.mTvGameTime.setText("时长："+startHour+"小时");
                    vvZuhaoSureDialog.mTvGameMoney.setText("价格：¥ "+orderMoney);
                    vvZuhaoSureDialog.mTvGameDeposit.setText("押金：¥ "+goodsInfoListBean.getData().getDetail().getDeposit());
                    vvZuhaoSureDialog.mTvGameDeposit.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);//中划线
                    vvZuhaoSureDialog.mTvAllMoney.setText("总计：¥ "+orderMoney);
                }else {
                    vvZuhaoSureDialog.mTvTitle.setText("确认租号");
                    vvZuhaoSureDialog.mTvGameName.setText("游戏："+goodsInfoListBean.getData().getInfo().getGoods_name());
                    vvZuhaoSureDialog.mTvGameRegion.setText("区服："+ goodsInfoListBean.getData().getInfo().getRegion());
                    vvZuhaoSureDialog.mTvGameTime.setText("时长："+startHour+"小时");
                    vvZuhaoSureDialog.mTvGameMoney.setText("价格：¥ "+orderMoney);
                    vvZuhaoSureDialog.mTvGameDeposit.setText("押金：¥ "+goodsInfoListBean.getData().getDetail().getDeposit());
                    vvZuhaoSureDialog.mTvAllMoney.setText("总计：¥ "+ orderTotalMoney);
                }

                vvZuhaoSureDialog.setConfirmListener(new VvZuhaoSureDialog.SetConfirmListener() {

                    @Override
                    public void confirmListener() {
                        // Loading stays up until addGoodsOrder or renewalOrder hides it.
                        showLoading();
                        if(isRenew){//续租
                            MyLog.i("OrderTag","startHour="+startHour);
                            // The renewal branch sends orderId and startHour. The new-order branch
                            // reads the hours from mTvHour, which holds the same number.
                            mPresenter.renewalOrder(renewalParams(String.valueOf(orderId), String.valueOf(startHour)));
                        }else {
                            mPresenter.addZuhaoOrder(addParams(goodId,mTvHour.getText().toString(),String.valueOf(orderMoney),deposit,String.valueOf(orderTotalMoney)));
                        }
                        vvZuhaoSureDialog.cancel();
                    }

                    @Override
                    public void cancleListener() {
                        vvZuhaoSureDialog.cancel();
                    }
                });
                break;
        }
    }

    /**
     * Maps an hour count to the highlighted package and the price fields. Exactly 5, 10, 24 or 168
     * hours selects that package: its labels turn white, its cell gets the selected background,
     * the other cells are reset, and orderMoney becomes the package's fixed price. Any other count
     * clears every highlight and prices the order as rent times hours.
     */
    private void changebg(int hour ){
        if(5 == hour){
            mTvFiveMoney.setTextColor(getResources().getColor(R.color.white));
            mTvTenMoney.setTextColor(getResources().getColor(R.color.color_FF6F3B));
            mTvDayMoney.setTextColor(getResources().getColor(R.color.color_FF6F3B));
            mTvWeekMoney.setTextColor(getResources().getColor(R.color.color_FF6F3B));

            mTvFiveTime.setTextColor(getResources().getColor(R.color.white));
            mTvTenTime.setTextColor(getResources().getColor(R.color.color_484848));
            mTvDayTime.setTextColor(getResources().getColor(R.color.color_484848));
            mTvWeekTime.setTextColor(getResources().getColor(R.color.color_484848));

            mLlZuhaoFive.setBackgroundResource(R.mipmap.img_select_money_bg);
            mLlZuhaoTen.setBackgroundResource(R.color.white);
            mLlZuhaoDay.setBackgroundResource(R.color.white);
            mLlZuhaoWeek.setBackgroundResource(R.color.white);
            // A package price is flat, not multiplied by hours. For example, five_money "12.00"
            // with deposit "0.00" gives an orderMoney of 12.0 and a total of 12.0.
            orderMoney = Double.parseDouble(goodsInfoListBean.getData().getDetail().getFive_money());
            orderTotalMoney = orderMoney+Double.parseDouble(deposit);

            if(isRenew){//续租
                mTvInputMoney.setText(orderMoney+"元");
            }else {
                mTvInputMoney.setText(orderTotalMoney + "元");
            }
        }else if(10==hour){
            mTvTenMoney.setTextColor(getResources().getColor(R.color.white));
            mTvFiveMoney.setTextColor(getResources().getColor(R.color.color_FF6F3B));
            mTvDayMoney.setTextColor(getResources().getColor(R.color.color_FF6F3B));
            mTvWeekMoney.setTextColor(getResources().getColor(R.color.color_FF6F3B));

            mTvFiveTime.setTextColor(getResources().getColor(R.color.color_484848));
            mTvTenTime.setTextColor(getResources().getColor(R.color.white));
            mTvDayTime.setTextColor(getResources().getColor(R.color.color_484848));
            mTvWeekTime.setTextColor(getResources().getColor(R.color.color_484848));

            mLlZuhaoFive.setBackgroundResource(R.color.white);
            mLlZuhaoTen.setBackgroundResource(R.mipmap.img_select_money_bg);
            mLlZuhaoDay.setBackgroundResource(R.color.white);
            mLlZuhaoWeek.setBackgroundResource(R.color.white);
            orderMoney = Double.parseDouble(goodsInfoListBean.getData().getDetail().getTen_money());
            orderTotalMoney = orderMoney+Double.parseDouble(deposit);
            if(isRenew){//续租
                mTvInputMoney.setText(orderMoney+"元");
            }else {
                mTvInputMoney.setText(orderTotalMoney + "元");
            }
        }else if(24==hour){
            mTvDayMoney.setTextColor(getResources().getColor(R.color.white));
            mTvTenMoney.setTextColor(getResources().getColor(R.color.color_FF6F3B));
            mTvFiveMoney.setTextColor(getResources().getColor(R.color.color_FF6F3B));
            mTvWeekMoney.setTextColor(getResources().getColor(R.color.color_FF6F3B));

            mTvFiveTime.setTextColor(getResources().getColor(R.color.color_484848));
            mTvTenTime.setTextColor(getResources().getColor(R.color.color_484848));
            mTvDayTime.setTextColor(getResources().getColor(R.color.white));
            mTvWeekTime.setTextColor(getResources().getColor(R.color.color_484848));

            mLlZuhaoFive.setBackgroundResource(R.color.white);
            mLlZuhaoTen.setBackgroundResource(R.color.white);
            mLlZuhaoDay.setBackgroundResource(R.mipmap.img_select_money_bg);
            mLlZuhaoWeek.setBackgroundResource(R.color.white);
            orderMoney = Double.parseDouble(goodsInfoListBean.getData().getDetail().getDay_money());
            orderTotalMoney = orderMoney+Double.parseDouble(deposit);
            if(isRenew){//续租
                mTvInputMoney.setText(orderMoney+"元");
            }else {
                mTvInputMoney.setText(orderTotalMoney + "元");
            }
        }else if(168==hour){
            mTvWeekMoney.setTextColor(getResources().getColor(R.color.white));
            mTvDayMoney.setTextColor(getResources().getColor(R.color.color_FF6F3B));
            mTvTenMoney.setTextColor(getResources().getColor(R.color.color_FF6F3B));
            mTvFiveMoney.setTextColor(getResources().getColor(R.color.color_FF6F3B));

            mTvFiveTime.setTextColor(getResources().getColor(R.color.color_484848));
            mTvTenTime.setTextColor(getResources().getColor(R.color.color_484848));
            mTvDayTime.setTextColor(getResources().getColor(R.color.color_484848));
            mTvWeekTime.setTextColor(getResources().getColor(R.color.white));

            mLlZuhaoFive.setBackgroundResource(R.color.white);
            mLlZuhaoTen.setBackgroundResource(R.color.white);
            mLlZuhaoDay.setBackgroundResource(R.color.white);
            mLlZuhaoWeek.setBackgroundResource(R.mipmap.img_select_money_bg);
            orderMoney = Double.parseDouble(goodsInfoListBean.getData().getDetail().getWeek_money());
            orderTotalMoney = orderMoney+Double.parseDouble(deposit);
            if(isRenew){//续租
                mTvInputMoney.setText(orderMoney+"元");
            }else {
                mTvInputMoney.setText(orderTotalMoney + "元");
            }
        }else {
            mTvWeekMoney.setTextColor(getResources().getColor(R.color.color_FF6F3B));
            mTvDayMoney.setTextColor(getResources().getColor(R.color.color_FF6F3B));
            mTvTenMoney.setTextColor(getResources().getColor(R.color.color_FF6F3B));
            mTvFiveMoney.setTextColor(getResources().getColor(R.color.color_FF6F3B));

            mTvFiveTime.setTextColor(getResources().getColor(R.color.color_484848));
            mTvTenTime.setTextColor(getResources().getColor(R.color.color_484848));
            mTvDayTime.setTextColor(getResources().getColor(R.color.color_484848));
            mTvWeekTime.setTextColor(getResources().getColor(R.color.color_484848));

            mLlZuhaoFive.setBackgroundResource(R.color.white);
            mLlZuhaoTen.setBackgroundResource(R.color.white);
            mLlZuhaoDay.setBackgroundResource(R.color.white);
            mLlZuhaoWeek.setBackgroundResource(R.color.white);
            // Rent times hours is computed with BigDecimal: rent "2.50" for 3 hours gives 7.5.
            // With deposit "10.00", the total is rounded half-up to 2 places, giving 17.5, shown
            // as "17.5元". A value that fails to parse is caught and printed, and any field not yet
            // assigned keeps its previous value.
            try {
               orderMoney = new BigDecimal(goodsInfoListBean.getData().getInfo().getRent()).multiply(new BigDecimal(hour)).doubleValue();
               orderTotalMoney = new BigDecimal(orderMoney + Double.parseDouble(deposit)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                if(isRenew){//续租
                    mTvInputMoney.setText(orderMoney+"元");
                }else {
                    mTvInputMoney.setText(orderTotalMoney+"元");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Compares the result code, not the request code, so the balance reloads whenever a
        // returning screen sets result code 101.
        if( resultCode == BALANCE_CALLBACK){
            mPresenter.getBalance(BASE_TOKEN);//获取余额
        }

    }


    //余额不足弹框
    public void showRechargeDialog() {
            // Low-balance prompt. Confirming closes it and opens recharge for a result, so the
            // balance refreshes on return; cancelling only closes it.
            final VvCommonDialog vvCommonDialog = new VvCommonDialog(this);
            vvCommonDialog.show();
            //GrowingIO 埋点
            VdsAgent.showDialog(vvCommonDialog);
            vvCommonDialog.setTitle("提示");
            vvCommonDialog.setTvContent("您的余额不足，请前往充值", getResources().getColor(R.color.color151A1F), 17);
            vvCommonDialog.setCancleText("取消");
            vvCommonDialog.setConfirmListener(new VvShowContentDialog.SetConfirmListener() {
                @Override
                public void confirmListener() {
                    vvCommonDialog.cancel();
                    Intent intent = new Intent(AddZuHaoOrderActivity.this, RechargeActivity.class);
                    startActivityForResult(intent, BALANCE_CALLBACK);
                }

                @Override
                public void cancleListener() {
                    vvCommonDialog.cancel();
                }
            });
    }

    //实名认证弹框
    public void showRealNameDialog() {
            // Real-name prompt. Confirming opens identity binding and leaves this dialog showing;
            // cancelling closes it.
            final GoIdCardBindDialog goIdCardBindDialog = new GoIdCardBindDialog(this);
            goIdCardBindDialog.show();
            //GrowingIO 埋点
            VdsAgent.showDialog(goIdCardBindDialog);
            goIdCardBindDialog.setTvTiltle("实名认证", getResources().getColor(R.color.black), 20);
            goIdCardBindDialog.setTvContent("未实名认证，请前往认证");
            goIdCardBindDialog.setCancleText("再想想");
            goIdCardBindDialog.setConfirmText("去认证");
            goIdCardBindDialog.setConfirmListener(new GoIdCardBindDialog.SetConfirmListener() {
                @Override
                public void confirmListener() {
                   startActivity(new Intent(AddZuHaoOrderActivity.this, IdcardBindActivity.class));
                }

                @Override
                public void cancleListener() {
                    goIdCardBindDialog.cancel();
                }
            });
    }


}
