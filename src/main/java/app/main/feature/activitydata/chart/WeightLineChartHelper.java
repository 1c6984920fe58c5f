package app.main.feature.activitydata.chart;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.CustomLineChart;
import com.github.mikephil.charting.data.Entry;

import app.chart.model.CircleItem;

/**
 * Holds the blood-oxygen line chart of the sleep screen while its points are built: the chart, its
 * configuration, the zone bounds (below lowerBound is low, below upperBound is middle, above is
 * normal; percent), the small offset used to draw a zone edge just below a bound, the last point
 * placed and the number of x slots. The chart is set up without touch gestures.
 */
public class WeightLineChartHelper {

    public Context context;
    public CustomLineChart chart;
    public CircleItem<Integer> config;
    public int lowerBound = 90;
    public int upperBound = 95;
    public float offset = 0.01f;
    public Entry lastEntry;
    public int entryCount;

    public WeightLineChartHelper(Context context, CustomLineChart chart, CircleItem<Integer> config) {
        this.context = context;
        this.chart = chart;
        this.config = config;
        chart.getDescription().setEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setExtraBottomOffset(10f);
    }
}
