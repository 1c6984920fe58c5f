/*
 * Shows one month of sleep records as a range bar chart measured against the user's regular sleep
 * window, with the average sleep per recorded day and the configured window as text.
 * onActivityCreated registers with EventBus and then builds the view state and listeners.
 * onResume, SleepModifyEvent and date changes query the month through ActivityDataRequester; the
 * callback caches the result in sleepInfo and calls refreshSleepData. That method turns each day's
 * records into chart ranges with toRangeList, fills the 31-slot chartDataList and rebuilds the
 * chart in setupChart, which reads the same list and sleepInfo for its marker text. On the Y axis
 * one unit is six hours away from the middle of the window, from -2 to 2.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.hb.devices.bo.SleepInfoDaysBean;
import com.hb.devices.bo.SleepMonitorSection;
import com.hb.devices.bo.SleepTimeBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartRangeViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.SetSleepTimeActivity;
import com.brirenia.elsadex.activitydata.databinding.FragmentRegularSleepMonthBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import app.callback.ResultCallback;
import lib.data.core.manager.ActivityDataRequester;
import lib.data.core.manager.AppSettings;
import core.manager.base.data.ClickFilter;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import lib.app.common.util.ViewUtils;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.TimeRangeFormatter;
import lib.app.common.util.DateUtils;
import lib.app.common.util.ListUtils;
import lib.app.common.util.TimeParser;
import lib.app.common.util.DensityUtils;
import app.core.common.util.math.MathHelper;
import app.platform.display.control.chart.bean.HeartRateRange;
import lib.app.control.view.chart.helper.RangeBarChartHelper;
import app.platform.ui.graph.bean.ChartPointData;
import app.data.model.PlaceholderBean;
import app.core.sleep.data.event.SleepFeelEvent;
import app.core.sleep.data.event.SleepModifyEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class RegularSleepMonthFragment extends BaseFragment {


	/**
	 * Epoch millis of the day whose month is shown; 0 means no date was given, and
	 * initDateSelector then loads the stored first-page date.
	 */
	private long selectedDate;
	private FragmentRegularSleepMonthBinding binding;
	private ResultCallback<SleepInfoDaysBean> dataCallback;
	/**
	 * One slot per day of the month, always 31 slots; a slot holding only (-2,-2) is drawn as an
	 * empty day.
	 */
	private List<List<HeartRateRange>> chartDataList;
	/**
	 * Pager that is told this fragment's view in initView so it can size itself to the content.
	 */
	private WrapContentHeightViewPager viewPager;

	/**
	 * Last non-null query result, kept so buildExtraList and the sticky event can rebuild from it
	 * without a new query.
	 */
	private SleepInfoDaysBean sleepInfo;

	public RegularSleepMonthFragment() {
		this(null);
	}

	/**
	 * A null or empty date leaves selectedDate at 0.
	 */
	public RegularSleepMonthFragment(String date) {
		if (!TextUtils.isEmpty(date)) {
			this.selectedDate = TimeParser.parseMillis(date);
		}
	}


	public void setViewPager(WrapContentHeightViewPager viewPager) {
		this.viewPager = viewPager;
	}

	/**
	 * Every slot gets the same placeholder list instance; this class swaps slots with set and
	 * never adds to a slot's list, so days do not share data.
	 */
	private void resetChartData() {
		chartDataList.clear();
		List<HeartRateRange> dataList = new ArrayList<>();
		dataList.add(new HeartRateRange(-2,-2));
		for (int i = 0; i < 31; i++) {
			chartDataList.add(dataList);
		}
	}


	/**
	 * 刷新睡眠图表
	 *
	 * @param sleepInfoDaysBean
	 */
	private void refreshSleepData(SleepInfoDaysBean sleepInfoDaysBean) {
		// Slots follow the map's iteration order, so the n-th entry fills day slot n; index must
		// stay below 31, the list's size.
		if (!isAdded()) {
			return;
		}

		Map<String, List<SleepTimeBean>> infoMap = sleepInfoDaysBean.infoMap;

		resetChartData();

		int effectiveCount = 0;
		int index = 0;
		for (Map.Entry<String, List<SleepTimeBean>> entry : new ArrayList<>(infoMap.entrySet())) {
			List<SleepTimeBean> sleepTimeBeans = entry.getValue();
			boolean validData = false;
			if (!ListUtils.isEmpty(sleepTimeBeans)) {
				List<HeartRateRange> rangeList = new ArrayList<>();
				for (int i = 0; i < sleepTimeBeans.size(); i++) {
					List<HeartRateRange> list = toRangeList(sleepTimeBeans.get(i));
					// A record counts as data when it gives two ranges or a range other than the
					// (-2,-2) placeholder.
					if (list.size() > 1 || list.get(0).end != -2 || list.get(0).start != -2) {
						validData = true;
					}
					rangeList.addAll(list);

				}
				chartDataList.set(index, rangeList);
			}

			if (validData) {
				effectiveCount++;
			}


			index++;
		}

		List<HeartRateRange> dataList = new ArrayList<>();
		dataList.add(new HeartRateRange(-2,-2));
		// Slots after the last map entry are reset to empty, e.g. a 30-entry month leaves slot 30
		// empty.
		for (int i = index; i < chartDataList.size(); i++) {
			chartDataList.set(i,dataList);
		}
		int sleepTotalTime = sleepInfoDaysBean.totalValue;

		// Averages over days with data only, e.g. totalValue 1500 over three valid days gives 500;
		// with no valid day the raw total is shown.
		if (effectiveCount != 0){
			sleepTotalTime = sleepTotalTime / effectiveCount;
		}


		// Under an hour only minutes are shown; 500 shows as 8 and 20, while 480 hides the minutes
		// and shows only 8.
		if (sleepTotalTime < 60) {
			binding.timeHourValueText.setVisibility(View.GONE);
			binding.timeHourUnitText.setVisibility(View.GONE);

			binding.timeMinuteValueText.setText(String.valueOf(sleepTotalTime));
			binding.timeMinuteValueText.setVisibility(View.VISIBLE);
			binding.timeMinuteUnitText.setVisibility(View.VISIBLE);
		} else {
			binding.timeHourValueText.setVisibility(View.VISIBLE);
			binding.timeHourUnitText.setVisibility(View.VISIBLE);
			binding.timeMinuteValueText.setVisibility(View.VISIBLE);
			binding.timeMinuteUnitText.setVisibility(View.VISIBLE);

			binding.timeHourValueText.setText(String.valueOf(sleepTotalTime / 60));
			// hour holds the leftover minutes, not hours.
			int hour = sleepTotalTime % 60;
			binding.timeMinuteValueText.setText(String.valueOf(hour));

			if (hour == 0) {
				binding.timeMinuteValueText.setVisibility(View.GONE);
				binding.timeMinuteUnitText.setVisibility(View.GONE);
			}
		}

		setupChart();

		binding.monthView.setChartData(sleepInfoDaysBean);

	}


	/**
	 * Builds the marker text per day, in the same map order as refreshSleepData so item n matches
	 * chart slot n. Each day's content has one line per record: clock range, hours and minutes.
	 */
	private List<ChartPointData> buildExtraList() {
		List<ChartPointData> dataList = new ArrayList<>();
		if (sleepInfo != null) {
			String unitHour = TextHelper.builderOf(" ").append(getString(R.string.small_hour)).toString();
			String unitMin = TextHelper.builderOf(" ").append(getString(R.string.minute)).toString();

			String hourUnit = getString(R.string.regular_sleep_defaut_time_total)+ " ";
			int totalHour = 0;
			for (Map.Entry<String, List<SleepTimeBean>> entry : new ArrayList<>(sleepInfo.infoMap.entrySet())) {
				ChartPointData item = new ChartPointData();
				List<SleepTimeBean> sleepTimeBeans = entry.getValue();
				String date = DateUtils.formatDayTitle(DateUtils.parseDayKey(entry.getKey()),true,false);

				String hourString = "";
				if (null != sleepTimeBeans && sleepTimeBeans.size() > 0) {
					String timeContent = "";

					for (SleepTimeBean timeBean : sleepTimeBeans) {

						String startTime = timeBean.startTime;
						String endTime = timeBean.endTime;
						Date startDate = DateUtils.parseTime(startTime, "HH:mm:ss");
						Date endDate = DateUtils.parseTime(endTime, "HH:mm:ss");
						// A record of 95 minutes gives 1 and 35; with 0 leftover minutes the
						// minute text is left out.
						int hour = timeBean.total_sleep_minutes / 60;
						int min = timeBean.total_sleep_minutes % 60;
						String hourString2 = "";
						if (min != 0) {
							hourString2 = TextHelper.concatIntText(min, unitMin);


						}

						timeContent = TextHelper.builderOf(timeContent).append(TimeRangeFormatter.formatRange(startDate, endDate, getContext()))
								.append("  ")
								.append(hour)
								.append(unitHour)
								.append(" ")
								.append(hourString2)
								.append("\n")
								.toString();
						// totalHour adds up minutes across the day's records and is reset after
						// each day.
						totalHour = totalHour + timeBean.total_sleep_minutes;

					}
					hourString = TextHelper.dropLast(timeContent,1, 0);
				}

				int min1 = totalHour % 60;
				String s = "";
				if (min1 != 0) {
					s = TextHelper.concatTextIntText(" ", min1, unitMin);
				}
				// The day total appears in the title only with two or more records, e.g. 300 and
				// 90 minutes give 6 hours 30 minutes.
				if (sleepTimeBeans!= null && sleepTimeBeans.size() > 1){
					item.setTitle(TextHelper.builderOfParts(date, " ", hourUnit).append(totalHour / 60).append(unitHour).append(" ").append(s).toString());
				}else{
					item.setTitle(date);
				}
				item.setContent(hourString);
				dataList.add(item);
				totalHour = 0;
			}
		}

		if (null != chartDataList){
			// Pads the list up to the chart's 31 slots so every bar slot has a marker entry.
			int size = chartDataList.size() - dataList.size();
			if (size > 0){
				// step through the days that have no entry yet
				for (int i = 0; i < size; i = TextHelper.addItemAndStep(dataList, i, 1)) {
				}
			}
		}


		return dataList;
	}

	/**
	 * Label for a right-axis value: the middle time minus six hours per whole unit, since (int)
	 * drops the fraction. With a middle of 03:00, 1 gives 21:00 and -2 gives 15:00.
	 */
	private String formatAxisTime(float value, String timeRangeSecond) {
		String time = timeRangeSecond;
		int startHour = (int) value;
		Date timeDate = DateUtils.parseTime(time, "HH:mm");
		DateTime dt = new DateTime(timeDate);
		DateTime result = dt.plusHours(-startHour * 6);
		return TimeRangeFormatter.formatClock(result.toDate(), getContext());
	}


	/**
	 * Rebuilds the chart from chartDataList and the saved sleep window; called after new data and
	 * when the clock format changes.
	 */
	private void setupChart() {
		binding.barChart.clear();

		//图表左侧显示数据
		ChartRangeViewItem<HeartRateRange> purpleItem = new ChartRangeViewItem<>();
		// yCount 5 with the -2..2 range gives one label per six hours.
		purpleItem.type = 3;
		purpleItem.xCount = chartDataList.size();
		purpleItem.yCount = 5;
		purpleItem.yMaxValue = 2;
		purpleItem.yMinValue = -2;
		purpleItem.extraList = new ArrayList<Object>(buildExtraList());
		purpleItem.highlightEnabled = true;

		SleepMonitorSection section = AppSettings.getSleepMonitorSection();
		int startHour = section.startHour;
		int startMin = section.startMin;
		int endHour = section.endHour;
		int endMin = section.endMin;

		// Only the hours go into middleTime, so the band's center ignores the configured minutes.
		Date time = DateUtils.timeOfDay(startHour, startMin);
		Date time1 = DateUtils.timeOfDay(endHour, endMin);
		String timeFormat = DateUtils.format(time, "HH:mm");
		String timeFormat1 = DateUtils.format(time1, "HH:mm");
		String timeRangeSecond = DateUtils.middleTime(startHour, endHour);

		Float ySecondRangeStart = null;
		Float ySecondRangeEnd = null;

		// Offset in minutes between the middle time and the configured start, mapped below to the
		// same -2..2 scale the bars use.
		int startY1 = DateUtils.minutesBetween(timeRangeSecond, timeFormat, "HH:mm", true);


		// Same six-hour mapping as toRangeList, including the negation; offsets beyond twelve
		// hours fold by one day (-900 and +540 both give -1.5 before rounding).
		if (startY1 >= -1080 && startY1 < -720) {
			ySecondRangeStart = -2 - MathHelper.roundValue((startY1 + 720) / 360f);
		} else if (startY1 < -360) {
			ySecondRangeStart = - TextHelper.divide(startY1, 360);
		} else if (startY1 < 0) {
			ySecondRangeStart = - TextHelper.divide(startY1, 360);
		} else if (startY1 < 360) {
			ySecondRangeStart = - TextHelper.divide(startY1, 360);
		} else if (startY1 < 720) {
			ySecondRangeStart = - TextHelper.divide(startY1, 360);
		} else if (startY1 <= 1080) {
			ySecondRangeStart = 2 - MathHelper.roundValue((startY1 - 720) / 360f);
		} else {
			ySecondRangeStart = 2 - MathHelper.roundValue((startY1 - 720) / 360f);
		}

		purpleItem.ySecondRangeStart = ySecondRangeStart;
		// Same mapping for the configured end time.
		int endY2 = DateUtils.minutesBetween(timeRangeSecond, timeFormat1, "HH:mm", true);

		if (endY2 >= -1080 && endY2 < -720) {
			ySecondRangeEnd = -2 - MathHelper.roundValue((720 + endY2) / 360f);
		} else if (endY2 < -360) {
			ySecondRangeEnd = - TextHelper.divide(endY2, 360);
		} else if (endY2 < 0) {
			ySecondRangeEnd = - TextHelper.divide(endY2, 360);
		} else if (endY2 < 360) {
			ySecondRangeEnd = - TextHelper.divide(endY2, 360);
		} else if (endY2 < 720) {
			ySecondRangeEnd = - TextHelper.divide(endY2, 360);
		} else if (endY2 <= 1080) {
			ySecondRangeEnd = 2 - MathHelper.roundValue((endY2 - 720) / 360f);
		} else {
			ySecondRangeEnd = 2 - MathHelper.roundValue((endY2 - 720) / 360f);
		}

		purpleItem.ySecondRangeEnd = ySecondRangeEnd;
		// -2 and 2 mark the same clock time a day apart, so an end that lands on 2 is moved to
		// the bottom edge. The band then runs to the edge instead of collapsing.
		if (ySecondRangeStart != 2 && ySecondRangeEnd == 2){
			purpleItem.ySecondRangeEnd = -2.0f;
		}
		// The band color also colors the second legend entry.
		purpleItem.rangeSecondBgColorId = R.color._xpopup_content_color;

		purpleItem.dataList = chartDataList;
		purpleItem.itemColorId = R.color.actv_highlight_blue;


		AxisBase xAxis = binding.barChart.getXAxis();
		// leftAxis is the same object as xAxis, so these calls set up the day axis.
		AxisBase leftAxis = xAxis;
		leftAxis.setGranularity(1f);
		leftAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.divider_color));
		leftAxis.setDrawLabels(true);

		AxisBase axisRight = binding.barChart.getAxisRight();


		axisRight.enableGridDashedLine(
				DensityUtils.dp2px(2),
				DensityUtils.dp2px(2),
				0
		);
		// Forcing exactly five labels puts them on -2, -1, 0, 1 and 2.
		axisRight.setLabelCount(purpleItem.yCount, true);

		Legend legend = binding.barChart.getLegend();
		List<LegendEntry> legendEntries = new ArrayList<>();
		// Legend entries are custom so they show the bar color and the band color rather than the
		// data sets.
		legendEntries.add(new LegendEntry(this.getContext().getString(R.string.real_sleep), Legend.LegendForm.CIRCLE, DensityUtils.dp2px(3), DensityUtils.dp2px(1), null, this.getContext().getResources().getColor(R.color.color_1A8DFF)));
		legendEntries.add(new LegendEntry(this.getContext().getString(R.string.set_regular_sleep), Legend.LegendForm.CIRCLE, DensityUtils.dp2px(3), DensityUtils.dp2px(1), null, this.getContext().getResources().getColor(purpleItem.rangeSecondBgColorId)));
		legend.setCustom(legendEntries);

		legend.setForm(Legend.LegendForm.CIRCLE);
		legend.setTextSize(10.0f);
		legend.setFormSize(DensityUtils.dp2px(3));
		legend.setXEntrySpace(DensityUtils.dp2px(17));
		legend.setFormToTextSpace(DensityUtils.dp2px(2));
		legend.setTextColor(Color.WHITE);
		legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
		legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
		legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
		legend.setDrawInside(false);
		legend.setYOffset(DensityUtils.dp2px(4));

		// The helper reads purpleItem when built, so every field above must be set first.
		RangeBarChartHelper chartHelper = new RangeBarChartHelper(getContext(), binding.barChart, purpleItem);

		chartHelper.setBarWidth(0.3f);
		chartHelper.apply();
		chartHelper.setBaseValue(-2);

		legend.setEnabled(true);

		binding.barChart.getXAxis().setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
		binding.barChart.getAxisRight().setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
		// 设置默认的X轴与底部距离为6dp
		binding.barChart.setExtraBottomOffset(DensityUtils.dp2px(6));
		// Day labels appear only for 1 and multiples of 7, e.g. 1, 7, 14, 21 and 28.
		xAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				int valueInt = (int) value;
				if (valueInt % 7 == 0) {
					return String.valueOf(valueInt);
				} else if (valueInt == 1) {
					return "1";
				} else {
					return "";

				}
			}
		});

		// The formatter keeps the timeRangeSecond of this call, so labels follow the sleep window
		// only after setupChart runs again.
		axisRight.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				return formatAxisTime(value, timeRangeSecond);
			}
		});
		ChartMarkerView chartMarkerView = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 1, binding.barChart);
		binding.barChart.setMarker(chartMarkerView);
		binding.barChart.setExtraTopOffset(66.0f);
	}


	/**
	 * Shows 0 minutes and the window text before any query returns.
	 */
	private void resetTotalViews() {
		binding.timeMinuteValueText.setText("0");
		binding.timeMinuteUnitText.setText(getString(R.string.minute));
		updateSleepTimeText();
	}


	/**
	 * 初始化日期选择相关UI
	 */
	private void initDateSelector() {
		// The earliest date allowed is the stored value plus 31 days; with nothing stored that is
		// 31 days after the epoch.
		long timeRange = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0) + TimeUnit.DAYS.toMillis(31);
		Logger.logMessage("initLeftRightPlusMinusView1111 " + timeRange + "::" + DateUtils.dayStart(new Date(timeRange)).getTime());


		if (selectedDate == 0) {
			selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
		}


		binding.leftRightPlusMinusView.setInputDate(DateUtils.dayStart(new Date(selectedDate)));
		binding.leftRightPlusMinusView.setMinDate(DateUtils.dayStart(new Date(timeRange)));

		// The statistics view receives the month bounds as epoch-milli strings.
		long start = DateUtils.monthStart(DateUtils.dayStart(new Date(selectedDate))).getTime();
		long end = DateUtils.monthEnd(DateUtils.dayStart(new Date(selectedDate))).getTime();
		binding.monthStatisticsView.setDateRange(TextHelper.concatLongText(start,""),"" + end);
	}

	/**
	 * Shows the regular sleep window and its length, with 23:00–07:00 and 8 hours as the fallback.
	 */
	private void updateSleepTimeText() {
		SleepMonitorSection section = AppSettings.getSleepMonitorSection();
		boolean is24Hours = DateUtils.is24HourFormat();
		String format = "HH:mm";

		String sleepTotalTime = "";
		if (null != section) {
			int startHour = section.startHour;
			int startMin = section.startMin;
			int endHour = section.endHour;
			int endMin = section.endMin;


			// Both hours at 0 is treated as no setting and uses the same fallback as a missing
			// section.
			if (startHour == 0 && endHour == 0) {
				String hour = "8";
				// In 12-hour format a space goes before the number.
				if (!is24Hours) {
					hour = " " + hour;
				}
				Date start = DateUtils.parseTime("23:00", format);
				Date end = DateUtils.parseTime("07:00", format);
				binding.regularSleepTimeText.setText(TimeRangeFormatter.formatClock(start, getContext()) + "-" + TimeRangeFormatter.formatClock(end, getContext()));
				binding.regularSleepTimeTipText.setText(TextHelper.builderOf("(").append(getString(R.string.total)).append(hour).append(getString(R.string.small_hour)).append(")").toString());
			} else {
				long millionStart = DateUtils.timeOfDay(startHour, startMin).getTime();
				long millionEnd = DateUtils.timeOfDay(endHour, endMin).getTime();

				Date endDate = new Date(millionEnd);
				Date startDate = new Date(millionStart);
				binding.regularSleepTimeText.setText(TimeRangeFormatter.formatRange(startDate, endDate, getContext()));
				Date addEndDate = endDate;
				// An end at or before the start means the window crosses midnight, e.g.
				// 23:00–07:00 becomes 8 hours; equal times give 24 hours.
				if (startDate.after(endDate) || startDate.equals(endDate)) {
					addEndDate = TextHelper.addHours(endDate, 24);
				}
				long diff = DateUtils.durationBetween(startDate, addEndDate);
				sleepTotalTime = TimeRangeFormatter.formatDuration(diff, getContext());
				if (!is24Hours) {
					sleepTotalTime = TextHelper.concatText(" ", sleepTotalTime);
				}


				binding.regularSleepTimeTipText.setText(TextHelper.builderOf("(").append(getString(R.string.total)).append(sleepTotalTime).append(")").toString());
			}
		} else {
			String hour = "8";
			if (!is24Hours) {
				hour = " " + hour;
			}
			Date start = DateUtils.parseTime("23:00", format);
			Date end = DateUtils.parseTime("07:00", format);
			binding.regularSleepTimeText.setText(TimeRangeFormatter.formatClock(start, getContext()) + "-" + TimeRangeFormatter.formatClock(end, getContext()));
			binding.regularSleepTimeTipText.setText(TextHelper.builderOf("(").append(getString(R.string.total)).append(hour).append(getString(R.string.small_hour)).append(")").toString());

		}

	}

	/**
	 * Maps one record to one or two ranges on the -2..2 axis. A record that wraps past an edge of
	 * the axis is split into two bars, and a record missing a time becomes the (-2,-2)
	 * placeholder.
	 */
	private List<HeartRateRange> toRangeList(SleepTimeBean sleepTimeBean) {
		List<HeartRateRange> rangeList = new ArrayList<>();
		HeartRateRange heartRateRange2 = new HeartRateRange(-2,-2);

		String sleepTimeString = sleepTimeBean.startTime;
		String wakeUpTimeString = sleepTimeBean.endTime;

		if (!TextUtils.isEmpty(sleepTimeString) && !TextUtils.isEmpty(wakeUpTimeString)) {
			SleepMonitorSection section = AppSettings.getSleepMonitorSection();
			// The middle time comes from the current sleep window, so stored records move on the
			// axis when the window changes.
			String timeRange = DateUtils.middleTime(section.startHour, section.endHour);
			int startY = DateUtils.minutesBetween(timeRange, sleepTimeString, "HH:mm", true);


			// Within ±720 minutes the value is the negated offset in six-hour units, e.g. 180
			// gives -0.5.
			if (startY >= -1080 && startY < -720) {
				heartRateRange2.setStart(-2 - MathHelper.roundValue((startY + 720) / 360f));
			} else if (startY < -360) {
				heartRateRange2.setStart(- TextHelper.divide(startY, 360));
			} else if (startY < 0) {
				heartRateRange2.setStart(- TextHelper.divide(startY, 360));
			} else if (startY < 360) {
				heartRateRange2.setStart(- TextHelper.divide(startY, 360));
			} else if (startY < 720) {
				heartRateRange2.setStart(- TextHelper.divide(startY, 360));
			} else if (startY <= 1080) {
				heartRateRange2.setStart(2 - MathHelper.roundValue((startY - 720) / 360f));
			} else {
				heartRateRange2.setStart(2 - MathHelper.roundValue((startY - 720) / 360f));
			}


			float min = heartRateRange2.start;

			int endY = DateUtils.minutesBetween(timeRange, wakeUpTimeString, "HH:mm", true);

			if (endY >= -1080 && endY < -720) {
				heartRateRange2.setEnd(-2 - MathHelper.roundValue((endY + 720) / 360f));
			} else if (endY < -360) {
				heartRateRange2.setEnd(- TextHelper.divide(endY, 360));
			} else if (endY < 0) {
				heartRateRange2.setEnd(- TextHelper.divide(endY, 360));
			} else if (endY < 360) {
				heartRateRange2.setEnd(- TextHelper.divide(endY, 360));
			} else if (endY < 720) {
				heartRateRange2.setEnd(- TextHelper.divide(endY, 360));
			} else if (endY <= 1080) {
				heartRateRange2.setEnd(2 - MathHelper.roundValue((endY - 720) / 360f));
			} else {
				heartRateRange2.setEnd(2 - MathHelper.roundValue((endY - 720) / 360f));
			}

			float max = heartRateRange2.end;


			// Same edge rule as the band in setupChart, applied to each record.
			if (min != 2 && max == 2){
				heartRateRange2.setEnd(-2);
				max = heartRateRange2.end;

			}



			// A start below the end means the bar wraps: start 1 and end 1.5 give (1,-2) and
			// (2,1.5), one bar to the bottom edge and one from the top.
			if (min < max){
				HeartRateRange heartRateRange1 = new HeartRateRange(-2,-2);
				heartRateRange1.setStart(2);
				heartRateRange1.setEnd(heartRateRange2.end);
				heartRateRange2.setEnd(-2);
				rangeList.add(0,heartRateRange2);
				rangeList.add(1,heartRateRange1);
			}else{
				rangeList.add(0,heartRateRange2);

			}
		} else {
			heartRateRange2.setStart(-2);
			heartRateRange2.setEnd(-2);
			rangeList.add(0,heartRateRange2);


		}


		return rangeList;
	}

	@Override
	public String getScreenName() {
		return null;
	}


	/**
	 * Each call replaces the callback; null results are ignored, so the chart keeps the previous
	 * month's data.
	 */
	private void initData() {
		dataCallback = new ResultCallback<SleepInfoDaysBean>() {
			@Override
			public void onResult(SleepInfoDaysBean sleepInfoDaysBean) {
				if (sleepInfoDaysBean != null) {
					sleepInfo = sleepInfoDaysBean;
					refreshSleepData(sleepInfoDaysBean);
				}
			}
		};

		ActivityDataRequester.querySleepDays(DateUtils.firstDayOfMonth(new Date(selectedDate)), DateUtils.lastDayOfMonth(new Date(selectedDate)), dataCallback);
	}

	private void initEvent() {
		binding.leftRightPlusMinusView.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
			@Override
			public void onDateChanged(Date date, int flag) {
				selectedDate = date.getTime();
				// Re-queries the new month with the same callback, which then updates the chart.
				ActivityDataRequester.querySleepDays(DateUtils.firstDayOfMonth(date), DateUtils.lastDayOfMonth(date), dataCallback);
				Logger.logTagged("SleepMonthStatisticsView000" + DateUtils.monthStart(date).getTime() ,"" + DateUtils.monthEnd(date).getTime());
				binding.monthStatisticsView.setDateRange("" + DateUtils.monthStart(date).getTime(), "" + DateUtils.monthEnd(date).getTime());
				// Only flag 1 scrolls the calendar view.
				binding.monthStatisticsView.setScrollCalender(flag == 1);
			}

		});

		binding.sleepActvToSetLayout.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick() {
				// Adds a fast-click check on top of the single-click listener.
				if (ClickFilter.isFastClick(true)) {
					return;
				}
				// Request code 1; onActivityResult refreshes the window text whatever the code or
				// result.
				startActivityForResult(new Intent(getContext(), SetSleepTimeActivity.class), 1);

			}
		});
	}

   // 初始化控件
	private void initView() {
		// Position 2 is the slot this fragment has in the pager.
		if (null != viewPager){
			viewPager.setViewForPosition(getView(),2);

		}
		initDateSelector();
		resetTotalViews();
		// Must exist before refreshSleepData runs; initData runs from onResume, which comes after
		// onActivityCreated.
		chartDataList = new ArrayList<List<HeartRateRange>>();
		List<HeartRateRange> dataList = new ArrayList<>();
		dataList.add(new HeartRateRange(-2,-2));

		for (int i = 0; i < 31; i++) {
			chartDataList.add(dataList);
		}
		ViewUtils.applyDigitFont(getContext(), binding.timeHourValueText);
		ViewUtils.applyDigitFont(getContext(), binding.timeMinuteValueText);

		binding.contentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping outside the chart clears the selected bar and its marker.
				binding.barChart.highlightValue(-1,-1,-1,-1);
			}
		});
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_regular_sleep_month, container, false);
		Logger.logMessage("RegularSleepWeekFragment onCreateView");
		return binding.getRoot();
	}

	/**
	 * Rebuilds the chart so the axis labels switch between 12- and 24-hour format.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
		setupChart();
	}


	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The check stops a second registration if this method runs again for the same instance.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// initView comes first because initEvent sets listeners on views that initView has set up.
		initView();
		initEvent();
	}

	@Override
	public void onDestroy() {
		// After this, isAdded() is false, so a late query result returns early in refreshSleepData
		// before touching the cleared binding.
		super.onDestroy();
		dataCallback = null;
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

		binding = null;
		dataCallback = null;
		chartDataList = null;
		viewPager = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Querying on every resume picks up records edited on other screens.
		initData();
		updateSleepTimeText();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		updateSleepTimeText();
		Logger.logTagged("RegularSleepWeekFragment", "onActivityResult");
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSleepModify(SleepModifyEvent event) {
		initData();
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSleepFeelEventEvent(SleepFeelEvent event) {
		// Reloads the stored first-page date and moves the statistics view to that month; the
		// chart data is not queried again.
		selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
		long start = DateUtils.monthStart(DateUtils.dayStart(new Date(selectedDate))).getTime();
		long end = DateUtils.monthEnd(DateUtils.dayStart(new Date(selectedDate))).getTime();
		Logger.logMessage(TextHelper.builderOf("onSleepFeelEventEvent:").append(selectedDate).append(":::").append(start).append("::").append(end).toString());
		binding.monthStatisticsView.setDateRange(TextHelper.concatLongText(start,""),"" + end);
	}
	/**
	 * Sticky events are also delivered at registration, before initView; on a new instance
	 * sleepInfo is still null, so nothing touches the chart too early.
	 */
	@Subscribe(sticky = true)
	public void onSetRegularSleepTimeEvent(PlaceholderBean event) {
		if (null !=sleepInfo){
			refreshSleepData(sleepInfo);
		}
	}
}
