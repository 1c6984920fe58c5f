// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.BarLineChartBase, not served): x and y axes with
// grid lines, labels from the app's formatters and limit lines; the renderer draws the data.
// The stand-in neither zooms nor drags; a drag selects like a tap when that is enabled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected boolean mDrawGridBackground;
    protected boolean mHighlightPerDragEnabled = true;
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMaxVisibleCount = 100;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mDrawBorders;
    private boolean mDrawRangeBackground;
    private float mYRangeStart;
    private float mYRangeEnd;
    private int mRangeBgColorId;
    private int mRangeBgAlpha;
    private float mYSecondRangeStart;
    private float mYSecondRangeEnd;
    private int mRangeSecondBgColorId;
    private int mRangeSecondBgAlpha;
    private boolean mPlanRegularSleepAcross;
    private int mRangeGridCount;
    private boolean mDrawStackedBars;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return mLeftAxisTransformer;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    @Override
    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    /** Value texts are drawn only while the data holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    // The stand-in neither drags nor zooms; these settings are kept but not acted on.
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    // The app's fork: shaded y ranges behind the data (colours are resource ids, alphas 0-100).
    public void setDrawRangeBackground(boolean enabled) {
        mDrawRangeBackground = enabled;
    }

    public boolean isDrawRangeBackground() {
        return mDrawRangeBackground;
    }

    public void setYRangeStart(float value) {
        mYRangeStart = value;
    }

    public void setYRangeEnd(float value) {
        mYRangeEnd = value;
    }

    public void setRangeBgColorId(int colorId) {
        mRangeBgColorId = colorId;
    }

    public void setRangeBgAlpha(int alpha) {
        mRangeBgAlpha = alpha;
    }

    public void setYSecondRangeStart(float value) {
        mYSecondRangeStart = value;
    }

    public void setYSecondRangeEnd(float value) {
        mYSecondRangeEnd = value;
    }

    public void setRangeSecondBgColorId(int colorId) {
        mRangeSecondBgColorId = colorId;
    }

    public void setRangeSecondBgAlpha(int alpha) {
        mRangeSecondBgAlpha = alpha;
    }

    public void setPlanRegularSleepAcross(boolean across) {
        mPlanRegularSleepAcross = across;
    }

    public void setRangeGridCount(int count) {
        mRangeGridCount = count;
    }

    public void setDrawStackedBars(boolean enabled) {
        mDrawStackedBars = enabled;
    }

    public boolean isDrawStackedBars() {
        return mDrawStackedBars;
    }

    private void drawRange(Canvas canvas, RectF r, float start, float end, int colorId, int alphaPercent) {
        if (colorId == 0 || start == end) {
            return;
        }
        float[] pts = {0f, start, 0f, end};
        mLeftAxisTransformer.pointValuesToPixel(pts);
        mAxisPaint.setStyle(Paint.Style.FILL);
        mAxisPaint.setColor(getContext().getColor(colorId));
        mAxisPaint.setAlpha(Math.max(0, Math.min(255, alphaPercent * 255 / 100)));
        canvas.drawRect(r.left, Math.min(pts[1], pts[3]), r.right, Math.max(pts[1], pts[3]), mAxisPaint);
        mAxisPaint.setAlpha(255);
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchEnabled && mData != null && mHighlightPerDragEnabled && event.getAction() == MotionEvent.ACTION_MOVE) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h != null) {
                highlightValue(h, true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Axis ranges from the data (bars keep half a bar of room at each end) or the app's bounds. */
    protected void calcMinMax() {
        float pad = mData instanceof BarData ? ((BarData) mData).getBarWidth() / 2f : 0f;
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = mData.getYMax() + Math.abs(mData.getYMax() - yMin) * 0.1f;
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        RectF r = mViewPortHandler.getContentRect();
        float text = textHeight(mXAxis.getTextSize());
        r.bottom -= mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? text * 1.5f : 0f;
        r.left += labelWidth(mAxisLeft);
        r.right -= labelWidth(mAxisRight);
        YAxis y = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum(),
                y.getAxisMaximum() - y.getAxisMinimum(), y.getAxisMinimum());
        if (mDrawGridBackground) {
            mAxisPaint.setStyle(Paint.Style.FILL);
            mAxisPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(r, mAxisPaint);
        }
        if (mDrawRangeBackground) {
            drawRange(canvas, r, mYRangeStart, mYRangeEnd, mRangeBgColorId, mRangeBgAlpha);
            drawRange(canvas, r, mYSecondRangeStart, mYSecondRangeEnd, mRangeSecondBgColorId, mRangeSecondBgAlpha);
        }
        if (mDrawBorders) {
            mAxisPaint.setStyle(Paint.Style.STROKE);
            mAxisPaint.setColor(0xFF000000);
            canvas.drawRect(r, mAxisPaint);
        }
        mAxisPaint.setStyle(Paint.Style.FILL);
        drawYAxis(canvas, mAxisLeft, r.left, Paint.Align.RIGHT);
        drawYAxis(canvas, mAxisRight, r.right, Paint.Align.LEFT);
        drawXAxis(canvas, r);
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        mAxisPaint.setTextSize(textHeight(axis.getTextSize()));
        return mAxisPaint.measureText(axis.getFormattedLabel(axis.getAxisMaximum())) + Utils.convertDpToPixel(5f);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        float min = axis.getAxisMinimum();
        float step = (axis.getAxisMaximum() - min) / (axis.getLabelCount() - 1);
        mAxisPaint.setTextSize(textHeight(axis.getTextSize()));
        mAxisPaint.setTextAlign(align);
        mAxisPaint.setTypeface(axis.getTypeface());
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float value = min + step * i;
            float py = r.bottom - (value - min) / (axis.getAxisMaximum() - min) * r.height();
            if (axis.isDrawGridLinesEnabled()) {
                line(canvas, axis.getGridColor(), r.left, py, r.right, py);
            }
            if (axis.isDrawLabelsEnabled()) {
                mAxisPaint.setColor(axis.getTextColor());
                float dx = align == Paint.Align.RIGHT ? -Utils.convertDpToPixel(3f) : Utils.convertDpToPixel(3f);
                canvas.drawText(axis.getFormattedLabel(value), x + dx, py, mAxisPaint);
            }
        }
        drawLimitLines(canvas, axis, r);
    }

    private void drawXAxis(Canvas canvas, RectF r) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float min = mXAxis.getAxisMinimum();
        float range = mXAxis.getAxisMaximum() - min;
        mAxisPaint.setTextSize(textHeight(mXAxis.getTextSize()));
        mAxisPaint.setTextAlign(Paint.Align.CENTER);
        mAxisPaint.setTypeface(mXAxis.getTypeface());
        int count = mXAxis.getLabelCount();
        float step = mXAxis.isForceLabelsEnabled() ? range / (count - 1)
                : Math.max(mXAxis.getGranularity(), (float) Math.ceil(range / count));
        float first = mXAxis.isForceLabelsEnabled() ? min : (float) Math.ceil(min / step) * step;
        for (float value = first; value <= mXAxis.getAxisMaximum() + 1e-3f; value += step) {
            float px = r.left + (value - min) / range * r.width();
            if (mXAxis.isDrawGridLinesEnabled()) {
                line(canvas, mXAxis.getGridColor(), px, r.top, px, r.bottom);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mAxisPaint.setColor(mXAxis.getTextColor());
                float py = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? r.top - 4f : r.bottom + textHeight(mXAxis.getTextSize());
                canvas.drawText(mXAxis.getFormattedLabel(value), px, py, mAxisPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            line(canvas, mXAxis.getGridColor(), r.left, r.bottom, r.right, r.bottom);
        }
        drawLimitLines(canvas, mXAxis, r);
    }

    private void drawLimitLines(Canvas canvas, AxisBase axis, RectF r) {
        for (LimitLine limit : axis.getLimitLines()) {
            mAxisPaint.setStrokeWidth(Utils.convertDpToPixel(limit.getLineWidth()));
            float[] pt = axis == mXAxis ? new float[]{limit.getLimit(), 0f} : new float[]{0f, limit.getLimit()};
            mLeftAxisTransformer.pointValuesToPixel(pt);
            if (axis == mXAxis) {
                line(canvas, limit.getLineColor(), pt[0], r.top, pt[0], r.bottom);
            } else {
                line(canvas, limit.getLineColor(), r.left, pt[1], r.right, pt[1]);
            }
            if (limit.getLabel() != null) {
                mAxisPaint.setColor(limit.getTextColor());
                mAxisPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(limit.getLabel(), r.right, (axis == mXAxis ? r.top + textHeight(limit.getTextSize()) : pt[1] - 4f), mAxisPaint);
            }
            mAxisPaint.setStrokeWidth(0f);
        }
    }

    private void line(Canvas canvas, int color, float x0, float y0, float x1, float y1) {
        mAxisPaint.setColor(color);
        canvas.drawLine(x0, y0, x1, y1, mAxisPaint);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float[] value = {x, y};
        mLeftAxisTransformer.pixelsToValue(value);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(e.getX() - value[0]);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s, i);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Entry e) {
        float[] pt = {e.getX(), e.getY()};
        mLeftAxisTransformer.pointValuesToPixel(pt);
        return pt;
    }
}
