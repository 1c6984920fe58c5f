/*
 * Shows a week of sleep statistics: a pie chart and up to three ratio rows, a per-item detail
 * list, and a week calendar that marks days with sleep records and lists a selected day's feeling
 * labels. loadData clamps the end time to now and starts two repository queries. One feeds
 * setDataView, which fills the chart, the ratio rows and the week adapter. The other feeds
 * setSchemeDate, which marks calendar days and stores the entries in sleepDataList. The calendar's
 * select listener reads that list to show the chosen day's labels. switchWeek and scrollToDate
 * move the calendar selection by a week.
 */
package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

import app.common.base.text.TextHelper;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

public class SleepWeekStatisticsView extends FrameLayout implements View.OnClickListener {

    /**
     * Receives the ratio percentages from setDataView as doubles, in the order the ratio items
     * arrive.
     */
    public RoundRateView weekPieChart;

    /**
     * Last list passed to setSchemeDate; the calendar select listener searches it by day, so a
     * selection before the first week query returns changes nothing.
     */
    public List<SleepWeekEntry> sleepDataList;

    private RecyclerView weekList;

    private RecyclerView dayStatusList;

    private TextView unitText;

    private TextView summaryText;

    private CalendarView calendarView;

    private SleepStatusAdapter statusAdapter;

    private SleepWeekStatisticsAdapter weekAdapter;

    private View ratioLayout;

    private TextView ratioPercent1;
    private TextView ratioValue1;

    private TextView ratioPercent2;
    private TextView ratioValue2;

    private TextView ratioPercent3;
    private TextView ratioValue3;

    /**
     * End time actually sent to the repository, in epoch millis as text; loadData overwrites it
     * before both queries and their callbacks read it.
     */
    public String queryEndTime = "";

    public SleepWeekStatisticsView(Context context) {
        super(context);
        initView();
    }

    public SleepWeekStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 计算列数
     */
    private int calcColumnCount(List<SleepFeelItem> beans) {
        // Usable width is the view's measured width minus 56dp. Before the view is measured this
        // is negative, so every label overflows and the result is one plus the label count, capped
        // at 3.
        int measuredWidth = getMeasuredWidth() - DensityUtils.dp2px(56);

        // Greedy wrap: widths are summed until they pass the usable width, then a new line starts
        // with the overflowing label. For a usable width of 300px and three labels of 120px each,
        // the sums are 120, 240 and 360; the third overflows, giving 2 with 120 carried. Null or
        // empty input gives 1.
        int columnCount = 1;
        float tempWidth = 0f;
        if (beans != null && beans.size() > 0) {
            for (int index = 0; index < beans.size(); index++) {
                SleepFeelItem dayStatusItemBean = beans.get(index);
                float itemWidth = measureTextWidth(dayStatusItemBean.getLabel() + "");
                tempWidth += itemWidth;
                if (tempWidth > measuredWidth) {
                    columnCount++;
                    tempWidth = measureTextWidth(dayStatusItemBean.getLabel() + "");
                }
            }
        }

        // The count becomes the span count of a horizontal staggered grid, so it sets how many
        // rows the labels wrap into, never more than three.
        if (columnCount > 3) {
            columnCount = 3;
        }
        return columnCount;
    }

    /**
     * 格式化数字：整数时转int显示
     */
    private String formatValue(float value) {
        // A whole value such as 7.0 yields "7". Only when the truncated int is below the value,
        // such as 7.25, is one-decimal formatting used.
        String intString = (int) value + "";
        String tempString = intString;
        if ((int) value < value) {
            tempString = TextHelper.formatDecimal(value, 1, new StringBuilder(), "");
        }
        return tempString;
    }

    /**
     * 测量文字宽度（含间距）
     */
    private float measureTextWidth(String text) {
        float measureTextWidth;
        float dp = 24;
        // Each call builds a new Paint at 14sp, so the width matches the label text size used for
        // layout. A fixed 24dp is added to each label to allow for item spacing.
        Paint paint = new Paint();
        paint.setTextSize(DensityUtils.sp2px(14));

        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        measureTextWidth = paint.measureText(text) + DensityUtils.dp2px(dp);
        return measureTextWidth;
    }

    private void initView() {
        // Inflated without a parent and added to this FrameLayout at the end of initView, after
        // every child reference and the calendar are set up.
        View headerRootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_sleep_week_statistics, null);
        headerRootView.findViewById(R.id.iv_sleep_week_statistics).setOnClickListener(this);

        weekPieChart = headerRootView.findViewById(R.id.chart_week_pie);
        summaryText = headerRootView.findViewById(R.id.txt_sleep_week_statistics_text);

        // On compact screens the pie chart shrinks to 110dp square and the summary text to 14sp.
        if (ConfigUtils.isCompactScreen()) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) weekPieChart.getLayoutParams();
            lp.width = DensityUtils.dp2px(110);
            lp.height = DensityUtils.dp2px(110);
            summaryText.setTextSize(14);
        }

        weekList = headerRootView.findViewById(R.id.rlv_sleep_week_statistics);
        dayStatusList = headerRootView.findViewById(R.id.rlv_sleep_week_statistics_day);
        unitText = headerRootView.findViewById(R.id.txt_sleep_week_statistics_unit);

        calendarView = headerRootView.findViewById(R.id.wc_acvt);

        ratioPercent1 = headerRootView.findViewById(R.id.tv_sleep_week_ratio1);
        ratioPercent2 = headerRootView.findViewById(R.id.tv_sleep_week_ratio2);
        ratioPercent3 = headerRootView.findViewById(R.id.tv_sleep_week_ratio3);

        ratioLayout = headerRootView.findViewById(R.id.ll_sleep_week_ratio_layout);

        ratioValue1 = headerRootView.findViewById(R.id.tv_sleep_week_ratio1_text);
        ratioValue2 = headerRootView.findViewById(R.id.tv_sleep_week_ratio2_text);
        ratioValue3 = headerRootView.findViewById(R.id.tv_sleep_week_ratio3_text);

        weekAdapter = new SleepWeekStatisticsAdapter(getContext());
        // The child has not been laid out yet, so this width is normally 0; setDataView later
        // replaces it with this view's measured width.
        weekAdapter.setAvailableWidth(headerRootView.findViewById(R.id.cl_sleep_week_statistics_text1).getWidth());
        weekList.setLayoutManager(new LinearLayoutManager(getContext()));
        weekList.setAdapter(weekAdapter);

        // Created here so the select listener can clear it before any day's labels have been
        // shown.
        statusAdapter = new SleepStatusAdapter(getContext());

        initCalendar();
        addView(headerRootView);
    }

    /**
     * 设置日历的范围
     */
    private void setCalendarRange() {
        // The earliest date with data is read from MMKV. A stored 0, or a missing key, falls back
        // to one year before now.
        long minimumCheckDataDate = MMKV.defaultMMKV()
                .getLong("minumum_check_data_date", 0L);
        int[] startYmd;
        if (minimumCheckDataDate == 0) {
            startYmd = DateUtils.toYearMonthDay(new Date(DateTime.now().minusYears(1).getMillis()));
        } else {
            startYmd = DateUtils.toYearMonthDay(new Date(minimumCheckDataDate));
        }

        Date date = new Date();
        int[] endYmd = DateUtils.toYearMonthDay(date);

        // Bounds the selectable days from that start to today, so the calendar cannot move past
        // the current day.
        calendarView.setRange(startYmd[0],
                startYmd[1],
                startYmd[2],
                endYmd[0],
                endYmd[1],
                endYmd[2]);
    }

    private void setCalenderDataView(List<SleepFeelItem> beans) {
        // Normally reuses the adapter made in initView; a new one is built only if it is null, and
        // setBeans then sets the data either way.
        if (statusAdapter == null) {
            statusAdapter = new SleepStatusAdapter(getContext(), beans);
        }
        statusAdapter.setBeans(beans);
        statusAdapter.setClickable(false);
        dayStatusList.setAdapter(statusAdapter);

        // The column count depends on label text widths and the measured width, so the layout
        // manager is rebuilt on each day selection.
        int columnCount = calcColumnCount(beans);
        dayStatusList.setLayoutManager(new StaggeredGridLayoutManager(columnCount, RecyclerView.HORIZONTAL));
    }

    private void setDataView(List<SleepRatioItem> ratioItems) {
        ArrayList<Double> ratioList = new ArrayList<>();
        ArrayList<SleepRatioItem> ratioItems1 = new ArrayList<>();
        // No ratio data hides the ratio rows, clears the detail list and gives the pie chart an
        // empty list.
        if (ratioItems == null || ratioItems.size() == 0) {
            ratioLayout.setVisibility(GONE);
            weekAdapter.updateItems(new ArrayList<>());
            weekPieChart.setList(ratioList);
            return;
        }
        ratioLayout.setVisibility(VISIBLE);
        boolean measureFlag = false;
        // Only the first three items fill the fixed percent/value slots and the chart. Any item
        // with non-empty details, including ones past the third, goes to the week adapter. The
        // first item's showUnit alone decides whether the unit label shows.
        for (int index = 0; index < ratioItems.size(); index++) {
            SleepRatioItem ratioItem = ratioItems.get(index);
            if (index == 0) {
                measureFlag = ratioItem.showUnit;
                ratioPercent1.setText(ratioItem.percent + "%");
                ratioValue1.setText(ratioItem.value + "");
                // The percent goes through its string form into a double for the chart; parsing is
                // left to DataParser.
                ratioList.add(DataParser.parseDouble(ratioItem.percent + ""));
            } else if (index == 1) {
                ratioPercent2.setText(ratioItem.percent + "%");
                ratioValue2.setText(ratioItem.value + "");
                ratioList.add(DataParser.parseDouble(ratioItem.percent + ""));
            } else if (index == 2) {
                ratioPercent3.setText(ratioItem.percent + "%");
                ratioValue3.setText(ratioItem.value + "");
                ratioList.add(DataParser.parseDouble(ratioItem.percent + ""));
            }
            if (ratioItem.details.size() > 0) {
                ratioItems1.add(ratioItem);
            }
        }
        weekPieChart.setList(ratioList);
        unitText.setVisibility(measureFlag ? VISIBLE : INVISIBLE);
        // Reset here because the width given in initView was taken before layout.
        weekAdapter.setAvailableWidth(getMeasuredWidth());
        weekAdapter.updateItems(ratioItems1);
    }

    /**
     * 初始化日历的选择、周切换事件及范围
     */
    public void initCalendar() {
        // A selected day is matched by comparing each entry's dateMillis text with that day's
        // local 00:00:00 in epoch millis. An entry whose millis are not exactly that midnight
        // never matches. If no entry matches, the label list is emptied.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                if (null != sleepDataList && sleepDataList.size() > 0) {
                    Date date = DateUtils.createDate(calendar.getYear(), calendar.getMonth(), calendar.getDay(), 0, 0, 0);
                    for (SleepWeekEntry sleepWeekEntry : sleepDataList) {
                        if (sleepWeekEntry.dateMillis.equalsIgnoreCase(date.getTime() + "")) {
                            setCalenderDataView(sleepWeekEntry.feelItems);
                            return;
                        }
                    }
                    //没有数据
                    statusAdapter.setBeans(new ArrayList<SleepFeelItem>());
                    Logger.log("onCalendarSelect" + date.getTime());
                    Logger.log("onCalendarSelect1" + calendar.getYear() + "::" + calendar.getMonth() + "::" + calendar.getDay());
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });

        // 某周日期变更事件
        calendarView.setOnWeekChangeListener(new CalendarView.OnWeekChangeListener() {
            @Override
            public void onWeekChange(List<Calendar> weekCalendars) {
                // Week changes are only logged; data is loaded through loadData, not from here.
                Logger.log("SleepWeekStatisticsView" + weekCalendars.get(0).getTimeInMillis());
            }
        });

        // Only Monday, Sunday and Saturday starts are mapped; any other value leaves the
        // calendar's own default.
        int firstDayOfWeek = DateUtils.getFirstDayOfWeek();
        switch (firstDayOfWeek) {
            case java.util.Calendar.MONDAY:
                calendarView.setWeekStarWithMon();
                break;
            case java.util.Calendar.SUNDAY:
                calendarView.setWeekStarWithSun();
                break;
            case java.util.Calendar.SATURDAY:
                calendarView.setWeekStarWithSat();
                break;
            default:
                break;
        }
        // The range is set before scrolling to today so that the current day lies inside the
        // selectable range.
        setCalendarRange();
        calendarView.scrollToCurrent();
    }

    public void setSchemeDate(List<SleepWeekEntry> beans, boolean isSetData) {
        if (beans == null || beans.size() < 0) {
            return;
        }
        // Stored for the select listener, which looks up a selected day's feeling labels in this
        // list.
        sleepDataList = beans;
        HashMap<String, Calendar> map = new HashMap<>();
        for (SleepWeekEntry bean : beans) {
            // Each entry's millis are split into year, month and day in the device's default time
            // zone. The month is raised by one because java.util.Calendar months start at 0 while
            // the calendar view's start at 1.
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            CalendarHealthCircleBean extraBean = new CalendarHealthCircleBean();
            extraBean.currentFirst = bean.currentFirst;

            calendar.setTimeInMillis(DataParser.parseLong(bean.dateMillis));

            // The key is the toString of a calendar built from the same values as the stored one.
            // Two entries on the same day share a key, so the later one replaces the earlier.
            map.put(HealthCircleScheme.createCalendar(calendar.get(java.util.Calendar.YEAR),
                            calendar.get(java.util.Calendar.MONTH) + 1,
                            calendar.get(java.util.Calendar.DAY_OF_MONTH),
                            extraBean).toString(),
                    HealthCircleScheme.createCalendar(calendar.get(java.util.Calendar.YEAR),
                            calendar.get(java.util.Calendar.MONTH) + 1,
                            calendar.get(java.util.Calendar.DAY_OF_MONTH),
                            extraBean));
        }
        calendarView.setSchemeDate(map);
    }

    public void loadData(String user_id, String end_data, boolean isSetData) {
        Date date = new Date();
        queryEndTime = end_data;
        // A future end time is clamped to now; an end_data that is not a number makes
        // Long.parseLong throw before any query runs.
        if (Long.parseLong(end_data) > date.getTime()) {
            queryEndTime = date.getTime() + "";
        }
        Logger.log("查询睡眠统计111:" + user_id + "::" + end_data + "::" + queryEndTime);
        // Both queries use the clamped queryEndTime and run independently; nothing here orders
        // their callbacks.
        SleepDataRepository.getInstance().querySleepRatios(user_id, queryEndTime, new ResultCallback<List<SleepRatioItem>>() {
            @Override
            public void onResult(List<SleepRatioItem> result) {
                Logger.logData("查询睡眠统计:" + user_id + "::" + queryEndTime, result);
                setDataView(result);
            }
        });
        SleepDataRepository.getInstance().querySleepWeekEntries(user_id, queryEndTime, new ResultCallback<List<SleepWeekEntry>>() {
            @Override
            public void onResult(List<SleepWeekEntry> result) {
                setSchemeDate(result, isSetData);
            }
        });
    }

    public void switchWeek(Date currentDate, boolean upData) {
        if(null != calendarView){
            // The move is made relative to the calendar's selected day, not to currentDate;
            // currentDate only decides the direction.
            Date selDate = new Date(calendarView.getSelectedCalendar().getTimeInMillis());
            DateTime selTime = new DateTime(selDate);
            Date todayDate = new Date();
            Date chooseDate = todayDate;
            // If currentDate falls before the current week, the selection moves one week back when
            // currentDate is before the selected week and one week forward otherwise. That forward
            // step is not checked against today.
            if (DateUtils.toDayStart(currentDate).before(DateUtils.toWeekStart(DateUtils.toDayStart(todayDate)))) {
                //目标日期早于本周
                if (DateUtils.toDayStart(currentDate).before(DateUtils.toWeekStart(DateUtils.toDayStart(selDate)))) {
                    //在当前选择周之前，则选中上一周
                    chooseDate = selTime.minusDays(7).toDate();
                } else {
                    chooseDate = selTime.plusDays(7).toDate();
                }
            } else {
                // Within the current week a backward move works the same way. A forward move is
                // kept only if the new day is not after today; otherwise chooseDate stays today.
                // For example, from this week's first day, seven days later is past today, so the
                // calendar scrolls to today.
                if (DateUtils.toDayStart(currentDate).before(DateUtils.toWeekStart(DateUtils.toDayStart(selDate)))) {
                    chooseDate = selTime.minusDays(7).toDate();
                } else {
                    Date plusDate = selTime.plusDays(7).toDate();
                    if (!DateUtils.toDayStart(plusDate).after(DateUtils.toDayStart(todayDate))) {
                        chooseDate = plusDate;
                    }
                }
            }
            int[] ymd = DateUtils.toYearMonthDay(chooseDate);
            calendarView.scrollToCalendar(ymd[0], ymd[1], ymd[2]);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_sleep_week_statistics) {
            // Opens the description screen with the "SLEEP_DIARY" key; only the info icon
            // registered in initView reaches this branch.
            Intent intent = new Intent(getContext(), FunctionDescriptionActivity.class);
            intent.putExtra("FUNCTION_DESCRIPTION_KEY", "SLEEP_DIARY");
            getContext().startActivity(intent);
        }
    }

    /** Loads the statistics of the week from start to end (epoch millis as text). */
    public void setDateRange(String start, String end, boolean isSetData) {
        // The first argument is passed to loadData as the user id and the second as the query end
        // time.
        loadData(start, end, isSetData);
    }

    /** Moves the calendar selection one week toward date. */
    public void scrollToDate(Date date, boolean upData) {
        // upData is passed on unchanged; the week step itself is decided in switchWeek.
        switchWeek(date, upData);
    }
}
