/*
 * Shows sleep statistics for a date range: a ratio pie with up to three labelled shares, a list of
 * ratio items that have details, and a calendar marking days that have sleep entries.
 * `loadStatistics` clamps the end time to now and starts two repository queries. The ratio result
 * goes to `setDataView`, and the entry result goes to `setChartData`, which stores the entries and
 * sets calendar markers. Clicking a marked calendar day looks up its entry in `chartDataList` and
 * shows that day's status tags in `dayRecycler`. The calendar's first weekday and its selectable
 * range are set once when the view is built.
 */
package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.brirenia.common.bean.CalendarHealthCircleBean;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.FunctionDescriptionActivity;
import com.brirenia.elsadex.activitydata.adapter.SleepStatusAdapter;
import com.brirenia.elsadex.activitydata.adapter.SleepWeekStatisticsAdapter;
import com.tencent.mmkv.MMKV;

import app.callback.ResultCallback;
import app.core.base.parse.DataParser;
import lib.app.sleep.repository.SleepDataRepository;
import lib.app.sleep.bean.SleepFeelItem;
import lib.app.sleep.bean.SleepRatioItem;
import lib.app.sleep.bean.SleepWeekEntry;
import app.log.Logger;
import lib.app.common.utils.ConfigUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.ui.sleep.calendar.HealthCircleScheme;
import app.common.base.text.TextHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class SleepMonthStatisticsView extends FrameLayout implements
        View.OnClickListener {

    private CalendarView calendarView;

    /**
     * Public, so callers can reach the pie chart directly; it gets one percentage per ratio item,
     * up to three.
     */
    public RoundRateView roundRateView;

    private TextView weekStatisticsText,
            ratio1View, ratio2View, ratio3View, unitText, ratio1TextView, ratio2TextView, ratio3TextView;    // 占比

    private View ratioLayout;

    private SleepWeekStatisticsAdapter weekAdapter;
    private SleepStatusAdapter statusAdapter;
    private RecyclerView weekRecycler, dayRecycler;

    /**
     * Makes only the first `setChartData` call scroll the calendar to today, so later reloads keep
     * the month the user is looking at.
     */
    private boolean firstLoad = true;
    /**
     * Holds the end time actually queried, after clamping to the current time in `loadStatistics`.
     */
    public String endTime = "";



    public SleepMonthStatisticsView(Context context) {
        super(context);

        initView();
    }

    public SleepMonthStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_sleep_month_statistics, null);

        view.findViewById(R.id.iv_sleep_week_statistics).setOnClickListener(this);
        roundRateView = view.findViewById(R.id.chart_week_pie);
        weekStatisticsText = view.findViewById(R.id.txt_sleep_week_statistics_text);
        // On compact screens the pie is shrunk to 110dp square and the summary text to 14sp.
        if (ConfigUtils.isCompactScreen()) {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) roundRateView.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(110);
            layoutParams.height = DensityUtils.dp2px(110);
            weekStatisticsText.setTextSize(14f);
        }
        weekRecycler = view.findViewById(R.id.rlv_sleep_week_statistics);
        dayRecycler = view.findViewById(R.id.rlv_sleep_week_statistics_day);
        unitText = view.findViewById(R.id.txt_sleep_week_statistics_unit);
        calendarView = view.findViewById(R.id.wc_acvt);
        ratio1View = view.findViewById(R.id.tv_sleep_week_ratio1);
        ratio2View = view.findViewById(R.id.tv_sleep_week_ratio2);
        ratio3View = view.findViewById(R.id.tv_sleep_week_ratio3);
        ratioLayout = view.findViewById(R.id.ll_sleep_week_ratio_layout);
        ratio1TextView = view.findViewById(R.id.tv_sleep_week_ratio1_text);
        ratio2TextView = view.findViewById(R.id.tv_sleep_week_ratio2_text);
        ratio3TextView = view.findViewById(R.id.tv_sleep_week_ratio3_text);

        weekAdapter = new SleepWeekStatisticsAdapter(getContext());

        weekRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        weekRecycler.setAdapter(weekAdapter);

        // Created here without items and attached to `dayRecycler` only when a calendar day with
        // an entry is selected.
        statusAdapter = new SleepStatusAdapter(getContext());

        addView(view);

        initCalendar();
    }

    private void refreshCalendarRange() {
        // 0 means no stored minimum date, in which case the calendar reaches back one year from
        // now.
        long minimalCheckDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        int[] min, max;
        if (minimalCheckDate == 0) {
            min = DateUtils.toDateArray(new Date(DateTime.now().minusYears(1).getMillis()));
        } else {
            min = DateUtils.toDateArray(new Date(minimalCheckDate));
        }

        max = DateUtils.toDateArray(new Date());

        // Indices 0 to 2 of each array are passed as year, month and day for the start and end of
        // the allowed range, which ends today.
        calendarView.setRange(min[0], min[1], min[2], max[0], max[1], max[2]);
    }

    // 初始化日历
    public void initCalendar() {
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                Logger.log("onCalendarSelect12:" + (calendar.getTimeInMillis()) + "");
                // Acts only on user clicks and only once entries have arrived; programmatic
                // selection such as `scrollToCurrent` does nothing here.
                if (chartDataList != null && chartDataList.size() > 0 && isClick) {
                    // Entry dates are compared as epoch-millisecond strings of local midnight, so
                    // an entry only matches if its date was stored at that exact instant.
                    Date date1 = DateUtils.createDate(calendar.getYear(), calendar.getMonth(), calendar.getDay(), 0, 0, 0);

                    for (SleepWeekEntry bean : chartDataList) {
                        if (bean.date.equalsIgnoreCase("" + date1.getTime())) {
                            // 设置明细
                            setCalenderDataView(bean.feelItems);
                            return;
                        }
                    }
                    // 没有睡眠
                    statusAdapter.setBeans(new ArrayList<SleepFeelItem>());
                    Logger.log("onCalendarSelect2" + date1.getTime());
                    Logger.log("onCalendarSelect3" + calendar.getYear() + "::" + calendar.getMonth() + "::" + calendar.getDay());
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });

        // 这里控制日历开始的一天
        int first = DateUtils.getFirstDayOfWeek();
        // Any first day other than Sunday, Monday or Saturday leaves the calendar's default week
        // start.
        switch (first) {
            case java.util.Calendar.SUNDAY:
                calendarView.setWeekStarWithSun();
                break;
            case java.util.Calendar.MONDAY:
                calendarView.setWeekStarWithMon();
                break;
            case java.util.Calendar.SATURDAY:
                calendarView.setWeekStarWithSat();
                break;
        }

        refreshCalendarRange();
        calendarView.scrollToCurrent();
    }

    private int calcColumnCount(List<SleepFeelItem> feelItems) {
        // Uses the same greedy row count and 3-row cap as the diary view, with 56dp of margins
        // (7+7+21+21) taken off the measured width.
        int viewWidth = getMeasuredWidth() - DensityUtils.dp2px(7 + 7 + 21 + 21);
        int columns = 1;
        if (feelItems != null && feelItems.size() > 0) {
            float itemWidth = 0.0f;
            for (int i = 0; i < feelItems.size(); i++) {
                SleepFeelItem toTypeTagBean = feelItems.get(i);
                float textWidth = this.measureTextWidth(toTypeTagBean.getName() + "");
                if ((itemWidth = itemWidth + textWidth) > viewWidth) {
                    columns++;
                    itemWidth = measureTextWidth(toTypeTagBean.getName() + "");
                }
            }
        }
        if (columns > 3)
            return 3;
        return columns;
    }

    private float measureTextWidth(String text) {
        Paint paint = new Paint();
        paint.setTextSize(DensityUtils.sp2px(14));
        android.graphics.Rect rect1 = new android.graphics.Rect();
        paint.getTextBounds(text, 0, text.length(), rect1);
        return paint.measureText(text) + DensityUtils.dp2px(24);
    }

    private void setCalenderDataView(List<SleepFeelItem> items) {
        if (statusAdapter == null) {
            statusAdapter = new SleepStatusAdapter(getContext(), items);
        }
        // The day's tags are shown read-only.
        statusAdapter.setBeans(items);
        statusAdapter.setClickable(false);

        dayRecycler.setAdapter(statusAdapter);
        // The layout manager is rebuilt on each selection because the row count depends on that
        // day's tags.
        dayRecycler.setLayoutManager(new StaggeredGridLayoutManager(calcColumnCount(items), StaggeredGridLayoutManager.HORIZONTAL));
    }
    private void setDataView(final List<SleepRatioItem> result) {
        List<Double> list = new ArrayList<>();
        List<SleepRatioItem> originList = new ArrayList<>();
        // Null or empty results hide the ratio labels and clear both the detail list and the pie.
        if (result == null || result.size() == 0) {
            ratioLayout.setVisibility(GONE);
            weekAdapter.updateItems(new ArrayList<>());
            roundRateView.setList(list);
            return;
        }

        ratioLayout.setVisibility(VISIBLE);
        // Slots 2 and 3 are blanked first so fewer than three results leave no text from an
        // earlier load.
        ratio2View.setText("");
        ratio2TextView.setText("");
        ratio3View.setText("");
        ratio3TextView.setText("");

        boolean isPercent = true;
        for (int i = 0; i < result.size(); i++) {
            SleepRatioItem bean = result.get(i);
            if (i == 0) {
                ratio1TextView.setText("" + bean.name);
                ratio1View.setText(bean.percent + "%");
                list.add(Double.parseDouble(bean.percent + ""));
                // Only the first item's `showUnit` decides whether the unit label is visible.
                isPercent = bean.showUnit;
            } else if (i == 1) {
                ratio2View.setText(bean.percent + "%");
                ratio2TextView.setText("" + bean.name);
                list.add(Double.parseDouble(bean.percent + ""));
            } else if (i == 2) {
                ratio3View.setText(bean.percent + "%");
                ratio3TextView.setText("" + bean.name);
                list.add(Double.parseDouble(bean.percent + ""));
            }
            // Every item is checked here, not just the first three, so the detail list can hold
            // more entries than the pie.
            if (bean.details.size() > 0) {
                originList.add(bean);
            }
        }
        roundRateView.setList(list);
        unitText.setVisibility(isPercent? VISIBLE: INVISIBLE);
        // The adapter gets the measured width before its items, so it can size its rows.
        weekAdapter.setAvailableWidth(getMeasuredWidth());
        weekAdapter.updateItems(originList);
    }

    /**
     * Whole numbers print without a decimal point, for example 7.0 gives "7"; fractional values
     * such as 7.25 are formatted with one decimal place.
     */
    private String formatRate(float rate) {
        String value = "" + (int) rate;
        if ((int) rate < rate) {
            float floatValue = rate;
            value = TextHelper.formatDecimal(floatValue, 1, new StringBuilder(), "");
        }
        return value;
    }

    public void loadStatistics(String startTime, String endTime) {
        Date datetime = new Date();

        this.endTime = endTime;

        // Both times must be numeric epoch-millisecond strings; `Long.parseLong` throws otherwise.
        // An end time later than now is cut back to now.
        if (Long.parseLong(endTime) > datetime.getTime()) {
            this.endTime = "" + datetime.getTime();
        }

        Logger.log("SleepMonthStatisticsView" + startTime + "::" + endTime + "::" + this.endTime);

        // The two queries run independently, so the ratio view and the calendar markers may be
        // updated in either order.
        SleepDataRepository.getInstance().querySleepRatios(startTime,
                this.endTime, new ResultCallback<List<SleepRatioItem>>() {
                    @Override
                    public void onResult(List<SleepRatioItem> list) {
                        Logger.logObject("SleepMonthStatisticsView111", list);
                        setDataView(list);
                    }
                });
        SleepDataRepository.getInstance().querySleepEntries(startTime,
                this.endTime, new ResultCallback<List<SleepWeekEntry>>() {
                    @Override
                    public void onResult(List<SleepWeekEntry> list) {
                        setChartData(list);
                    }
                });
    }

    /**
     * Set by `setChartData` and read by the calendar select listener to find the clicked day's
     * entry.
     */
    public List<SleepWeekEntry> chartDataList;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_sleep_week_statistics) {
            Intent intent = new Intent(getContext(), FunctionDescriptionActivity.class);
            intent.putExtra("FUNCTION_DESCRIPTION_KEY", "SLEEP_DIARY");
            getContext().startActivity(intent);
        }
    }

    public void setChartData(List<SleepWeekEntry> list) {
        // Only a null list returns early; an empty list still replaces `chartDataList` and clears
        // all calendar markers.
        if (list == null || list.size() < 0) {
            return;
        }
        chartDataList = list;
        calendarView.getCurYear();
        calendarView.getCurMonth();
        calendarView.getCurDay();
        Map<String, Calendar> map = new HashMap<>();
        for (SleepWeekEntry stepBean : list) {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            CalendarHealthCircleBean healthCircleBean = new CalendarHealthCircleBean();
            healthCircleBean.currentFirst = stepBean.value;
            // Each entry date is parsed as epoch milliseconds. `MONTH` is zero-based in
            // `java.util.Calendar`, hence the +1 for the calendar view.
            calendar.setTimeInMillis(DataParser.parseLong(stepBean.date));
            int year = calendar.get(java.util.Calendar.YEAR);
            int month = calendar.get(java.util.Calendar.MONTH) + 1;
            int day = calendar.get(java.util.Calendar.DATE);

            // Keyed by the scheme calendar's string form, so two entries that fall on the same day
            // keep only the later one.
            map.put(HealthCircleScheme.createCalendar(year, month, day, healthCircleBean).toString(), HealthCircleScheme.createCalendar(year, month, day, healthCircleBean));
        }
        calendarView.setSchemeDate(map);

        if (firstLoad) {
            calendarView.scrollToCurrent();
            firstLoad = false;
        }
    }

    /**
     * True moves one page forward and false one page back, each with false passed as the scroll
     * argument; nothing happens before the calendar exists.
     */
    public void setScrollCalender(boolean isRight) {
        if (calendarView != null) {
            if (isRight) {
                calendarView.scrollToNext(false);
            } else {
                calendarView.scrollToPre(false);
            }
        }
    }

    /** Loads the statistics of the month from start to end (epoch millis as text). */
    public void setDateRange(String start, String end) {
        loadStatistics(start, end);
    }
}
