/*
 * Chart marker popup for MPAndroidChart that shows a formatted value and a localized date for the
 * highlighted entry, and keeps itself inside the chart bounds. The chart calls refreshContent with
 * the highlighted entry, which fills the two text views and widens the bubble to fit the longer
 * text. It then calls getOffsetForDrawingAtPoint, which starts from getOffset, clamps the position
 * to the chart edges and moves the arrow image so it still points at the touched point. Both
 * methods re-measure and re-lay out the view themselves because they change layout params after
 * the chart has already sized the marker.
 */
package com.brirenia.elsadex.rentafen.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.hb.devices.bo.statistics.SportStatisticsItemBean;
import com.brirenia.elsadex.rentafen.R;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.util.AppUtils;

import app.log.Logger;

public class ChartMarkerView extends MarkerView {

    public TextView dateText;
    public TextView valueText;
    public LinearLayout parentLayout;
    public ImageView popImage;
    public Context context;
    /**
     * Chart type code passed in at construction; refreshContent uses it to choose jump-count,
     * distance or calorie formatting.
     */
    public int chartType;
    /**
     * Reused result of getOffsetForDrawingAtPoint; every call overwrites and returns this same
     * instance instead of allocating a new point.
     */
    public MPPointF offset = new MPPointF();

    public ChartMarkerView(Context context, int layoutResource, int type) {
        super(context, layoutResource);
        dateText = findViewById(R.id.tv_chart_marker_date);
        valueText = findViewById(R.id.tv_chart_marker_value);
        parentLayout = findViewById(R.id.ll_pop_chart_marker_parent);
        popImage = findViewById(R.id.iv_popup_chart_marker);
        this.context = context;
        chartType = type;
    }


    @Override
    public boolean refreshContent(Entry e, Highlight highlight) {
        // Entries whose data is not a SportStatisticsItemBean leave the views with whatever text
        // they showed before, and the method still returns true.
        if (e.getData() instanceof SportStatisticsItemBean) {
            SportStatisticsItemBean statisticsItemBean = (SportStatisticsItemBean) e.getData();
            int valueWidth = 0;
            int dateWidth = 0;

            // A value of zero or less skips the value text update and leaves valueWidth at 0, so
            // only the date decides the bubble width.
            if (statisticsItemBean.value > 0) {
                String value = String.valueOf((int) statisticsItemBean.value);
                if (Logger.isJumpType(chartType)) {
                    StringBuilder builder = new StringBuilder().append(StringUtils.formatNumber((int) statisticsItemBean.value));
                    value = AppUtils.appendResString(context, R.string.jump_times, builder);
                } else {
                    //有氧
                    if (CommonUtil.isCardioType(chartType)) {
                        // Distance unit code 1 selects imperial output; any other code falls
                        // through to metric.
                        if (DeviceSettingsFacade.getUnit().distance == 1) {
                            //英制，转成英尺，单位 ft
                            float hightOrDistance = CommonUtil.metersToFeetIfImperialValue((int) statisticsItemBean.value);
                            //转换成 mi
                            if (hightOrDistance < 5280) {
                                // Below 5280 ft, one mile, the figure stays in feet; from 5280 up
                                // it is divided by 5280 and shown in miles.
                                StringBuilder builder = new StringBuilder().append(StringUtils.formatDecimal(hightOrDistance));
                                value = AppUtils.appendResString(context, R.string.devices_info_unit_item_hight_FT, builder);
                            } else {
                                StringBuilder builder = new StringBuilder().append(StringUtils.formatDecimal(hightOrDistance / 5280.0f));
                                value = AppUtils.appendResString(context, R.string.devices_info_unit_item_distance_mi, builder);
                            }
                        } else {
                            // Metric distances under 1000 m show in metres; from 1000 up they are
                            // divided by 1000, e.g. 2500 becomes 2.5 with thousand_meter_unit.
                            if (statisticsItemBean.value < 1000) {
                                StringBuilder builder = new StringBuilder().append(StringUtils.formatDecimal(statisticsItemBean.value));
                                value = AppUtils.appendResString(context, R.string.meter_unit, builder);
                            } else {
                                StringBuilder builder = new StringBuilder().append(StringUtils.formatDecimal(statisticsItemBean.value / 1000.0f));
                                value = AppUtils.appendResString(context, R.string.thousand_meter_unit, builder);
                            }
                        }
                    }
                    //热量
                    else {
                        // Any type that is neither jump nor cardio is shown as a whole number with
                        // thousand_cal_unit; the int cast drops the fraction.
                        StringBuilder builder = new StringBuilder().append(StringUtils.formatNumber((int) statisticsItemBean.value));
                        value = AppUtils.appendResString(context, R.string.thousand_cal_unit, builder);
                    }
                }
                // Width is measured at a 16dp text size, plus 24dp of horizontal padding; e.g. if
                // the text measures 100px and 24dp is 48px, valueWidth is 148px.
                Paint paint = new Paint();
                paint.setTextSize(CommonUtil.dpToPx(16f));
                Rect bounds = new Rect();
                paint.getTextBounds(value, 0, value.length(), bounds);
                int width = bounds.width();
                valueWidth = width + CommonUtil.dpToPx(24f);
                valueText.setText(value);
            }

            if (StringUtils.isValidDate(statisticsItemBean.date)) {

                // The stored date is parsed with the yyyy-MM-dd pattern and then formatted for the
                // current locale; it is measured at 12dp with the same 24dp padding.
                String formatDate= CommonUtil.formatDateLocalized(CommonUtil.parseDateWithPattern(statisticsItemBean.date,"yyyy-MM-dd"),true,false);
                Paint paint = new Paint();
                paint.setTextSize(CommonUtil.dpToPx(12f));
                Rect bounds = new Rect();
                paint.getTextBounds(formatDate, 0, formatDate.length(), bounds);
                int width = bounds.width();
                dateWidth = width+CommonUtil.dpToPx(24f);
                dateText.setText(formatDate);
            }

            // The bubble takes the wider of the two texts plus 10dp. If both texts were skipped
            // the sum is only 10dp, which fails the 24dp test, so the layout width is left as it
            // was.
            int maxWidth = Math.max(valueWidth, dateWidth);
            maxWidth = maxWidth + CommonUtil.dpToPx(10f);
            if (maxWidth > CommonUtil.dpToPx(24f)) {
                ViewGroup.LayoutParams layoutParams = parentLayout.getLayoutParams();
                layoutParams.width = maxWidth;
                parentLayout.setLayoutParams(layoutParams);
                // Measuring with UNSPECIFIED specs and laying out at 0,0 applies the new width at
                // once, so getWidth and getHeight in the offset methods see the resized bubble.
                measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
            }
        }
        return true;
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally on the point and lifts it by its full height plus an 8dp
        // gap above the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight() - CommonUtil.dpToPx(8f));
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        this.offset.x = offset.x;
        this.offset.y = offset.y;

        // x position used to place the marker arrow; 0 keeps it centered
        float arrowX = posX;
        ViewGroup chartView = getChartView();

        float width = getWidth();
        float height = getHeight();

        // Left overflow pins the marker's left edge to x 0 and leaves arrowX at posX, the point's
        // distance from that edge; e.g. posX 30 with offset.x -60 gives offset.x -30 and arrowX
        // 30.
        if ((posX + this.offset.x) < 0.f) {
            this.offset.x = -posX;
        } else if (chartView != null && ((posX + width + this.offset.x) > chartView.getWidth())) {
            // Right overflow aligns the marker's right edge with the chart's, and arrowX becomes
            // the point's distance from the marker's left edge; e.g. chart 400, width 120, posX
            // 380 gives offset.x = 400 - 380 - 120 = -100 and arrowX 100.
            this.offset.x = chartView.getWidth() - posX - width;
            arrowX = -this.offset.x;
        } else {
            // When the marker fits horizontally, arrowX 0 keeps the arrow centered.
            arrowX = 0;
        }


        // Vertical clamping moves only the bubble; the arrow position does not change with it.
        if ((posY + this.offset.y) < 0.f) {
            this.offset.y = -posY;
        } else if (chartView != null && (posY + height + this.offset.y) > chartView.getHeight()) {
            this.offset.y = chartView.getHeight() - posY - height;
        }

        LinearLayout.LayoutParams markerImgParam= (LinearLayout.LayoutParams) popImage.getLayoutParams();
        // A positive arrowX switches the parent to start gravity and sets the arrow margin to
        // arrowX minus half the arrow's measured width, so its center sits over the point;
        // otherwise the arrow is centered with no margin.
        if (arrowX > 0) {
            int i = popImage.getMeasuredWidth();
            parentLayout.setGravity(Gravity.START);
            markerImgParam.leftMargin= (int) (arrowX-(i/2f));
        } else {
            parentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            markerImgParam.leftMargin=0;
        }
        popImage.setLayoutParams(markerImgParam);
        // Re-measures so the new arrow margin takes effect before the chart draws the marker at
        // the returned offset.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        return this.offset;
    }
}
