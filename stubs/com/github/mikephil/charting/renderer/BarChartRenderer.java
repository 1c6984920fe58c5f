// Stand-in for MPAndroidChart (com.github.mikephil.charting.renderer.BarChartRenderer, not served): draws each bar
// (or each segment of a segmented bar) as a rectangle, and the value texts above them.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected final BarDataProvider mChart;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        float half = data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (mChart.isDrawBarShadowEnabled()) {
                    RectF shadow = rect(trans, e.getX() - half, 0f, e.getX() + half, 0f);
                    mRenderPaint.setColor(Color.rgb(215, 215, 215));
                    c.drawRect(shadow.left, mViewPortHandler.getContentRect().top, shadow.right,
                            mViewPortHandler.getContentRect().bottom, mRenderPaint);
                }
                float[] starts = e.getSegmentStarts();
                float[] ends = e.getSegmentEnds();
                if (starts == null) {
                    starts = new float[]{e.getRangeEnd()};
                    ends = new float[]{e.getY()};
                }
                for (int k = 0; k < starts.length && k < ends.length; k++) {
                    RectF bar = rect(trans, e.getX() - half, Math.max(starts[k], ends[k]), e.getX() + half, Math.min(starts[k], ends[k]));
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getColor(i));
                    c.drawRect(bar, mRenderPaint);
                    if (set.getBarBorderWidth() > 0f) {
                        mRenderPaint.setStyle(Paint.Style.STROKE);
                        mRenderPaint.setStrokeWidth(set.getBarBorderWidth());
                        mRenderPaint.setColor(set.getBarBorderColor());
                        c.drawRect(bar, mRenderPaint);
                    }
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null || data.getEntryCount() >= mChart.getMaxVisibleCount()) {
            return;
        }
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueTextStyle(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] pt = {e.getX(), e.getY()};
                trans.pointValuesToPixel(pt);
                float dy = mChart.isDrawValueAboveBarEnabled() ? -6f : mValuePaint.getTextSize() + 6f;
                drawValue(c, set.getValueFormatter().getBarLabel(e), pt[0], pt[1] + dy, set.getValueTextColor());
            }
        }
    }

    private static RectF rect(Transformer trans, float left, float top, float right, float bottom) {
        float[] pts = {left, top, right, bottom};
        trans.pointValuesToPixel(pts);
        return new RectF(pts[0], pts[1], pts[2], pts[3]);
    }
}
