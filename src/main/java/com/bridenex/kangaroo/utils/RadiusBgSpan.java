package com.bridenex.kangaroo.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/** Draws its text as a badge: the text in textColor on a rounded rectangle of bgColor. */
public class RadiusBgSpan extends ReplacementSpan {

    private final int mBgColor;
    private final int mTextColor;
    private final int mRadius;

    /** radius in px: corners of that radius (a large one gives round ends). */
    public RadiusBgSpan(int bgColor, int textColor, int radius) {
        this.mBgColor = bgColor;
        this.mTextColor = textColor;
        this.mRadius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        float width = paint.measureText(text, start, end);
        RectF rect = new RectF(x, y + paint.ascent(), x + width, y + paint.descent());
        float radius = Math.min(mRadius, rect.height() / 2);
        paint.setColor(mBgColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(mTextColor);
        canvas.drawText(text, start, end, x, y, paint);
        paint.setColor(color);
    }
}
