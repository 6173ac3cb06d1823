/*
 * Binds account revenue rows in a multi-type list: the constructor maps item type 1 to the
 * item_revenue layout, and convert hands each item to bindAccount with its total_income.
 * bindAccount is static and package-visible, so YesterdayRevenueAdapter binds the same row with a
 * different income value.
 */
package com.bridenex.kangaroo.mine.ui.adapter;

import android.text.TextUtils;

import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.mine.bean.AccountTotalRevenueAdapterTypeBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** 账号总收入: one row per account (itemType 1); ll_setremark edits its remark. */
public class AccountTotalRevenueAdapter extends BaseMultiItemQuickAdapter<AccountTotalRevenueAdapterTypeBean, BaseViewHolder> {

    public AccountTotalRevenueAdapter(List<AccountTotalRevenueAdapterTypeBean> data) {
        super(data);
        addItemType(1, R.layout.item_revenue);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountTotalRevenueAdapterTypeBean item) {
        bindAccount(helper, item, item.getTotal_income());
    }

    /** An account row, with the income to show. */
    static void bindAccount(BaseViewHolder helper, AccountTotalRevenueAdapterTypeBean item, String income) {
        helper.setText(R.id.tv_goods_title, item.getTitle())
                .setText(R.id.tv_goods_region, item.getGoods_name() + " " + item.getRegion_name() + " " + item.getServer_name())
                .setText(R.id.tv_goods_sn, "编号：" + item.getSn())
                .setText(R.id.tv_goods_income, "￥" + income)
                .setText(R.id.tv_goods_week, "本周收入：￥" + item.getNow_week_income() + "　出租" + item.getDay_num() + "天")
                .setText(R.id.tv_remark, TextUtils.isEmpty(item.getServer()) ? "添加备注" : item.getServer())
                .addOnClickListener(R.id.ll_setremark);
    }
}
