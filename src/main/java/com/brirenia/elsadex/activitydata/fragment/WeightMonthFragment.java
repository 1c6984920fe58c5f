/*
 * Shows one month of daily weights for the logged-in or a chosen member account, with a line
 * chart, the month's average, and the latest weight with its BMI. Once the activity exists, the
 * page reads the start date from MMKV, builds the callback and asks CommonUtils for the month
 * selected in the picker. Each result goes through showDailyWeight, which pads the values to 31
 * days and sets the average before drawWeightChart renders the chart and fills the value and BMI
 * text. EventBus events for weight assignment and member switching re-run the same query with the
 * current uid and selectedDate.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hb.scale.bo.DailyWeightInfoBean;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartLineViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightMonthBinding;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import app.core.base.parse.DataParser;
import app.account.AccountManager;
import lib.data.core.manager.AppSettings;
import base.app.data.AppConfig;
import app.log.Logger;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.ListUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.UnitConverter;
import app.data.model.SleepDataHolder;
import app.data.model.AccountHolder;
import app.weight.chart.WeightLineChartHelper;
import app.device.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Monthly weight page.
 */
public class WeightMonthFragment extends BaseFragment {

    public static final String TAG = "WeightMonthFragment";
    private FragmentWeightMonthBinding binding;
    /**
     * Month being shown; set from MMKV in initDate and replaced by the picker callback, and only
     * its year and month reach the query.
     */
    private Date selectedDate;
    /**
     * One value per day, where 0 means no record; drawWeightChart may replace it with a scaled
     * copy, and showDailyWeight clears it before refilling.
     */
    private List<Float> weightValues;
    private long firstPageDate;
    private WrapContentHeightViewPager viewPager;
    /**
     * Account height used for BMI; 0 makes every BMI field show "--".
     */
    private float height;
    private ResultCallback<DailyWeightInfoBean> dataCallback;
    // "-1" queries the logged-in account
    private String uid = "-1";

    /**
     * Without a pager, initView skips registering the root view with it.
     */
    public WeightMonthFragment() {
        this(null);
    }

    public WeightMonthFragment(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
        // Registration happens at construction and is undone in onDestroy, so events can reach the
        // page before its views exist.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void showDailyWeight(DailyWeightInfoBean dailyWeightInfoBean) {
        // The query answers asynchronously and can arrive after the fragment is detached, when
        // getString and the binding can no longer be used.
        if (!isAdded()) {
            return;
        }
        Map<String, Float> map = dailyWeightInfoBean.itemValues;
        ArrayList<Map.Entry<String, Float>> list = new ArrayList<>(map.entrySet());

        weightValues.clear();
        // Number of days that have a weight value
        int num = 0;
        for (Map.Entry<String, Float> entry : list) {
            weightValues.add(entry.getValue());
            if (entry.getValue() != 0f) {
                num++;
            }
        }
        // The padding bound uses this size taken before padding, so a month with 28 entries gets 3
        // more slots and the chart always has at least 31 points.
        int size = weightValues.size();
        // Pad the month to 31 days
        for (int i = 0; i < 31 - size; i = TextHelper.appendZero(0F, weightValues, i, 1)) {
        }
        // The bean's weight is treated as a sum over the recorded days: 180 kg over 3 non-zero
        // days gives an average of 60, while with no recorded days it stays as given.
        float weight = dailyWeightInfoBean.weight;
        if (num != 0) {
            weight = weight / num;
        }
        if (AppSettings.getUnit().weight == 0) {
            binding.checkMonthValueText.setText(String.format("%.2f", weight));
            binding.checkMonthUnitText.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.checkMonthValueText.setText("" + UnitConverter.kgToLb(weight));
            binding.checkMonthUnitText.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }
        // A zero average overrides the number set above with "--", but the unit label stays.
        if (weight == 0f) {
            binding.weekLayout.setBackground(null);
            binding.checkMonthValueText.setText("--");
        } else {
            binding.weekLayout.setBackgroundResource(R.color.color_2632D74B);
        }
        // Draw
        drawWeightChart();
    }

    /**
     * Obtain weight data
     */
    private void requestWeightData() {
        // Uses the current uid, so after a member switch the same call loads that member's month.
        CommonUtils.queryDailyWeightByYearMonth(uid, DateUtils.getYear(selectedDate),
                DateUtils.getMonth(selectedDate), dataCallback);
    }

    /**
     * Used before the first result arrives so the header shows a placeholder in the current unit.
     */
    private void resetWeightText() {
        binding.checkMonthValueText.setText("--");
        if (AppSettings.getUnit().weight == 0) {
            binding.checkMonthUnitText.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.checkMonthUnitText.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }
    }

    private void initDate() {
        // Both dates come from MMKV's default store; a missing first-page date yields a Date at 0
        // ms, which the picker then shows.
        long minimumDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        firstPageDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);
        this.selectedDate = new Date(firstPageDate);
        binding.weightPicker.setInputDate(DateUtils.toInputDate(this.selectedDate));
        TextHelper.setMinDate(minimumDate, binding.weightPicker);
    }

    /**
     * Draws the monthly weight chart
     */
    private void drawWeightChart() {
        // Clearing first drops the previous month's data so a shorter month does not keep old
        // points.
        binding.weightMonthChart.clear();
        ChartLineViewItem<Float> chartLineViewItem = new ChartLineViewItem<>();

        chartLineViewItem.xCount = weightValues.size();
        // Y axis label count
        chartLineViewItem.yCount = 4;
        // Line color
        chartLineViewItem.itemColorId = getContext().getColor(R.color.color_32D74B);
        // Enable dot draws
        chartLineViewItem.isHaveCircle = true;
        // Point color
        chartLineViewItem.circleColorId = getContext().getColor(R.color.white);
        // Point size
        chartLineViewItem.circleRadius = DensityUtils.dpToPx(2.0F);
        // Highlight color
        chartLineViewItem.highLightColor = getContext().getColor(R.color.color_32D74B);

        UnitBean unitBean = AppSettings.getUnit();
        // Kept in kilograms before any pound scaling, because the BMI below must use the kilogram
        // value.
        ArrayList<Float> originalValues = new ArrayList<>(weightValues);
        if (unitBean.weight != 0) {
            //LB
            weightValues =
                    ChartDataUtils.scaleList(weightValues,
                            2.2046244F, 1);
        }
        // Padded empty days are 0, so the minimum is 0 whenever any day lacks a record, and the
        // axis then starts at 0.
        Float weightMaxValue = Collections.max(weightValues);

        Float weightMinValue = Collections.min(weightValues);

        // An all-empty month still gets an axis from 0 to 3; otherwise 3 is added above the peak
        // before AxisUtils rounds it up.
        if (weightMaxValue <= 0) {
            chartLineViewItem.yMaxValue = 3;
        } else {
            chartLineViewItem.yMaxValue = AxisUtils.ceilAxisMax(weightMaxValue + 3f);

        }
        if (weightMinValue < 3) {
            chartLineViewItem.yMinValue = 0;
        } else {
            // Leaves 3 units below the lowest value, truncated, so a minimum of 60.4 starts the
            // axis at 57.
            chartLineViewItem.yMinValue = (int) (weightMinValue - 3);
        }
        chartLineViewItem.dataList = weightValues;
        // Draw chart
        new WeightLineChartHelper(getActivity(), binding.weightMonthChart, chartLineViewItem).renderChart();
        // Enable drag
        binding.weightMonthChart.setDragEnabled(true);
        // Highlight while dragging
        binding.weightMonthChart.setHighlightPerDragEnabled(true);
        // X Axis settings
        binding.weightMonthChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int id = (int) value;
                String day = "";
                // Labels only days 1, 7, 14, 21 and 28, keeping 31 points readable; any other
                // value returns an empty label.
                if (id % 7 == 0) {
                    day = String.valueOf(id);
                } else if (id == 1) {
                    day = "1";
                }
                return day;
            }
        });
        // Y Axis settings
        binding.weightMonthChart.getAxisRight().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberFormatUtils.formatInt((int) value);
            }
        });
        // Point Click monitor
        binding.weightMonthChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                float value = e.getY();
                String yValue;
                String bmi;
                // Selecting an empty padded day blanks both fields and removes the highlight
                // background.
                if (value <= 0) {
                    binding.monthValueText.setText("--");

                    binding.monthBmiText.setText("--");
                    binding.weekLayout.setBackground(null);
                } else {
                    if (unitBean.weight == 0) {
                        //KG
                        yValue = TextHelper.formatText("%.2f", new Object[]{value}, new StringBuilder(), "");
                    } else {
                        yValue = TextHelper.formatNumber(value, 1, new StringBuilder(), "");
                    }

                    binding.weekLayout.setBackgroundResource(R.color.color_2632D74B);
                    // Showcase Weight Data
                    binding.monthValueText.setText(yValue);

                    // Chart x values start at 1, so day x is index x - 1 in the list.
                    if (height != 0) {
                        if (originalValues != null && originalValues.size() > 0) {
                            // Display BMI Value
                            float v = originalValues.get((int) (e.getX() - 1));
                            // Dividing by height squared over 10000 turns a centimetre height into
                            // square metres: with height 170 that is 2.89, and 65 kg gives about
                            // 22.49.
                            bmi = NumberFormatUtils.formatFloat(v / (height * height / 10000f));
                            binding.monthBmiText.setText(bmi);
                        } else {
                            binding.monthBmiText.setText("--");
                        }
                    } else {
                        binding.monthBmiText.setText("--");
                    }
                }

                // Mark the selected point
                ILineDataSet dataSet = binding.weightMonthChart.getLineData().getDataSetByIndex(0);
                // Every entry's data flag is rewritten, so only the tapped point, and only if it
                // has a value, stays flagged as selected.
                for (int i = 0; i < dataSet.getEntryCount(); i++) {
                    Entry chartEntry = dataSet.getEntryForIndex(i);
                    if (i == (int) (e.getX() - 1) && chartEntry.getY() > 0) {
                        // Display the selected point color
                        chartEntry.setData(Boolean.TRUE);
                    } else {
                        // Display the unchecked point color
                        chartEntry.setData(Boolean.FALSE);
                    }
                }
            }

            @Override
            public void onNothingSelected() {}
        });
        //Show the most recent weight
        if (ListUtils.isNotEmpty(originalValues)) {
            // Walks back from the last day and stops at the first recorded weight, so the header
            // shows the month's latest value.
            for (int i = originalValues.size() - 1; i >= 0; i--) {
                float weight = originalValues.get(i);
                String yValue1;
                String bmi1;
                if (weight > 0) {
                    if (unitBean.weight == 0) {
                        //KG
                        yValue1 = TextHelper.formatText("%.2f", new Object[]{weight}, new StringBuilder(), "");
                    } else {
                        // In pounds the display reads the scaled list at the same index, while the
                        // BMI still uses the kilogram value.
                        yValue1 = TextHelper.formatNumber(weightValues.get(i), 1, new StringBuilder(), "");
                    }
                    binding.monthValueText.setText(yValue1);

                    if (height != 0) {
                        // Show bmi values
                        bmi1 = NumberFormatUtils.formatFloat(weight / (height * height / 10000f));
                        binding.monthBmiText.setText(bmi1);
                        return;
                    }
                    binding.monthBmiText.setText("--");
                    return;
                }
                // Each empty day written over on the way back resets the text, so a month with no
                // record ends with "--" in both fields.
                binding.monthValueText.setText("--");

                binding.monthBmiText.setText("--");
            }
        }
    }

    private void initData() {
        // Logged and shown only when non-null, so a null result leaves the page's previous
        // content.
        dataCallback = new ResultCallback<DailyWeightInfoBean>() {
            @Override
            public void onResult(DailyWeightInfoBean dailyWeightInfoBean) {
                if (dailyWeightInfoBean != null) {
                    ErrorLogger.log(TAG, dailyWeightInfoBean);
                    showDailyWeight(dailyWeightInfoBean);
                }
            }
        };
        // selectedDate and weightValues must already be set by initView, since the query reads the
        // date and the callback fills the list.
        requestWeightData();
        AccountBean accountBean = AppConfig.getInstance().getCurrentAccount();
        if (accountBean != null) {
            // With no current account the height stays 0 and BMI shows "--".
            height = accountBean.height;
        }
    }

    private void initEvent() {
        binding.weightPicker.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int method) {
                // Every picker change reloads the month; the method argument is not used.
                selectedDate = date;
                requestWeightData();
            }
        });
    }

    private void initView() {
        if (viewPager != null) {
            // Index 2 is the slot this page takes in the pager's height measurement.
            viewPager.setViewForPosition(getView(), 2);
        }
        initDate();
        resetWeightText();
        weightValues = new ArrayList<>();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView creates the list and date that initData's query and callback
        // rely on, and the picker callback is attached last.
        initView();
        initData();
        initEvent();
    }

    /**
     * A weight record was assigned to an account
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignWeightForAccountEvent(SleepDataHolder assignWeightEvent) {
        if (assignWeightEvent != null && assignWeightEvent.dataBean != null) {
            // Only the month of the event date is compared with selectedDate, so a record for
            // another month leaves the shown data alone.
            long eventLongDate = DataParser.parseTimestamp(assignWeightEvent.dataBean.date);
            Date eventDate = new Date(eventLongDate);
            TextHelper.logMessage("\u6536\u5230\u5206\u914d\u4f53\u91cd\u7ed9\u8d26\u53f7\u7684\u901a\u77e5---WeightMonthFragment---eventDate- ",
                    DateUtils.formatDateTime(eventDate));
            // The data is reloaded only when the assigned record falls in the same month as
            // selectedDate. Events without data always trigger a reload.
            boolean sameDay = DateUtils.isSameMonth(eventDate,selectedDate);
            if (sameDay) {
                requestWeightData();
            }
        } else {
            // An event without a data bean still reloads, since its month cannot be checked.
            if (assignWeightEvent != null) {
                requestWeightData();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_weight_month, container,false);
        Logger.debug(TAG, "onCreateView");
        return binding.getRoot();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the callback and pager releases them; a query already sent keeps its own
        // reference, and showDailyWeight's isAdded check covers a late answer.
        dataCallback = null;
        viewPager = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The member account was switched
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchMemberAccountEvent(AccountHolder switchMemberEvent) {
        if (switchMemberEvent != null) {
            Logger.info("\u6536\u5230\u5207\u6362\u8d26\u53f7\u7684\u901a\u77e5---WeightMonthFragment---- ");
            // The switched account's height replaces the old one at once, so the next BMI uses it.
            String uid = switchMemberEvent.account.uid;
            this.height = switchMemberEvent.account.height;
            // The logged-in account's own uid is stored as "-1", matching the field's default,
            // while any other member is queried by its uid.
            if (uid.equals(AccountManager.getCurrentUid())) {
                this.uid = "-1";
            } else {
                this.uid = uid;
            }
            requestWeightData();
        }
    }

    @Override
    public String getScreenName() {
        // No screen name is reported for this page.
        return null;
    }
}
