/*
 * Shows a year of weight readings as a line chart with one point per month, plus a yearly average
 * and the weight and BMI of one chosen month. The date picker, the account-switch event and the
 * weight-assignment event each call requestData, which queries by uid and the year of
 * selectedDate. The result arrives in dataCallback. showWeightResult copies it into weightList,
 * shows the average and calls drawChart, which sets the axes, the labels and the tap listener.
 * weightList, selectedDate, uid and height are shared by all these paths, so onActivityCreated
 * must run initView before initData.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hb.scale.bo.DailyWeightInfoBean;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartLineViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightYearBinding;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import app.core.base.parse.DataParser;
import app.scale.cache.ScaleDeviceCache;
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
import app.data.model.SleepDataHolder;
import app.data.model.AccountHolder;
import app.weight.chart.WeightLineChartHelper;
import app.device.util.CommonUtils;
import app.bluetooth.prompt.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 体重折线图
 */
public class WeightYearFragment extends BaseFragment {

    public static final String TAG = "WeightYearFragment";
    private FragmentWeightYearBinding binding;
    /**
     * Restored from MMKV in restoreDates; it seeds selectedDate when the view is first built.
     */
    private long firstPageSelectedDate;

    /**
     * "-1" stands for the logged-in user; onSwitchMemberAccountEvent sets it back to "-1" when
     * that user is chosen again.
     */
    private String uid = "-1";
    /**
     * Holds one value per chart point. drawChart replaces it with a converted copy when the unit
     * is imperial, so after that it may no longer hold kilograms.
     */
    private List<Float> weightList;
    private ResultCallback<DailyWeightInfoBean> dataCallback;
    private WrapContentHeightViewPager viewPager;
    private Date selectedDate;
    //用户身高
    private float height;

    public WeightYearFragment() {
        this(null);
    }

    public WeightYearFragment(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
        // The guard matters because EventBus throws if the same subscriber is registered twice;
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void showWeightResult(DailyWeightInfoBean info) {
        if (!isAdded()) return;
        Map<String, Float> weightInfoBeanMap = info.itemValues;
        int index = 0;
        // Values are copied in the map's iteration order. The map must not have more entries than
        // weightList, or set throws IndexOutOfBoundsException.
        List<Map.Entry<String, Float>> list = new ArrayList<>(weightInfoBeanMap.entrySet());
        int count = 0;
        for (Map.Entry<String, Float> mapping : list) {
            weightList.set(index, mapping.getValue());
            index++;
            // Only non-zero months count, so empty months do not pull the average down.
            if (mapping.getValue() != 0) {
                count = count + 1;
            }
        }
        //把weightList剩余的位置填充0
        for (int i = index; i < weightList.size(); ) {
            // The loop advances only by the index the helper returns, so that return value alone
            // ends the loop.
            i = TextHelper.padListValue(0.0f, weightList, i, i, 1);
        }
        //按年统计时，数据list表示每月的平均值，需计算每年的平均值，展示给用户
        float weight = info.weight;
        if (count != 0) {
            // For example, a total of 180 over three non-zero months shows 60.00. With no non-zero
            // month, info.weight is shown unchanged.
            weight = info.weight/count;
        }
        if (AppSettings.getUnit().weight == 0) {
            binding.tvFgCheckWeightYearValue.setText(String.format("%.2f", weight));
            binding.tvFgCheckWeightYearUnit.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.tvFgCheckWeightYearValue.setText(UnitConverter.convert(weight)+ "");
            binding.tvFgCheckWeightYearUnit.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }
        //设置背景色
        if (weight == 0) {
            binding.rlWeightWeek.setBackground(null);
            binding.tvFgCheckWeightYearValue.setText("--");
        } else {
            binding.rlWeightWeek.setBackgroundResource(R.color.color_2632D74B);
        }
        drawChart();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Nothing is returned here; the result reaches showWeightResult through dataCallback,
        // which ignores null data.
        CommonUtils.queryMonthWeight(uid, CommonUtil.yearOf(selectedDate), dataCallback);
    }

    /**
     * 初始显示空数据
     */
    private void showEmptyState() {
        binding.tvFgCheckWeightYearValue.setText("--");
        if (AppSettings.getUnit().weight == 0) {
            binding.tvFgCheckWeightYearUnit.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.tvFgCheckWeightYearUnit.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }
    }

    /**
     * 本地恢复日期
     */
    private void restoreDates() {
        // A missing key reads as 0, which gives an epoch date for selectedDate and the lower
        // limit.
        long minimumCheckDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        firstPageSelectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        selectedDate = new Date(firstPageSelectedDate);
        binding.lrpmFgWeightYear.setInputDate(DateUtils.toDisplayDate(selectedDate));
        // Sets the earliest date the picker can reach.
        TextHelper.setMinDate(minimumCheckDate, binding.lrpmFgWeightYear);
    }

    /**
     * 画折线图
     */
    private void drawChart() {
        binding.lcFgWeightYear.clear();
        //封装折线图的数据实体类
        ChartLineViewItem chartLineViewItem = new ChartLineViewItem<>();
        chartLineViewItem.xCount = weightList.size();
        chartLineViewItem.yCount = 4;
        chartLineViewItem.itemColorId = getContext().getColor(R.color.color_32D74B);
        chartLineViewItem.isHaveCircle = true;
        chartLineViewItem.circleColorId = getContext().getColor(R.color.white);
        chartLineViewItem.circleRadius = DensityUtils.dpToPx(2.0f);
        chartLineViewItem.highLightColor = getContext().getColor(R.color.color_32D74B);
        UnitBean unit = AppSettings.getUnit();
        // Taken before any unit conversion, so BMI always uses the unconverted values while the
        // chart may show converted ones.
        List<Float> valueList = new ArrayList<>(weightList);
        if (unit.weight != 0) {
            //英制
            weightList = ChartDataUtils.convertList(weightList, 2.2046244f, 1);
        }
        // Collections.max and min throw NoSuchElementException on an empty list, so weightList
        // must hold at least one value here.
        float max = Collections.max(weightList);
        float min = Collections.min(weightList);
        if (max <= 0) {
            chartLineViewItem.yMaxValue = 3;
        } else {
            // Adds 3 units of headroom before rounding, e.g. a highest month of 72.4 gives
            // roundUp(75.4).
            chartLineViewItem.yMaxValue = AxisUtils.roundUp(max + 3);
        }
        if (min < 3) {
            chartLineViewItem.yMinValue = 0;
        } else {
            // Leaves 3 units below the lowest point, e.g. 60.7 gives 57. Any empty month holds 0,
            // so the minimum is then 0.
            chartLineViewItem.yMinValue = (int) (min - 3);
        }
        chartLineViewItem.dataList = weightList;
        WeightLineChartHelper chartRenderer = new WeightLineChartHelper(getActivity(), binding.lcFgWeightYear, chartLineViewItem);
        //数据加载完成渲染画图
        chartRenderer.renderChart();
        binding.lcFgWeightYear.setDragEnabled(true);
        binding.lcFgWeightYear.setHighlightPerDragEnabled(true);
        binding.lcFgWeightYear.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Chart x values start at 1, so the labels read as month numbers.
                return String.valueOf((int) value);
            }
        });
        binding.lcFgWeightYear.getAxisRight().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberFormatUtils.formatInt((int) value);
            }
        });
        binding.lcFgWeightYear.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                float y = e.getY();
                String valueStr;
                // A zero point is an empty month: both labels show "--" and the background is
                // removed.
                if (y <= 0) {
                    binding.tvWeightYearValue.setText("--");
                    binding.tvWeightYearBmi.setText("--");
                    binding.rlWeightWeek.setBackground(null);
                } else {
                    if (unit.weight == 0) {
                        valueStr = TextHelper.formatString("%.2f", new Object[]{y}, new StringBuilder(), "");
                    } else {
                        valueStr = TextHelper.formatNumber(y, 1, new StringBuilder(), "");
                    }
                    binding.rlWeightWeek.setBackgroundResource(R.color.color_2632D74B);
                    binding.tvWeightYearValue.setText(valueStr);
                    if (height != 0) {
                        if (valueList != null && valueList.size() > 0) {
                            // e.getX() - 1 turns the 1-based x into a list index. BMI is weight
                            // divided by height squared over 10000, which treats height as
                            // centimetres: 70 kg at 175 cm gives 70 / 3.0625 = 22.86.
                            float v = valueList.get((int) (e.getX() - 1)) / ((height * height) / 10000);
                            String s = NumberFormatUtils.formatDecimal(v);
                            binding.tvWeightYearBmi.setText(s);
                        } else {
                            binding.tvWeightYearBmi.setText("--");
                        }
                    }else {
                        binding.tvWeightYearBmi.setText("--");
                    }
                }
                IDataSet dataSet = binding.lcFgWeightYear.getLineData().getDataSetByIndex(0);
                // Marks only the tapped entry, and only if its y is positive; every other entry is
                // reset to FALSE, then invalidate redraws the chart.
                for (int i = 0; i < dataSet.getEntryCount(); i++) {
                    BaseEntry indexEntity = dataSet.getEntryForIndex(i);
                    if (i == (int) (e.getX() - 1) && indexEntity.getY() > 0) {
                        indexEntity.setData(Boolean.TRUE);
                    } else {
                        indexEntity.setData(Boolean.FALSE);
                    }
                }
                binding.lcFgWeightYear.invalidate();

            }

            @Override
            public void onNothingSelected() {
            }
        });
        if (ListUtils.isNotEmpty(valueList)) {
            // Walks back from the last month to show the latest month with data by default. Each
            // empty month on the way writes "--", and the first positive month overwrites it and
            // stops the loop.
            for (int i = valueList.size() - 1; i >= 0; i--) {
                Float v = valueList.get(i);
                if (v > 0) {
                    String valueStr;
                    if (unit.weight == 0) {
                        valueStr = TextHelper.formatString("%.2f", new Object[]{v}, new StringBuilder(), "");
                    } else {
                        // In imperial mode the text comes from the converted weightList, while the
                        // BMI below still divides the unconverted v.
                        valueStr = TextHelper.formatNumber(weightList.get(i), 1, new StringBuilder(), "");
                    }
                    binding.tvWeightYearValue.setText(valueStr);
                    if (height != 0) {
                        float  m = (height * height) / 10000;
                        String s = NumberFormatUtils.formatDecimal(v / m);
                        binding.tvWeightYearBmi.setText(s);
                    } else {
                        binding.tvWeightYearBmi.setText("--");
                    }
                    break;
                } else {
                    binding.tvWeightYearValue.setText("--");
                    binding.tvWeightYearBmi.setText("--");
                }
            }
        }
    }

    private void initData() {
        // showWeightResult checks isAdded, so a result that arrives after the fragment is detached
        // does not touch the views.
        dataCallback = new ResultCallback<DailyWeightInfoBean>() {
            @Override
            public void onResult(DailyWeightInfoBean data) {
                if (data != null) {
                    ErrorLogger.log(TAG, data);
                    showWeightResult(data);
                }
            }
        };
        requestData();
        // Without an account, height stays 0 and BMI shows "--" until an account-switch event
        // supplies one.
        AccountBean account = AppConfig.getInstance().getAccount();
        if (account != null) {
            height = account.height;
        }
    }

    private void initEvent() {
        binding.lrpmFgWeightYear.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int dataType) {
                // The new date replaces selectedDate before the reload, because requestData reads
                // its year.
                selectedDate = date;
                requestData();
            }
        });
    }

    private void initView() {
        if (viewPager != null) {
            // Registers this fragment's view as page 3 of the pager; the pager is null when the
            // no-argument constructor is used.
            viewPager.setViewForPosition(getView(), 3);
        }
        restoreDates();
        showEmptyState();
        // Built after restoreDates and showEmptyState so the list exists before any data callback
        // writes into it. The loop stops once the index the helper returns reaches 12.
        weightList = new ArrayList<>();
        for (int i = 0; i < 12; ) {
            i = TextHelper.addPadValue(0.0f, weightList, i, 1);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView sets selectedDate and weightList, which requestData in initData
        // and the callback then rely on.
        initView();
        initData();
        initEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignWeightForAccountEvent(SleepDataHolder event) {
        if (event != null && event.dataBean != null) {
            // The reload check below compares only the year of this date with the year of
            // selectedDate.
            long timestamp = DataParser.toTimestamp(event.dataBean.date);
            Date eventDate = new Date(timestamp);
            TextHelper.logMessage("收到分配体重给账号的通知---WeightYearFragment---eventDate- ", DateUtils.formatDateTime(eventDate));
            // An event with a date only triggers a reload when it falls in the same year as
            // selectedDate. An event without data always reloads.
            if (Objects.equals(CommonUtil.yearOf(eventDate), CommonUtil.yearOf(selectedDate))){
                requestData();
            }
        } else if(event != null){
            requestData();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_weight_year, container, false);
        Logger.info(TAG, "onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the callback and pager references; unregistering stops bus events from reaching a
        // destroyed fragment.
        dataCallback = null;
        viewPager = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchMemberAccountEvent(AccountHolder event) {
        if (event != null) {
            //切换账号通知
            Logger.debug("收到切换账号的通知---WeightYearFragment---- ");
            String tempUid = event.account.uid;
            // Height is updated before the reload so later BMI values use the new member's height.
            height = event.account.height;
            // The logged-in user is queried as "-1"; any other member is queried by its own uid.
            if (tempUid.equals(ScaleDeviceCache.getLoginUserId())) {
                uid = "-1";
            } else {
                uid = tempUid;
            }
            requestData();
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }

}
