/*
 * Daily activity summary card. It turns an HbActivityBean into up to four title, value and unit
 * items (activity minutes, hourly activity count, calories and distance) shown in a two-column
 * grid, plus a separate step-count line and a date-range line. The view inflates only once a bean
 * is present: until then init returns early and leaves initialized false, so a later
 * setActivityBean or refreshData inflates it. Each refresh builds the items, drops those with
 * empty values, keeps one per title, attaches a sort key from getSortOrder and hands the sorted
 * list to the adapter.
 */
package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.HbActivityBean;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.adapter.DailySummaryAdapter;

import app.common.base.text.TextHelper;
import lib.data.core.manager.AppSettings;
import lib.app.common.util.ContextHolder;
import lib.app.common.util.ViewUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.NumberFormatUtils;
import internal.app.feature.health.bean.DailySummaryItem;
import core.app.module.stats.helper.ExtraListBuilder;

import java.util.ArrayList;
import java.util.Collections;

public class DailySummaryView extends FrameLayout {
    private RecyclerView recyclerView;
    private DailySummaryAdapter adapter;
    /**
     * Set only by an init that gets past its null check; afterwards it stops the layout from being
     * inflated again.
     */
    private boolean initialized = false;
    private TextView dateView;
    private TextView stepsView;

    private HbActivityBean activityBean;

    public void setLoading(boolean loading) {
    }

    public DailySummaryView(Context context, HbActivityBean activityBean) {
        super(context);
        this.activityBean = activityBean;
        init();
    }

    /**
     * 去除无意义的单位item，去除不需要显示的项目
     */
    private ArrayList<DailySummaryItem> filterAndSortItems(ArrayList<DailySummaryItem> trainingDetailEntities){
        ArrayList<DailySummaryItem> detailEntities = new ArrayList<>();
        ArrayList<String> bottomNames = new ArrayList<>();
        //去除无意义的单位item
        for (int i = 0; i < trainingDetailEntities.size(); i++) {
            DailySummaryItem item = trainingDetailEntities.get(i);
            if (NumberFormatUtils.isEmptyValue(item.valueText)) {
                trainingDetailEntities.remove(item);
                i--;
            }
        }

        // Walks backward, so when two items share a title the one later in the list is kept. Each
        // kept item gets its sort key in values, and Collections.sort then orders them by
        // DailySummaryItem's own natural order.
        for (int i = trainingDetailEntities.size() - 1; i >= 0; i--) {
            DailySummaryItem item = trainingDetailEntities.get(i);
            String name = item.title;
            if (!bottomNames.contains(name)){
                bottomNames.add(name);
                item.values = getSortOrder(name);
                detailEntities.add(item);
            }
        }
        // 排序处理
        Collections.sort(detailEntities);
        return detailEntities;
    }

    private void init() {
        // With no bean nothing is inflated and initialized stays false. The XML constructor always
        // takes this path, since the bean is still null there.
        if (activityBean == null) {
            return;
        }
        initialized = true;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_daily_summary, null);
        stepsView = view.findViewById(R.id.txt_steps);
        ViewUtils.setNumberTypeface(getContext(), stepsView);
        dateView = view.findViewById(R.id.txt_date);
        recyclerView = view.findViewById(R.id.rcv_training_detail);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ArrayList<DailySummaryItem> items = new ArrayList<>();
        // The adapter starts with an empty list; the refreshData call at the end of init fills it.
        adapter = new DailySummaryAdapter(R.layout.item_daily_summary, 0, items);
        recyclerView.setAdapter(adapter);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The date line runs from the bean's date to now; the current time is turned into a string
        // of milliseconds for parseTime.
        dateView.setText(DateUtils.formatDate(DateUtils.parseTime(activityBean.date), false) + "-"
                + DateUtils.formatDate(DateUtils.parseTime("" + System.currentTimeMillis()), false));
        refreshData();
    }

    /**
     * Returns an empty list for a null bean. Otherwise it returns four items in the order activity
     * time, hourly activity, calories, distance, and also writes the steps line.
     */
    private ArrayList<DailySummaryItem> buildSummaryItems() {
        ArrayList<DailySummaryItem> trainingDetailEntities = new ArrayList<>();
        if (activityBean != null) {
            trainingDetailEntities.add(new DailySummaryItem(
                    NumberFormatUtils.formatNumber(activityBean.total_activity_time),
                    getContext().getString(R.string.minute),
                    getContext().getString(R.string.workout)
            ));
            trainingDetailEntities.add(new DailySummaryItem(
                    NumberFormatUtils.formatNumber(activityBean.stand_up_count),
                    getContext().getString(R.string.small_hour),
                    getContext().getString(R.string.hourly_activity)
            ));
            trainingDetailEntities.add(new DailySummaryItem(
                    NumberFormatUtils.formatNumber(activityBean.total_calory),
                    getContext().getString(R.string.thousand_cal_unit),
                    getContext().getString(R.string.dynamic_consumption_tittle)
            ));
            UnitBean unitBean = AppSettings.getUnitBean();
            int distanceMeter = activityBean.total_distance;
            float distanceValue = 0;//有距离但不足0.01时显示为0.01
            DailySummaryItem distanceMeterItem = null;
            // A unitBean.distance of 1 selects miles, computed through feet; any other value
            // selects kilometers.
            if (unitBean.distance == 1){
                //英制
                int feet = ExtraListBuilder.metersToFeet(distanceMeter);
                distanceValue = feet * 1f / 5280;//英里
                if (feet > 0 && distanceValue < 0.01){
                    distanceValue = 0.01f;
                }
                // Values over 1000 are shown without decimals and with grouping by %,.0f in the
                // app locale; values up to 1000 go through formatDecimal.
                if (distanceValue > 1000){
                    StringBuilder sb = new StringBuilder();
                    distanceMeterItem = new DailySummaryItem(
                            TextHelper.format(ContextHolder.getLocale(), "%,.0f", new Object[]{distanceValue},
                                    sb,
                            ""),
                            getContext().getString(R.string.devices_info_unit_item_distance_mi),
                            getContext().getString(R.string.acvt_distance));
                } else {
                    distanceMeterItem = new DailySummaryItem(
                            NumberFormatUtils.formatDecimal(distanceValue)+"",
                            getContext().getString(R.string.devices_info_unit_item_distance_mi),
                            getContext().getString(R.string.acvt_distance));
                }
            } else {
                //公制
                distanceValue = distanceMeter * 1f / 1000;
                // Example: 5 m is 0.005 km and shows as 0.01; 0 m stays 0; 1,234,567 m is 1234.567
                // km and shows as 1,235 in an English locale.
                if (distanceMeter > 0 && distanceValue < 0.01){
                    distanceValue = 0.01f;
                }
                if (distanceValue > 1000){
                    StringBuilder sb = new StringBuilder();
                    distanceMeterItem = new DailySummaryItem(
                            TextHelper.format(ContextHolder.getLocale(), "%,.0f", new Object[]{distanceValue},
                                    sb,
                                    ""),
                            getContext().getString(R.string.thousand_meter_unit),
                            getContext().getString(R.string.acvt_distance));
                } else {
                    distanceMeterItem = new DailySummaryItem(
                            NumberFormatUtils.formatDecimal(distanceValue)+"",
                            getContext().getString(R.string.thousand_meter_unit),
                            getContext().getString(R.string.acvt_distance));
                }
            }
            trainingDetailEntities.add(distanceMeterItem);
            // The step count is rounded before formatting and appears with its unit on the steps
            // line, not as a grid item.
            stepsView.setText(NumberFormatUtils.buildUnitText(
                    NumberFormatUtils.formatNumber(Math.round(activityBean.total_step_count)),
                    getContext().getString(R.string.step_unit),
                    0.286f,
                    false,
                    getContext().getColor(R.color.color_999999),
                    true));
        }
        return trainingDetailEntities;
    }

    private ArrayList<DailySummaryItem> emptyItems() {
        return new ArrayList<>();
    }

    /**
     * Builds three default-constructed items; the hasData argument does not change the result.
     */
    private ArrayList<DailySummaryItem> placeholderItems(boolean hasData) {
        ArrayList<DailySummaryItem> trainingDetailEntities = new ArrayList<>();
        DailySummaryItem distanceMeterEntity = new DailySummaryItem();
        DailySummaryItem caloriesEntity = new DailySummaryItem();
        DailySummaryItem heartRate = new DailySummaryItem();
        trainingDetailEntities.add(distanceMeterEntity);
        trainingDetailEntities.add(caloriesEntity);
        trainingDetailEntities.add(heartRate);
        return trainingDetailEntities;
    }

    /**
     * Maps an item title to its grid order by comparing it with the same localized strings
     * buildSummaryItems uses: workout 1, hourly activity 2, calories 3, distance 4, anything else
     * 0. Both sides come from resources, so the match holds in any language.
     */
    private float getSortOrder(String name){
        Context context = getContext();
        String tit1 = context.getString(R.string.workout);
        String tit2 = context.getString(R.string.dynamic_consumption_tittle);
        String tit3 = context.getString(R.string.hourly_activity);
        String tit4 = context.getString(R.string.acvt_distance);
        if (name.equals(tit1)){
            return 1;
        }
        else if (name.equals(tit2)){
            return 3;
        }
        else if (name.equals(tit3)){
            return 2;
        }
        else if (name.equals(tit4)){
            return 4;
        }
        return 0;
    }

    /**
     * If the view is not yet initialized, init is tried first, and an init that succeeds also runs
     * its own refresh. With no bean the adapter stays null, so nothing is set.
     */
    public void refreshData() {
        if (!initialized) {
            init();
        }
        ArrayList<DailySummaryItem> arrayList = buildSummaryItems();
        if (null != adapter) {
            adapter.setList(filterAndSortItems(arrayList));
        }
    }

    /**
     * 刷新列表
     */
    public void setActivityBean(HbActivityBean activityBean){
        // Before the first successful init this inflates the view. After it, this only rebuilds
        // the items, so passing a null bean at that point empties the grid.
        this.activityBean = activityBean;
        if (initialized) {
            refreshData();
        } else {
            init();
        }
    }

    public DailySummaryView(Context context,
                            AttributeSet attrs) {
        super(context, attrs);
        init();
    }
}
