package app.weight.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Line renderer of the weight charts. It keeps the canvas of its drawing cache in mBitmapCanvas,
 * so WeightLineChart can release the cache when it leaves the window.
 */
public class WeightLineRenderer extends LineChartRenderer {

    public Canvas mBitmapCanvas;

    public WeightLineRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawData(Canvas c) {
        super.drawData(c);
        mBitmapCanvas = mDrawCanvas;
    }
}
