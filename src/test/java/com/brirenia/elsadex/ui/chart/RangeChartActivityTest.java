package com.brirenia.elsadex.ui.chart;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.brirenia.fitdock.R;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.AppStart;

/**
 * The range chart screen, opened as the start command opens a screen by its class name.
 */
@RunWith(RobolectricTestRunner.class)
public class RangeChartActivityTest {

    @Test
    public void bothRangeChartsShowOneBarPerBuiltPoint() throws Exception {
        Activity screen = AppStart.open(RangeChartActivity.class.getName(), List.of());
        assertEquals(RangeChartActivity.class, screen.getClass());
        assertEquals(7, ((BarChart) screen.findViewById(R.id.chart_bar_01)).getBarData().getEntryCount());
        assertEquals(30, ((BarChart) screen.findViewById(R.id.chart_bar_02)).getBarData().getEntryCount());
    }
}
