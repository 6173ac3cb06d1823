/*
 * Holds a list of image URLs set through notifyAdapter and binds each URL into the image view of
 * item_game_detail_img with Glide, which loads it off the main thread.
 */
package com.bridenex.kangaroo.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bridenex.kangaroo.R;

import java.util.ArrayList;
import java.util.List;

/** The goods' pictures, one under another, by URL. */
public class GameDatailImgsAdapter extends RecyclerView.Adapter<GameDatailImgsAdapter.ViewHolder> {

    /**
     * The inflater and Glide both use this context, and the adapter holds it for its whole
     * lifetime.
     */
    private final Context mContext;
    private final List<String> mDatas = new ArrayList<>();

    public GameDatailImgsAdapter(Context context) {
        this.mContext = context;
    }

    /** Shows the list, after the pictures already there when isAdd. */
    public void notifyAdapter(List<String> list, boolean isAdd) {
        // isAdd false replaces the list: with 4 pictures shown, a 3-item list gives 3, or 7 when
        // isAdd is true.
        if (!isAdd) {
            mDatas.clear();
        }
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_game_detail_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide ties the request to the view, so a recycled holder's earlier load is replaced
        // instead of landing in the wrong row.
        Glide.with(mContext).load(mDatas.get(position)).into(holder.mIvImg);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIvImg;

        ViewHolder(View itemView) {
            super(itemView);
            mIvImg = itemView.findViewById(R.id.iv_img);
        }
    }
}
