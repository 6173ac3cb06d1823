/*
 * Draws a row of equal-width text tabs with a bar under the selected or scrolling position.
 * Callers set the titles and the start index, then call create(), which builds one TextView per
 * title and selects that index. A tap runs onPageSelected and then the listener; a pager calls
 * onPageScrolled and onPageSelected directly and does not trigger the listener. mIndicatorPosition
 * is the shared state: onPageScrolled moves it by fractions, onPageSelected snaps it to a tab and
 * recolors the text, and dispatchDraw paints the bar from it.
 */
package com.bridenex.kangaroo.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridenex.kangaroo.R;
import com.jess.arms.utils.UiUtils;

/**
 * A row of title tabs with an indicator line under the selected one. Tapping a tab selects it and
 * tells the listener; onPageScrolled/onPageSelected let a scrolling page move the selection
 * without telling the listener.
 */
public class JDTabLayout extends LinearLayout {

    private String[] mTitles = new String[0];
    private int mSelectedIndex;
    /** Tab index plus fraction the indicator sits under. */
    private float mIndicatorPosition;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTabSelectedListener mListener;

    public JDTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.color_FF6F3B));
    }

    public JDTabLayout setTabTitles(String[] titles) {
        this.mTitles = titles;
        return this;
    }

    /**
     * Only stored here; it takes effect when create() runs.
     */
    public JDTabLayout setSelectedIndex(int index) {
        this.mSelectedIndex = index;
        return this;
    }

    /** Makes one tab per title and selects the chosen one. */
    public void create() {
        // Clears the old tabs, so calling create() again after new titles does not stack them.
        removeAllViews();
        for (int i = 0; i < mTitles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(mTitles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                // Selecting first recolors the tabs and moves the bar before the listener reacts.
                onPageSelected(position);
                if (mListener != null) {
                    mListener.onTabSelected(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly among the tabs, which dispatchDraw's
            // width-per-count math relies on.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        onPageSelected(mSelectedIndex);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.mListener = listener;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Moves only the bar; the text colors change in onPageSelected. For example, position 1
        // with offset 0.5 puts the bar halfway between tabs 1 and 2.
        mIndicatorPosition = position + positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        mSelectedIndex = position;
        mIndicatorPosition = position;
        // Every child is cast to TextView, so only the views made by create() may be children.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.color_FF6F3B : R.color.color_484848));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // With no tabs there is nothing to put the bar under.
        if (getChildCount() == 0) {
            return;
        }
        // With a width of 1000 and 4 tabs, tabWidth is 250. At position 1.5, left is 375 + 62.5 =
        // 437.5 and the bar ends at 562.5: half a tab wide, centred, and 2dp tall at the bottom.
        float tabWidth = (float) getWidth() / getChildCount();
        float left = mIndicatorPosition * tabWidth + tabWidth / 4;
        canvas.drawRect(left, getHeight() - UiUtils.dip2px(2), left + tabWidth / 2, getHeight(), mIndicatorPaint);
    }
}
