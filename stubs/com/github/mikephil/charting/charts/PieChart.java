// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.PieChart, not served): draws one slice per entry
// of the pie data set, a hole in the middle and the value texts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mHoleColor = Color.WHITE;
    private float mRotationAngle = 270f;
    private boolean mDrawEntryLabels = true;
    private boolean mRotationEnabled = true;
    private boolean mDrawCenterText = true;
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** Rotation by touch is not simulated; the setting is kept. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** No center text is set by the app; the setting is kept. */
    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    private RectF circle() {
        RectF r = mViewPortHandler.getContentRect();
        float radius = Math.min(r.width(), r.height()) / 2f;
        return new RectF(r.centerX() - radius, r.centerY() - radius, r.centerX() + radius, r.centerY() + radius);
    }

    private float total(IPieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return total;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        IPieDataSet set = mData.getDataSetByIndex(0);
        RectF box = circle();
        float total = total(set);
        float angle = mRotationAngle;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(textHeight(set.getValueTextSize()) / 2f);
        for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            mSlicePaint.setColor(set.getColor(i));
            float space = Math.min(set.getSliceSpace(), sweep / 2f);
            canvas.drawArc(box, angle + space / 2f, sweep - space, true, mSlicePaint);
            double mid = Math.toRadians(angle + sweep / 2f);
            boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            float labelRadius = outside ? box.width() / 2f * 1.15f : box.width() / 2f * (1f + mHoleRadiusPercent / 100f) / 2f;
            float lx = box.centerX() + (float) Math.cos(mid) * labelRadius;
            float ly = box.centerY() + (float) Math.sin(mid) * labelRadius;
            if (outside && set.isDrawValuesEnabled()) {
                float from = box.width() / 2f * set.getValueLinePart1OffsetPercentage() / 100f;
                mSlicePaint.setColor(set.getValueLineColor());
                canvas.drawLine(box.centerX() + (float) Math.cos(mid) * from, box.centerY() + (float) Math.sin(mid) * from,
                        lx, ly, mSlicePaint);
            }
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setColor(set.getValueTextColor());
                canvas.drawText(set.getValueFormatter().getPieLabel(e.getValue(), e), lx, ly, mTextPaint);
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                mTextPaint.setColor(Color.WHITE);
                canvas.drawText(e.getLabel(), lx, ly + mTextPaint.getTextSize(), mTextPaint);
            }
            angle += sweep;
        }
        float radius = box.width() / 2f;
        mSlicePaint.setColor(Color.argb(100, Color.red(mHoleColor), Color.green(mHoleColor), Color.blue(mHoleColor)));
        canvas.drawCircle(box.centerX(), box.centerY(), radius * mTransparentCircleRadiusPercent / 100f, mSlicePaint);
        mSlicePaint.setColor(mHoleColor);
        canvas.drawCircle(box.centerX(), box.centerY(), radius * mHoleRadiusPercent / 100f, mSlicePaint);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = mData.getDataSetByIndex(0);
        RectF box = circle();
        double distance = Math.hypot(x - box.centerX(), y - box.centerY());
        if (set == null || distance > box.width() / 2f) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(y - box.centerY(), x - box.centerX()));
        float angle = ((touchAngle - mRotationAngle) % 360f + 360f) % 360f;
        float total = total(set);
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (angle < start + sweep) {
                return new Highlight(i, set.getEntryForIndex(i).getValue(), 0, i);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Entry e) {
        RectF box = circle();
        return new float[]{box.centerX(), box.centerY()};
    }
}
