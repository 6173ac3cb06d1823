/*
 * Dialog that pages through a calendar and collects taps into a list of picked date strings.
 * onCreate reads the Builder from the arguments, so the fragment has to come from Builder.buildr;
 * onCreateView wires the buttons and draws the first page. The state lives in mDayMode, mPage and
 * mPicked: the switch, the arrows and each tap change it and then call render, which discards the
 * grid and rebuilds every row. Confirm reads mPicked at that moment.
 */
package com.bridenex.kangaroo.mine.ui.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridenex.kangaroo.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择器: a calendar of days paged by month or, when the switch is shown, a grid of months paged
 * by year. Up to maxSelect dates are picked ("yyyy.MM.dd" or "yyyy.MM", in the order tapped; a tap
 * past the limit starts the picks again); confirm hands them to the listener: first, second (the
 * first again where a two-pick picker has one, "" where it has none), third "".
 */
public class TimePickerFragment extends DialogFragment {

    /**
     * Starts on Sunday to match Calendar.DAY_OF_WEEK, where Sunday is 1, so the header lines up
     * with the blanks that render puts before day 1.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public interface OnSelectTimeListener {
        void callBackTime(String first, String second, String third);
    }

    private Builder mBuilder;
    private OnSelectTimeListener mListener;
    private boolean mDayMode;
    /** The page shown: a month in day mode, a year in month mode. */
    private final Calendar mPage = Calendar.getInstance();
    /**
     * Picks in tap order, all in the current mode's format; the switch clears it so day and month
     * strings never mix, while paging keeps it.
     */
    private final List<String> mPicked = new ArrayList<>();
    private TextView mTvPage;
    private TextView mTvSwitch;
    private LinearLayout mLlGrid;

    public void setOnSelectTimeListener(OnSelectTimeListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        mBuilder = (Builder) getArguments().getSerializable("builder");
        // defaultDay false only matters when the switch is shown; without the switch the picker is
        // fixed on days.
        mDayMode = mBuilder.defaultDay || !mBuilder.showSwitchDayToMonth;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_time_picker, container, false);
        ((TextView) view.findViewById(R.id.tv_picker_title)).setText(mBuilder.titleText);
        mTvPage = view.findViewById(R.id.tv_page);
        mTvSwitch = view.findViewById(R.id.tv_switch);
        mLlGrid = view.findViewById(R.id.ll_grid);
        mTvSwitch.setVisibility(mBuilder.showSwitchDayToMonth ? View.VISIBLE : View.GONE);
        // Flipping keeps mPage, so the year shown in month mode is the one the day calendar was
        // on.
        mTvSwitch.setOnClickListener(v -> {
            mDayMode = !mDayMode;
            mPicked.clear();
            render();
        });
        view.findViewById(R.id.tv_prev).setOnClickListener(v -> turn(-1));
        view.findViewById(R.id.tv_next).setOnClickListener(v -> turn(1));
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> dismiss());
        // dismiss runs first, then the callback. With maxSelect 2, picks [A] give (A, A, ""),
        // picks [A, B] give (A, B, "") and no picks give ("", "", ""). With maxSelect 1, picks [A]
        // give (A, "", "").
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                String first = mPicked.size() > 0 ? mPicked.get(0) : "";
                mListener.callBackTime(first, mPicked.size() > 1 ? mPicked.get(1) : mBuilder.maxSelect > 1 ? first : "", "");
            }
        });
        render();
        return view;
    }

    /**
     * Moves by a month in day mode and by a year in month mode, and Calendar rolls December plus
     * one into January of the next year. Picks survive paging, so two picks can lie on different
     * pages.
     */
    private void turn(int step) {
        mPage.add(mDayMode ? Calendar.MONTH : Calendar.YEAR, step);
        render();
    }

    /** Draws the page: week rows of days, or four rows of three months. */
    private void render() {
        int year = mPage.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, hence the +1 used in the labels and date strings.
        int month = mPage.get(Calendar.MONTH) + 1;
        mTvSwitch.setText(mDayMode ? "按月" : "按日");
        mLlGrid.removeAllViews();
        List<String> cells = new ArrayList<>();
        if (mDayMode) {
            mTvPage.setText(String.format(Locale.US, "%d年%d月", year, month));
            Calendar first = (Calendar) mPage.clone();
            first.set(Calendar.DAY_OF_MONTH, 1);
            // One blank per weekday before day 1: a month starting on Wednesday (DAY_OF_WEEK 4)
            // gets three nulls, which puts day 1 under 三.
            for (int i = 1; i < first.get(Calendar.DAY_OF_WEEK); i++) {
                cells.add(null);
            }
            for (int day = 1; day <= first.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
                cells.add(String.format(Locale.US, "%d.%02d.%02d", year, month, day));
            }
            // Added before the loop below, so the week header is the first row; passing null dates
            // makes it untappable.
            addRow(WEEK, null);
        } else {
            mTvPage.setText(year + "年");
            for (int m = 1; m <= 12; m++) {
                cells.add(String.format(Locale.US, "%d.%02d", year, m));
            }
        }
        int columns = mDayMode ? 7 : 3;
        // Cuts cells into rows of columns: 3 blanks plus 31 days make 34 cells, which become four
        // full rows and a last row of 6. labels is always columns long, so a short row keeps
        // equal-width cells, the extra ones with null text.
        for (int i = 0; i < cells.size(); i += columns) {
            List<String> row = cells.subList(i, Math.min(cells.size(), i + columns));
            String[] labels = new String[columns];
            for (int c = 0; c < row.size(); c++) {
                String date = row.get(c);
                // The label is the number after the last dot, parsed to drop the leading zero: a
                // day string ending .05 shows 5, a month string ending .03 shows 3月, and blanks
                // show empty.
                labels[c] = date == null ? "" : Integer.parseInt(date.substring(date.lastIndexOf('.') + 1)) + (mDayMode ? "" : "月");
            }
            addRow(labels, row);
        }
    }

    /** One row of cells; a cell with a date is tappable and carries its date as its tag. */
    private void addRow(String[] labels, List<String> dates) {
        LinearLayout row = new LinearLayout(getContext());
        for (int c = 0; c < labels.length; c++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(labels[c]);
            cell.setTextSize(mBuilder.textSize);
            cell.setPadding(0, mBuilder.textMargin / 2, 0, mBuilder.textMargin / 2);
            // The header row and the padding cells of a short row have no date, so they get no
            // tag, listener or highlight.
            String date = dates != null && c < dates.size() ? dates.get(c) : null;
            // Matched by string, so a pick is highlighted again whenever its page is drawn.
            boolean picked = date != null && mPicked.contains(date);
            cell.setTextColor(picked ? mBuilder.selectTextColor : mBuilder.normalTextColor);
            cell.setBackgroundColor(picked ? 0xFFFFE2CF : Color.TRANSPARENT);
            if (date != null) {
                cell.setTag(date);
                cell.setOnClickListener(v -> pick(date));
            }
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mLlGrid.addView(row);
    }

    private void pick(String date) {
        // Tapping a picked date does nothing, so there is no unpick; with selectTime false every
        // tap is ignored.
        if (!mBuilder.selectTime || mPicked.contains(date)) {
            return;
        }
        // At the limit the picks restart with this tap: with maxSelect 2 and picks [A, B], tapping
        // C gives [C]. A maxSelect of 0 or less clears on every tap, so it holds one pick, like 1.
        if (mPicked.size() >= mBuilder.maxSelect) {
            mPicked.clear();
        }
        mPicked.add(date);
        render();
    }

    /** Kept in the arguments, so a recreated picker looks the same. */
    public static class Builder implements Serializable {
        private int textMargin;
        private int textSize = 16;
        private int maxSelect = 1;
        private String titleText = "";
        private boolean selectTime = true;
        private boolean showSwitchDayToMonth;
        private boolean defaultDay = true;
        private int normalTextColor = Color.GRAY;
        private int selectTextColor = Color.BLACK;

        /** Space around each cell's text, px. */
        public Builder setTextMargin(int textMargin) {
            this.textMargin = textMargin;
            return this;
        }

        /** Cell text size, sp. */
        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * How many taps are kept before the next one restarts the picks; above 1, confirm repeats
         * the first pick as the second when only one was made.
         */
        public Builder setMaxSelect(int maxSelect) {
            this.maxSelect = maxSelect;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /** Whether taps pick dates. */
        public Builder setSelectTime(boolean selectTime) {
            this.selectTime = selectTime;
            return this;
        }

        /** Whether the day/month switch is shown (without it, days only). */
        public Builder setShowSwitchDayToMonth(boolean showSwitchDayToMonth) {
            this.showSwitchDayToMonth = showSwitchDayToMonth;
            return this;
        }

        /** Opens on the calendar of days (true) or the months (false). */
        public Builder setDefaultDay(boolean defaultDay) {
            this.defaultDay = defaultDay;
            return this;
        }

        /**
         * A colour int as passed to setTextColor, not a resource id.
         */
        public Builder setNormalTextColor(int normalTextColor) {
            this.normalTextColor = normalTextColor;
            return this;
        }

        public Builder setSelectTextColor(int selectTextColor) {
            this.selectTextColor = selectTextColor;
            return this;
        }

        /**
         * Stores this builder under the "builder" key that onCreate reads back.
         */
        public TimePickerFragment buildr() {
            TimePickerFragment fragment = new TimePickerFragment();
            Bundle args = new Bundle();
            args.putSerializable("builder", this);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
