/*
 * Shows one week of daily weight readings: an average in the header, a seven-point line chart, and
 * the weight and BMI of the latest or tapped day. onActivityCreated restores the selected date,
 * sets up seven zero slots, issues a query and hooks the date picker so each change queries again.
 * Query results reach dataCallback, which hands them to bindWeightResult; that fills weightList,
 * writes the average and calls renderChart. EventBus events for weight assignment and account
 * switches query again, using currentUid and height shared with the query and BMI code.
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
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hb.scale.bo.DailyWeightInfoBean;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartLineViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightWeekBinding;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import com.github.mikephil.charting.formatter.ValueFormatter;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import app.core.base.parse.DataParser;
import app.account.AccountManager;
import lib.data.core.manager.AppSettings;
import base.app.data.AppConfig;
import app.log.Logger;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.ListUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.UnitConverter;
import app.chart.format.ListLabelFormatter;
import app.weight.chart.WeightLineChartHelper;
import app.data.model.SleepDataHolder;
import app.data.model.AccountHolder;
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
 * 周体重
 */
public class WeightWeekFragment extends BaseFragment {
    /**
     * Used as the tag when query results are logged through ErrorLogger.
     */
    public static final String TAG = "WeightWeekFragment";
    private FragmentWeightWeekBinding binding;
    /**
     * Date whose week is shown; restored from MMKV at start, then replaced by each date-picker
     * change.
     */
    private Date selectedDate;
    /**
     * Seven per-day values, where zero means no reading; bindWeightResult writes kilograms, and in
     * pound mode renderChart swaps in a converted list whose slots the next result overwrites.
     */
    private List<Float> weightList;
    /**
     * BMI divides it by 10000 after squaring, so it is treated as centimetres; zero makes BMI show
     * "--".
     */
    private float height;

    private long firstPageDate;
    /**
     * "-1" is sent when the switched-to account is the signed-in one; any other member's uid is
     * sent as is.
     */
    private String currentUid = "-1";
    private ResultCallback<DailyWeightInfoBean> dataCallback;
    private WrapContentHeightViewPager viewPager;

    public WeightWeekFragment() {
        this(null);
    }

    /**
     * Registers here and unregisters in onDestroy; the isRegistered check matters because EventBus
     * throws when one subscriber is registered twice.
     */
    public WeightWeekFragment(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_weight_week, container, false);
        Logger.logDebug("WeightWeekFragment onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first: it creates weightList, which bindWeightResult writes into by
        // index.
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        // Null results are dropped, leaving the current chart and texts in place.
        dataCallback = new ResultCallback<DailyWeightInfoBean>() {
            @Override
            public void onResult(DailyWeightInfoBean dailyWeightInfoBean) {
                if (dailyWeightInfoBean == null)
                    return;
                ErrorLogger.log(TAG, dailyWeightInfoBean);
                bindWeightResult(dailyWeightInfoBean);
            }
        };
        queryWeightData();
        AccountBean accountBean = AppConfig.getInstance().getAccountBean();
        if (accountBean != null) {
            height = accountBean.height;
        }
    }

    private void initEvent() {
        binding.lrpmFgWeightWeek.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int type) {
                // The picker only changes the date; the display changes once dataCallback receives
                // the new week.
                selectedDate = date;
                queryWeightData();
            }
        });
    }

    private void initView() {
        if (viewPager != null) {
            // Gives the pager this fragment's view for page index 1.
            viewPager.setViewForPosition(getView(), 1);
        }
        restoreSelectedDate();
        resetWeightDisplay();
        weightList = new ArrayList<>();
        // One slot per day of the week, all zero until a result arrives.
        for (int i = 0; i < 7; i++) {
            weightList.add(0.0f);
        }
    }

    private void bindWeightResult(DailyWeightInfoBean dailyWeightInfoBean) {
        // A result may land after the fragment is detached, where getString would throw.
        if (!isAdded()) return;
        Map<String, Float> mmap = dailyWeightInfoBean.itemValues;
        int i = 0;
        int number = 0;
        // Slot i takes the i-th entry in the map's iteration order, so day order depends on the
        // map; more than seven entries would throw IndexOutOfBoundsException.
        ArrayList<Map.Entry<String, Float>> listEntry = new ArrayList<>(mmap.entrySet());
        for (Map.Entry<String, Float> subscribe : listEntry) {
            weightList.set(i, subscribe.getValue());
            i++;
            if (subscribe.getValue() != 0)
                number++;
        }
        // Zeroes slots past the last entry so values from a previous week do not linger.
        while (i < weightList.size()) {
            weightList.set(i, 0.0f);
            i++;
        }
        // Average over days with a reading: weight 210 with three non-zero days gives 70.00. With
        // no such days the total is kept as is.
        float weight = dailyWeightInfoBean.weight;
        if (number != 0) {
            weight = weight / number;
        }
        // Unit weight 0 means kilograms; any other value shows pounds via UnitConverter.
        if (AppSettings.getUnitBean().weight == 0) {
            binding.tvFgCheckWeightWeekValue.setText(String.format("%.2f", weight));
            binding.tvFgCheckWeightWeekUnit.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.tvFgCheckWeightWeekValue.setText(UnitConverter.kgToLb(weight) + "");
            binding.tvFgCheckWeightWeekUnit.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }
        // A zero average overrides the text set above with "--", in either unit.
        if (weight == 0) {
            binding.rlWeightWeek.setBackground(null);
            binding.tvFgCheckWeightWeekValue.setText("--");
        } else
            binding.rlWeightWeek.setBackgroundResource(R.color.color_2632D74B);
        renderChart();
    }

    private void queryWeightData() {
        String currentDate = TextHelper.getCurrentDateText(); //当前日期
        // For the current week the range runs from this week's start to the text from
        // getQueryEndDateText; any other week is queried from its first to last day.
        if (TextHelper.isInCurrentWeek(selectedDate, currentDate)) {
            Date startDate = new Date();
            startDate = DateUtils.getWeekStart(startDate); //所在周的起始日
            CommonUtils.queryDailyWeight(currentUid, DateUtils.formatDate(startDate), TextHelper.getQueryEndDateText(), dataCallback);
        } else {
            Date startDate = DateUtils.getWeekStart(selectedDate);
            Date endDate = DateUtils.getWeekEnd(selectedDate);
            CommonUtils.queryDailyWeight(currentUid, DateUtils.formatDate(startDate), DateUtils.formatDate(endDate), dataCallback);
        }

    }

    private void resetWeightDisplay() {
        binding.tvFgCheckWeightWeekValue.setText("--");
        if (AppSettings.getUnitBean().weight == 0) {
            binding.tvFgCheckWeightWeekUnit.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.tvFgCheckWeightWeekUnit.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }
    }

    private void restoreSelectedDate() {
        // Lower bound for the picker; 0 when the key is absent.
        long minimumDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L); //最小可查看日期
        firstPageDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0); //当前选择日期
        // Without a stored value this becomes epoch 0.
        selectedDate = new Date(firstPageDate);
        binding.lrpmFgWeightWeek.setInputDate(DateUtils.toInputDate(selectedDate));
        //设置可以添加的日期的限制
        TextHelper.applyMinimumDate(minimumDate, binding.lrpmFgWeightWeek);
    }

    private void renderChart() {
        binding.lcFgWeightWeek.clear();
        ChartLineViewItem chartLineViewItem = new ChartLineViewItem();
        chartLineViewItem.xCount = weightList.size();
        chartLineViewItem.yCount = 4;
        chartLineViewItem.itemColorId = getContext().getColor(R.color.color_32D74B);
        chartLineViewItem.isHaveCircle = true;
        chartLineViewItem.circleColorId = getContext().getColor(R.color.white);
        chartLineViewItem.circleRadius = DensityUtils.dp2px(2.0f);
        chartLineViewItem.highLightColor = getContext().getColor(R.color.color_32D74B);
        UnitBean unitBean = AppSettings.getUnitBean();
        // Kilogram copy taken before any pound conversion; BMI and kilogram labels read from it.
        ArrayList<Float> originalList = new ArrayList<>(weightList);

        if (unitBean.weight != 0) {
            // Converts at 2.2046244 pounds per kilogram; the result replaces the field itself.
            weightList = ChartDataUtils.convertValues(weightList, 2.2046244F, 1);
        }
        // The list always has seven items here, so max and min cannot fail on an empty list.
        float maxweight = Collections.max(weightList);
        float minweight = Collections.min(weightList);
        // All-empty weeks get an axis top of 3; otherwise 3 is added before AxisUtils rounds it,
        // e.g. a maximum of 72.4 becomes 75.4 before rounding.
        if (maxweight <= 0) {
            chartLineViewItem.yMaxValue = 3;
        } else {
            maxweight = maxweight + 3;
            maxweight = AxisUtils.roundUpAxisValue(maxweight);
            chartLineViewItem.yMaxValue = (int) maxweight;
        }
        // Empty days count as 0, so any week with a missing day gets a floor of 0; a full week
        // with a minimum of 68.7 gets 65 after truncation.
        if (minweight < 3) {
            chartLineViewItem.yMinValue = 0;
        } else {
            minweight = minweight - 3;
            chartLineViewItem.yMinValue = (int) minweight;
        }
        chartLineViewItem.dataList = weightList;
        WeightLineChartHelper lineChartRenderer = new WeightLineChartHelper(getActivity(), binding.lcFgWeightWeek, chartLineViewItem);
        lineChartRenderer.renderChart();

        binding.lcFgWeightWeek.setDragEnabled(true);
        binding.lcFgWeightWeek.setHighlightPerDragEnabled(true);

        //x 轴日期显示
        ListLabelFormatter renderer = new ListLabelFormatter();
        binding.lcFgWeightWeek.getXAxis().setValueFormatter(renderer);
        //右侧y 轴文字格式
        binding.lcFgWeightWeek.getAxisRight().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberFormatUtils.formatAxisLabel((int) value);
            }
        });
        binding.lcFgWeightWeek.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                String weight ;
                // Entry y is in the displayed unit, while BMI below reads the kilogram copy.
                float entryValue = e.getY(); //当前点击的数值
                if (entryValue <= 0) {
                    binding.tvWeightWeekValue.setText("--");
                    binding.tvWeightWeekBmi.setText("--");
                    binding.rlWeightWeek.setBackground(null);
                } else {
                    if (unitBean.weight == 0) {
                        weight = String.format("%.2f", entryValue);
                    } else {
                        weight = TextHelper.appendRounded(entryValue, 1, new StringBuilder(), "");
                    }
                    binding.rlWeightWeek.setBackgroundResource(R.color.color_2632D74B);
                    binding.tvWeightWeekValue.setText(weight);
                    //计算bmi
                    if (height == 0) {
                        binding.tvWeightWeekBmi.setText("--");
                    } else {
                        if (originalList == null || originalList.size() <= 0) {
                            binding.tvWeightWeekBmi.setText("--");
                        } else {
                            // x starts at 1, so x minus 1 is the list index. With height 170,
                            // height2 is 2.89 and 72.25 kg gives a BMI of 25.0.
                            float numWeight = originalList.get((int) (e.getX() - 1));
                            float height2 = height * height / (10000);
                            float numBMI = numWeight / height2;
                            binding.tvWeightWeekBmi.setText(NumberFormatUtils.formatBmi(numBMI));
                        }
                    }
                }
                // Flags only the tapped point, and only if it has a reading, by setting its entry
                // data to true; all other entries are set to false.
                com.github.mikephil.charting.interfaces.datasets.IDataSet set = binding.lcFgWeightWeek.getLineData().getDataSetByIndex(0);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    com.github.mikephil.charting.data.Entry iEntryfor = set.getEntryForIndex(i);
                    float y = iEntryfor.getY();
                    if (i == (int) (e.getX() - 1f) && y > 0) {
                        iEntryfor.setData(true);
                    } else {
                        iEntryfor.setData(false);
                    }
                }

            }

            @Override
            public void onNothingSelected() {

            }
        });
        if (ListUtils.isNotEmpty(originalList)) {
            // Scans from the last day back and stops at the first reading, so the newest weighed
            // day is shown; with no readings the last pass leaves "--" in both texts.
            for (int i = originalList.size() - 1; i >= 0; i--) {
                float weightFloat = originalList.get(i);
                if (weightFloat > 0) {
                    String weight;
                    if (unitBean.weight == 0) {
                        weight = String.format("%.2f", weightFloat);
                    } else {
                        // Pound mode takes the converted value at the same index, while BMI still
                        // uses the kilogram value.
                        weight = TextHelper.appendRounded(weightList.get(i), 1, new StringBuilder(), "");
                    }
                    binding.tvWeightWeekValue.setText(weight);
                    //计算bmi
                    if (height == 0) {
                        binding.tvWeightWeekBmi.setText("--");
                    } else {
                        float height2 = height * height / (10000);
                        float numBMI = weightFloat / height2;
                        binding.tvWeightWeekBmi.setText(NumberFormatUtils.formatBmi(numBMI));
                    }
                    break;
                } else {
                    binding.tvWeightWeekValue.setText("--");
                    binding.tvWeightWeekBmi.setText("--");
                }
            }
        }
    }

    @Override
    public String getScreenName() {
        // Returns no screen name.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the callback and pager references as the fragment is destroyed.
        dataCallback = null;
        viewPager = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignWeightForAccountEvent(SleepDataHolder assignWeightEvent) {
        // An event without data still triggers a query for the selected week; only a null event is
        // ignored.
        if (assignWeightEvent == null || assignWeightEvent.dataBean == null) {
            if (assignWeightEvent != null)
                queryWeightData();
            return;
        }
        long eventDate = DataParser.parseDateMillis(assignWeightEvent.dataBean.date);
        Date dateTime = new Date(eventDate);
        TextHelper.logWithValue("收到分配体重给账号的通知---WeightWeekFragment---eventDate- ", DateUtils.formatDate(dateTime));
        // Events dated outside the selected week are ignored.
        if (DateUtils.isSameWeek(dateTime, selectedDate)) { //事件日期与所选日期在同一周
            queryWeightData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchMemberAccountEvent(AccountHolder switchMemberEvent) {
        if (switchMemberEvent == null) {
            return;
        }
        Logger.logDebug("收到切换账号的通知---WeightWeekFragment---- ");
        String uid = switchMemberEvent.account.uid;
        // Height is taken from the event before the query, so later BMI values use the switched
        // account.
        height = switchMemberEvent.account.height;
        if (uid.equals(AccountManager.getCurrentUid())) {
            currentUid = "-1";
        } else {
            currentUid = uid;
        }
        queryWeightData();
    }
}
