/*
 * BaseQuickAdapter manages the list and the holders; convert fills three text views in each row
 * from the message's title, create_time and content.
 */
package com.bridenex.kangaroo.mvp.ui.adapter;

import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.bean.NesMessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** 消息列表: title, time and text of each message. */
public class NewMessageAdapter extends BaseQuickAdapter<NesMessageBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * The layout passed in must contain the three ids used in convert.
     */
    public NewMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NesMessageBean.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_message_title, item.getTitle())
                .setText(R.id.tv_message_time, item.getCreate_time())
                .setText(R.id.tv_message_content, item.getContent());
    }
}
