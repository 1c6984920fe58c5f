package app.chart.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.chart.format.HourFormatter;
import app.chart.model.BaseItem;

@RunWith(RobolectricTestRunner.class)
public class BarChartHelperTest {

    @Test
    public void hourlyBarsReachTheChartAndItsAxisUsesTheHourLabels() {
        Application app = RuntimeEnvironment.getApplication();
        BaseItem<Float> item = new BaseItem<>();
        item.type = 1;
        item.xCount = 3;
        item.yCount = 4;
        item.yMaxValue = 10;
        item.itemColorId = android.R.color.black;
        item.dataList = Arrays.asList(2f, 5f, 3f);
        BarChart chart = new BarChart(app);

        BarChartHelper helper = new BarChartHelper(app, chart, item);
        helper.configureData();

        BarData data = chart.getBarData();
        assertEquals(0.4f, data.getBarWidth(), 0f);
        IBarDataSet set = data.getDataSetByIndex(0);
        assertEquals(3, set.getEntryCount());
        BarEntry second = set.getEntryForIndex(1);
        assertEquals(2f, second.getX(), 0f);
        assertEquals(5f, second.getY(), 0f);
        assertEquals(app.getColor(android.R.color.black), set.getColor(1));
        XAxis xAxis = chart.getXAxis();
        assertTrue(xAxis.getValueFormatter() instanceof HourFormatter);
        assertEquals("6时", xAxis.getValueFormatter().getAxisLabel(6f, xAxis));
        assertEquals("", xAxis.getValueFormatter().getAxisLabel(5f, xAxis));

        chart.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 480, 320);
        Bitmap bitmap = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        assertTrue(chart.getContentRect().width() > 0);
    }
}
