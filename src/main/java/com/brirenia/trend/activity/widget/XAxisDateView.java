/*
 * Draws the date axis under a trend chart. It puts a divider line across the top and month numbers
 * at the x positions of days that fall on the first of a month, adding the year below the month in
 * January. setData stores the trend item and clears the cached start date, so the next onDraw
 * recomputes it from the main bean's startTime. Each entry in itemList counts as seven days, and
 * the view width is split evenly across all those day slots.
 */
package com.brirenia.trend.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brirenia.datamining.trend.bean.TrendItemBean;
import com.brirenia.datamining.trend.bean.TrendItemInfoBean;
import com.brirenia.datamining.trend.bean.TrendMainBean;

import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.ListUtils;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class XAxisDateView extends View {

    private Context context;
    private TrendItemBean trendItem;

    // General linewidth
    private int strokeWidth = DensityUtils.dp2px(2);
    /**
     * One Paint is shared: onDraw configures it for the divider line, then switches its size and
     * colour for the labels.
     */
    private Paint paint = new Paint();

    public XAxisDateView(Context context) {
        this(context, null);
    }

    public XAxisDateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint(context);
    }

    private void initPaint(Context context) {
        this.context = context;
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        int dividerColor = context.getColor(com.brirenia.common.ui.R.color.divider_color);
        paint.setColor(dividerColor);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float viewWidth = this.getMeasuredWidth();
        // Draw the horizontal line at the top
        paint.setStrokeWidth(strokeWidth);
        // The colour is reset on every draw because the previous draw left the paint in the label
        // colour.
        int dividerColor = context.getColor(com.brirenia.common.ui.R.color.divider_color);
        paint.setColor(dividerColor);
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        // Draw the month and year labels
        if (trendItem == null) {
            return;
        }
        TrendMainBean trendsData = trendItem.mainBean;
        List<TrendItemInfoBean> chartDataList = trendItem.itemList;

        if (trendItem != null && trendsData != null && ListUtils.isNotEmpty(chartDataList)) {

            paint.setTextSize(DensityUtils.dp2px(10));
            paint.setColor(context.getColor(com.brirenia.common.ui.R.color.color_666666));

            // Obtain the x-axis group
            int chartDataGroupCount = chartDataList.size() * 7;

            // Cached across draws until setData clears it; startTime is parsed as epoch
            // milliseconds.
            if (startDate == null) {
                startDate = new DateTime(Long.parseLong(trendsData.startTime));
            }

            //Obtain x-axis step distance
            float stepValue = viewWidth / chartDataGroupCount;

            for (int i = 0; i < chartDataGroupCount; i++) {

                // Example: a 280px width with 28 slots gives a 10px step, so day 5 sits at x 50.
                float x = i * stepValue;

                DateTime dateTime = startDate.plusDays(i);
                Date date = dateTime.toDate();

                int formatIndex = DateUtils.getDayOfMonth(date);

                // Only days that are the first of a month get a label.
                if (formatIndex == 1) {

                    String month = DateUtils.getMonthOfYear(date) + "";
                    float monthWidthValue = paint.measureText(month) / 2;
                    // Keep the label within the left and right borders
                    float monthX = x - monthWidthValue;
                    // The label is centred on x but shifted to stay within the view; a month
                    // starting at x 0 would go negative and is pinned to 0.
                    if (monthX < 0) {
                        monthX = 0;
                    } else if (monthX > viewWidth - monthWidthValue * 2) {
                        monthX = viewWidth - monthWidthValue * 2;
                    }
                    canvas.drawText(month, monthX, DensityUtils.dp2px(16), paint);

                    int monthOfYear = DateUtils.getMonthOfYear(date);

                    // January also gets the year, drawn one line lower at a 28dp baseline.
                    if (monthOfYear == 1) {
                        String year = DateUtils.getYear(date) + "";
                        float yearWidthValue = paint.measureText(year) / 2;
                        // Keep the label within the left and right borders
                        float yearX = x - yearWidthValue;
                        if (yearX < 0) {
                            yearX = 0;
                        } else if (yearX > viewWidth - yearWidthValue * 2) {
                            yearX = viewWidth - yearWidthValue * 2;
                        }
                        canvas.drawText(year, yearX, DensityUtils.dp2px(16 + 12), paint);
                    }

                }
            }
        }
    }

    /**
     * Start of the axis, computed lazily in onDraw.
     */
    private DateTime startDate;

    public void setData(TrendItemBean trendItemBean) {
        this.trendItem = trendItemBean;
        // Clearing the cache makes the next draw use the new item's startTime.
        this.startDate = null;
        invalidate();
    }
}
