/*
 * Marker popup for an MPAndroidChart chart. refreshContent fills the date and value texts from a
 * ChartPointData entry and fixes the popup width to fit them. getOffsetForDrawingAtPoint places
 * the popup above the touched point, clamps it inside the chart and moves the arrow icon so it
 * still points at the touch. Both methods end by measuring and laying the view out again, so the
 * size they set is the size the next offset calculation reads. The icon image depends on the sport
 * type given at construction, and for type 6 on each point's value.
 */
package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.brirenia.elsadex.activitydata.R;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import lib.app.common.util.DensityUtils;
import app.platform.ui.graph.bean.ChartPointData;

/**
 * 点击折线图显示弹窗的view
 */
public class ChartMarkerView extends MarkerView {

    private TextView valueView;
    private TextView dateView;
    private LinearLayout parentLayout;
    private int sportType;
    private ImageView iconView;

    /**
     * Reused on every draw and returned by getOffsetForDrawingAtPoint, so its values change on the
     * next call instead of a new point being made.
     */
    private MPPointF cachedOffset = new MPPointF();
    /**
     * Used as the parent for the bounds checks when getChartView() returns null.
     */
    private Chart chart;
    private Context context;

    public ChartMarkerView(Context context, int layoutResource, int type, Chart chart) {
        super(context, layoutResource);
        this.chart = chart;
        this.context = context;
        this.sportType = type;
        dateView = (TextView) findViewById(R.id.tv_chart_marker_date);
        valueView = (TextView) findViewById(R.id.tv_chart_marker_value);
        parentLayout = (LinearLayout) findViewById(R.id.ll_pop_chart_marker_parent);
        iconView = findViewById(R.id.iv_popup_chart_marker);
        updateIcon();
    }

    /**
     * Picks the icon by value band: under 30 blue, 30 to 59 green, 60 to 79 point_yellow, 80 and
     * up red. For example, 45 gives ic_triangle_s_green. It also forces the icon to 12 by 8 dp,
     * which updateIcon does not touch.
     */
    private void setImageColor(int value){
        int resId = R.mipmap.ic_triangle_s_blue;
        if (value < 30){
            resId = R.mipmap.ic_triangle_s_blue;
        } else if (value < 60){
            resId = R.mipmap.ic_triangle_s_green;
        } else if (value < 80){
            resId = R.mipmap.point_yellow;
        } else {
            resId = R.mipmap.ic_triangle_s_red;
        }
        iconView.setImageResource(resId);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconView.getLayoutParams();
        params.width = DensityUtils.dpToPx(12f);
        params.height = DensityUtils.dpToPx(8f);
        iconView.setLayoutParams(params);
    }

    /**
     * 偏移的offset。
     * 偏移坐标系为相对于view的中心，向下(右)为正，向左（上）为负。
     * */
    @Override
    public MPPointF getOffset() {
        // Centers the popup horizontally on the point and lifts it by its full height plus an 8 dp
        // gap, so it sits above the point; a 300 px wide popup gets x -150.
        MPPointF offsetPoint = new MPPointF(-(getWidth()/2f), -getHeight() - DensityUtils.dpToPx(8f));
        return offsetPoint;
    }

    /**
     * 让pop view显示到legal的位置，而不会超出边界。
     * posX、posY表示的是x、y轴的某点的**像素**坐标。
     * */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        boolean left = true;

        // Starts from the centered-above default and replaces an axis only when it would leave the
        // parent.
        MPPointF defaultOffset = getOffset();
        cachedOffset.x = defaultOffset.x;
        cachedOffset.y = defaultOffset.y;
        ViewGroup parentView = (ViewGroup) getChartView();
        parentView = parentView != null ? parentView : chart;

        // Width and height come from the last layout, which refreshContent set for the current
        // texts.
        float offsetLeft = getWidth();
        float offsetTop = getHeight();

        // Left overflow pins the popup's left edge to x 0, and posX stays as the arrow's distance
        // from that edge. With parent 1000, popup 300 and posX 50, 50 - 150 < 0, so x becomes -50
        // and the popup spans 0 to 300.
        if (posX + cachedOffset.x < 0) {
            cachedOffset.x = -posX;
            left = true;
        } else if (parentView != null && posX + offsetLeft + cachedOffset.x > parentView.getWidth()) {
            cachedOffset.x = parentView.getWidth() - posX - offsetLeft;
            left = false;
        } else {
            // 未越界时箭头居中
            posX = 0;
            left = true;
        }

        // Vertical clamping keeps the popup between the parent's top and bottom but does not move
        // the arrow.
        if (posY + cachedOffset.y < 0) {
            cachedOffset.y = -posY;
        } else if (parentView != null && posY + offsetTop + cachedOffset.y > parentView.getHeight()) {
            cachedOffset.y = parentView.getHeight() - posY - offsetTop;
        }

        // With the popup pinned, the arrow margin puts the icon's center on the point. A 36 px
        // icon at posX 50 gets leftMargin 32, and at posX 950 in a 1000 px parent gets rightMargin
        // 32. The right branch is reached only with a non-null parentView.
        LinearLayout.LayoutParams iconlp = (LinearLayout.LayoutParams) iconView.getLayoutParams();
        if (posX > 0 ) {
            int w = iconView.getMeasuredWidth();
            parentLayout.setGravity(left ? Gravity.START : Gravity.END);
            if (left){
                iconlp.leftMargin = (int) (posX - w/2f);
                iconlp.rightMargin = 0;
            } else {
                iconlp.leftMargin = 0;
                iconlp.rightMargin = (int) (parentView.getMeasuredWidth() - posX - w/2f);
            }
        } else {
            parentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            iconlp.leftMargin = 0;
            iconlp.rightMargin = 0;
        }
        iconView.setLayoutParams(iconlp);
        // Re-measures unconstrained and lays out at the new size, so the changed gravity and
        // margins are in place before the chart draws the popup.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        return cachedOffset;
    }

    @Override
    public boolean refreshContent(Entry e, Highlight highlight) {
        // Entries whose data is not a ChartPointData clear both texts and return true; empty
        // points return false before any text changes.
        Object o = e.getData();
        if (o != null && o instanceof ChartPointData) {
            ChartPointData data = ((ChartPointData) o);
            if (data.isEmptyData()){
                return false;
            }
            // Concatenation gives non-null strings for setText and getTextBounds; a null from a
            // getter becomes the text "null".
            String date = "" + data.getDateText();
            String value = "" + data.getValueText();
            dateView.setText(date);
            valueView.setText(value);
            // Only sport type 6 recolors the icon per point, and only for a positive value;
            // otherwise the icon chosen earlier stays.
            if (sportType == 6){
                int avg = data.value;
                if (avg > 0){
                    setImageColor(avg);
                }
            }
            // Estimates the needed width from text bounds: the value at 16 dp and the date at 12
            // dp, each plus 24 dp, then 10 dp of margin added to the wider one. At density 3, a 60
            // px value and a 90 px date give max(132, 162) + 30 = 192 px.
            Paint valuePaint = new Paint();
            valuePaint.setTextSize(DensityUtils.dpToPx(16f));
            Rect valueRect = new Rect();
            valuePaint.getTextBounds(value, 0, value.length(), valueRect);
            int valueWidth = valueRect.width() + DensityUtils.dpToPx(24f);

            Paint dateP = new Paint();
            //给画笔设置文字大小
            dateP.setTextSize(DensityUtils.dpToPx(12f));
            Rect rect = new Rect();
            dateP.getTextBounds(date, 0, date.length(), rect);
            int dateWidth = rect.width() + DensityUtils.dpToPx(24f);
            int textPartWidth = Math.max(valueWidth, dateWidth);

            //textPartWidth只是文字的宽度，还有边距：
            int totalWidth = textPartWidth + DensityUtils.dpToPx(10f);

            //指定宽度，效果应该是撑开的完整一排
            if (totalWidth > DensityUtils.dpToPx(24f)){
                // The fixed width replaces the layout's own, so getOffset and the bounds checks
                // see the popup's real width.
                ViewGroup.LayoutParams lp = parentLayout.getLayoutParams();
                lp.width = totalWidth;
                parentLayout.setLayoutParams(lp);
                measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
            }
        }else {
            dateView.setText("");
            valueView.setText("");
            return true;
        }
        return true;
    }

    /**
     * Icon by sport type: 0 orange, 2 and 5 light blue, 3 red, 4 red_rose, and any other type
     * keeps ic_triangle_s_blue. The constructor calls this after iconView is found.
     */
    public void updateIcon(){
        int type = sportType;
        int resId = R.mipmap.ic_triangle_s_blue;
        switch (type){
            case 0:
                resId = R.mipmap.ic_triangle_s_orange;
                break;
            case 2:
            case 5:
                resId = R.mipmap.ic_triangle_s_blue_light;
                break;
            case 3:
                resId = R.mipmap.ic_triangle_s_red;
                break;
            case 4:
                resId = R.mipmap.ic_triangle_s_red_rose;
            default:
        }
        iconView.setImageResource(resId);
    }
}
