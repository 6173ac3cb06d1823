/*
 * Keeps its own list of attribute rows, filled through notifyAdapter, and binds each row's name
 * and value into item_equip views. Each bind sets a click handler. On a tap, that handler reads
 * the row's current adapter position and passes it, together with the backing list itself, to the
 * listener if one is set.
 */
package com.bridenex.kangaroo.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.bean.GoodsInfoListBean;

import java.util.ArrayList;
import java.util.List;

/** 皮肤装备: one row per piece of equipment (name and value); a tap tells the listener. */
public class EquipAdapter extends RecyclerView.Adapter<EquipAdapter.ViewHolder> {

    /**
     * Receives the live list, not a copy, so any change the listener makes alters what the adapter
     * shows.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int i, List<GoodsInfoListBean.DataBean.AttributeListBean> mDatas);
    }

    private final Context mContext;
    private final List<GoodsInfoListBean.DataBean.AttributeListBean> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public EquipAdapter(Context context) {
        this.mContext = context;
    }

    /** Shows the list, after the rows already there when isAdd. */
    public void notifyAdapter(List<GoodsInfoListBean.DataBean.AttributeListBean> list, boolean isAdd) {
        // With 3 rows shown, isAdd true and a 2-item list give 5 rows, while isAdd false gives 2.
        // A null list makes addAll throw, and any clear has already happened by then.
        if (!isAdd) {
            mDatas.clear();
        }
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_equip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsInfoListBean.DataBean.AttributeListBean item = mDatas.get(position);
        holder.mTvName.setText(item.getName());
        holder.mTvValue.setText(item.getValue());
        // The listener is looked up at tap time, so it may be set after rows are bound.
        // getAdapterPosition keeps the index correct after rows move, and it returns -1
        // (NO_POSITION) if the row has been removed.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mDatas);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mTvName;
        final TextView mTvValue;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_equip_name);
            mTvValue = itemView.findViewById(R.id.tv_equip_value);
        }
    }
}
