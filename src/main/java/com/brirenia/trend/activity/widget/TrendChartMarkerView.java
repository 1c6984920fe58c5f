/*
 * Draws the popup shown over a highlighted point of an MPAndroidChart chart for one trend: a
 * formatted value, a date or date range, and a pointer icon. refreshContent fills the texts from
 * the entry's TrendItemInfoBean and widens the bubble to fit the wider text.
 * getOffsetForDrawingAtPoint then moves the popup so it stays inside the chart, and shifts the
 * pointer icon toward the touched x position when the popup is pushed against an edge. After
 * changing layout params, both methods measure and lay out the view themselves.
 */
package com.brirenia.trend.activity.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.hb.devices.po.trend.TrendTypeEnum;
import com.brirenia.datamining.trend.bean.TrendItemInfoBean;
import com.brirenia.datamining.trend.bean.TrendMainBean;
import com.brirenia.datamining.trend.bean.UnLockTypeEnum;
import com.brirenia.trend.R;

import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import core.app.trend.helper.TrendDisplayUtils;
import app.common.base.text.TextHelper;

import java.util.Date;

public class TrendChartMarkerView extends MarkerView {
    /**
     * A single instance is reused and returned by every getOffsetForDrawingAtPoint call, so its
     * values are overwritten each time.
     */
    private MPPointF offset;
    private Context context;
    private TrendMainBean trendBean;

    /**
     * Fallback chart used when getChartView returns null.
     */
    private Chart chart;
    /**
     * 屏幕宽
     */

    private int screenWidth;


    private TextView dateText, valueText;
    private LinearLayout popupParent;
    private ImageView popupImage;

    public TrendChartMarkerView(Context context, int layoutResource, TrendMainBean trendBean, Chart chart) {
        super(context, layoutResource);
        offset = new MPPointF();
        dateText = findViewById(R.id.tv_chart_marker_date);
        valueText = findViewById(R.id.tv_chart_marker_value);
        popupParent = findViewById(R.id.ll_pop_chart_marker_parent);
        popupImage = findViewById(R.id.iv_popup_chart_marker);
        this.context = context;
        this.trendBean = trendBean;
        this.chart = chart;
        screenWidth = ChartDataUtils.getScreenSize(context)[0];
    }


    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        // Starts from the default offset: centred horizontally above the point and raised an extra
        // 8dp.
        MPPointF defaultOffset = getOffset();

        offset.x = defaultOffset.x;
        offset.y = defaultOffset.y;
        Chart chart = getChartView();
        if (chart == null) {
            chart = this.chart;
        }
        float width = getWidth();
        float height = getHeight();
        // Non-zero only when the popup is clamped to an edge, where it holds the touched x so the
        // pointer icon can be moved under it.
        float needLeftLayoutOffset = 0f;
        boolean isLeftView = true;
        // Left clamp example: posX 20 with a default offset.x of -60 gives -40 < 0, so offset.x
        // becomes -20 and the popup starts at the chart's left edge.
        if (posX + offset.x < 0) {
            needLeftLayoutOffset = posX;
            offset.x = -posX;
            isLeftView = true;
        } else {
            // Right clamp example: posX 300, width 120, chart width 340, offset.x -60 gives 360 >
            // 340, so offset.x = 340 - 300 - 120 = -80 and the popup ends at the chart's right
            // edge.
            if (chart != null && posX + width + offset.x > chart.getWidth()) {
                needLeftLayoutOffset = posX;
                offset.x = chart.getWidth() - posX - width;
                isLeftView = false;
            } else {
                needLeftLayoutOffset = 0;
                isLeftView = true;
            }
        }


        // Vertical clamp works the same way: near the top the popup is pushed down, and near the
        // bottom it is pulled up so it stays inside the chart height.
        if (posY + offset.y < 0) {
            offset.y = -posY;
        } else if (chart != null && posY + height + offset.y > chart.getHeight()) {
            offset.y = chart.getHeight() - posY - height;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) popupImage.getLayoutParams();
        // The left branch measures the margin from the popup's left edge, which now sits at the
        // chart's left edge; for example, posX 20 and a 16px icon give leftMargin 12. The right
        // branch measures from the chart's right edge.
        if (needLeftLayoutOffset > 0) {
            // Uses the width from the previous measure pass.
            int popupImageWidth = popupImage.getMeasuredWidth();

            if (isLeftView) {
                popupParent.setGravity(Gravity.START);
                float leftMargin = posX - popupImageWidth / 2f;
                layoutParams.leftMargin = (int) leftMargin;
                layoutParams.rightMargin = 0;
            } else {
                popupParent.setGravity(Gravity.END);
                layoutParams.leftMargin = 0;
                float rightMargin = chart.getMeasuredWidth() - posX - popupImageWidth / 2f;
                layoutParams.rightMargin = (int) rightMargin;
            }

        } else {
            // An unclamped popup is centred on the point, so the icon goes back to the middle with
            // no margins.
            popupParent.setGravity(Gravity.CENTER_HORIZONTAL);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
        }

        popupImage.setLayoutParams(layoutParams);

        // 计算布局
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // The marker is measured and laid out here by hand, so the new icon margins take effect
        // before it is drawn.
        measure(widthSpec, heightSpec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

        return offset;
    }

    @Override
    public boolean refreshContent(Entry e, Highlight highlight) {
        // 每次更新文字需要重新计算布局
        Object obj = e.getData();
        // Entries without TrendItemInfoBean data leave the previous texts untouched, but true is
        // still returned.
        if (obj instanceof TrendItemInfoBean) {
            TrendItemInfoBean trendItemInfoBean = (TrendItemInfoBean) obj;

            int textWidth = 0;
            // When avgValue is not positive, textWidth stays 0 and valueText is cleared.
            if (trendItemInfoBean.avgValue > 0) {
                // Value text is the formatted average followed by a space and the trend's unit.
                String valueStr = TrendDisplayUtils.formatValue(trendBean, trendItemInfoBean.avgValue) + " " + TrendDisplayUtils.getUnit(context, trendBean);

                // 睡眠类型额外显示剩余的分钟数
                if (trendBean != null && trendBean.trendType == TrendTypeEnum.sleep) {
                    // For sleep, the remainder of avgValue modulo 60 is appended with the minute
                    // string. For example, 450 gives 30 appended, while 420 gives 0 and nothing is
                    // appended.
                    int minute = (int) (trendItemInfoBean.avgValue % 60);
                    if (minute > 0) {
                        StringBuilder sb = TextHelper.builderOf(valueStr, " ");
                        sb.append((int) (trendItemInfoBean.avgValue % 60)).append(" ");
                        valueStr = TextHelper.appendResString(getContext(), R.string.minute, sb);
                    }
                }
                // 计算显示大小和提示框对应显示的逻辑
                Paint valuePaint = new Paint();
                valuePaint.setTextSize(DensityUtils.dp2px(16));
                Rect rect = new Rect();
                valuePaint.getTextBounds(valueStr, 0, valueStr.length(), rect);
                // Text bounds at 16dp, plus 12dp of padding on each side.
                textWidth = rect.width() + DensityUtils.dp2px(12 + 12);

                valueText.setText(valueStr);
            } else {
                valueText.setText("");
            }
            int dateTextWidth = 0;
            // startTime must be a numeric millisecond string; otherwise the date text keeps its
            // old content and dateTextWidth stays 0.
            if (NumberFormatUtils.isNumeric(trendItemInfoBean.startTime)) {
                Date startDate = new Date(Long.parseLong(trendItemInfoBean.startTime));
                String dateStr = DateUtils.formatDate(startDate, true, false);

                // Only month-unlocked trends with a numeric end time show a start-end range; the
                // others show the start date alone.
                if (NumberFormatUtils.isNumeric(trendItemInfoBean.endTime) && trendBean.unLockStatus == UnLockTypeEnum.MONTH_UNLOCK) {
                    Date _startDate = new Date(Long.parseLong(trendItemInfoBean.startTime));
                    String _startDateStr = DateUtils.formatDate(_startDate, true, false);

                    Date endDate = new Date(Long.parseLong(trendItemInfoBean.endTime));
                    String endDateStr = DateUtils.formatDate(endDate, true, false);
                    dateStr = _startDateStr + "-" + endDateStr;

                }

                Paint valuePaint = new Paint();
                valuePaint.setTextSize(DensityUtils.dp2px(12));
                Rect rect = new Rect();
                valuePaint.getTextBounds(dateStr, 0, dateStr.length(), rect);
                dateTextWidth = rect.width() + DensityUtils.dp2px(12 + 12);

                dateText.setText(dateStr);

            }

            // The bubble width is the wider of the two texts plus 5dp on each side. It is only
            // applied when that exceeds the 24dp minimum; otherwise the previous width is kept.
            int maxWidth = Math.max(textWidth, dateTextWidth);
            int needWidth = maxWidth + DensityUtils.dp2px(5 + 5);
            // 分析是否需要重排
            int minWidth = DensityUtils.dp2px(12 * 2);
            if (needWidth > minWidth) {
                ViewGroup.LayoutParams layoutParams = popupParent.getLayoutParams();
                layoutParams.width = needWidth;
                popupParent.setLayoutParams(layoutParams);

                // 计算布局
                int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                measure(widthSpec, heightSpec);
                layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
            }
            // Pointer icon is chosen from the trend bean.
            popupImage.setImageResource(TrendDisplayUtils.getMarkerIconRes(trendBean));

        }
        return true;
    }

    @Override
    public MPPointF getOffset() {
        // Example: width 120, height 60 and 8dp = 24px give (-60, -84), which puts the bubble's
        // bottom 8dp above the point, centred on it.
        return new MPPointF(-(getWidth() / 2f), -(getHeight() + DensityUtils.dp2px(8)));
    }

}
