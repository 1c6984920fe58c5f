/*
 * Draws line data with MPAndroidChart's BarLineChartBase, using WeightLineRenderer instead of the
 * default renderer and freeing that renderer's cached bitmap when the view leaves the window.
 */
package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import app.weight.chart.WeightLineRenderer;

/**
 * <pre>
 *     desc   : 体重折线图
 * </pre>
 */
public class WeightLineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public WeightLineChart(Context context) {
        super(context);
    }

    public WeightLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        super.init();
        // Must come after super.init() so that it replaces the renderer the base class installs,
        // while reusing the animator and view-port handler set up there.
        mRenderer = new WeightLineRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public LineData getLineData() {
        // Gives LineDataProvider callers, such as the renderer, the same LineData the chart holds.
        return mData;
    }

    @Override
    public void onDetachedFromWindow() {
        // 释放渲染器持有的绘制缓存
        if(null!=mRenderer&&mRenderer instanceof  WeightLineRenderer){
            WeightLineRenderer lineRenderer = (WeightLineRenderer) mRenderer;
            if (lineRenderer.mBitmapCanvas != null) {
                // The canvas is detached from the bitmap before the bitmap is recycled below.
                lineRenderer.mBitmapCanvas.setBitmap(null);
                lineRenderer.mBitmapCanvas = null;
            }
            if (lineRenderer.mDrawBitmap != null) {
                Bitmap bitmap = lineRenderer.mDrawBitmap.get();
                if (bitmap != null) {
                    bitmap.recycle();
                }
                // Clearing the reference and dropping the field lets the bitmap be collected once
                // recycled.
                lineRenderer.mDrawBitmap.clear();
                lineRenderer.mDrawBitmap = null;
            }
        }

        // The base class runs its own detach work only after the renderer cache is released.
        super.onDetachedFromWindow();
    }
}
