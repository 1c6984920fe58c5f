/*
 * A line chart view on top of BarLineChartBase that gives out its own LineData through
 * LineDataProvider and draws with a LineChartRenderer made in init. When the view leaves the
 * window, it unbinds the renderer's offscreen canvas from its bitmap. It then recycles the bitmap
 * held through a weak reference and clears both renderer fields. Only after that does the base
 * class run its own detach handling.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;

import java.lang.ref.WeakReference;

public class CustomLineChart extends BarLineChartBase<LineData> implements LineDataProvider
{

    public CustomLineChart(Context context)
    {
        super(context);
    }

    public CustomLineChart(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomLineChart(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void init()
    {
        super.init();
        getContext();
        // Placed after super.init() so the base setup runs first and this renderer is the one the
        // chart keeps.
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public LineData getLineData()
    {
        return mData;
    }


    // Release the renderer's drawing canvas and cached bitmap when the view is detached
    @Override
    public void onDetachedFromWindow()
    {
        DataRenderer mRenderer = this.mRenderer;
        if(mRenderer != null && mRenderer instanceof LineChartRenderer)
        {
            LineChartRenderer rend = (LineChartRenderer) mRenderer;
            if(rend.mDrawCanvas != null)
            {
                // The canvas is unbound first so it no longer refers to the bitmap that is
                // recycled below.
                rend.mDrawCanvas.setBitmap(null);
                rend.mDrawCanvas = null;
            }

            WeakReference<Bitmap> weakDrawBitmap = rend.mDrawBitmap;
            if(weakDrawBitmap != null)
            {
                // The weak reference may already be cleared; then there is nothing to recycle, but
                // the reference is still cleared and dropped.
                Bitmap drawBitmap = weakDrawBitmap.get();
                if(drawBitmap != null)
                    drawBitmap.recycle();
                rend.mDrawBitmap.clear();
                rend.mDrawBitmap = null;
            }
        }
        // The base detach runs last, after the renderer resources are released.
        super.onDetachedFromWindow();
    }
}
