/*
 * Shows one day of weight readings: the first reading becomes the headline weight, with weight and
 * BMI placed on two gauges, and up to two readings fill a short list. On activity creation the
 * fragment registers with EventBus, builds the view (date picker seeded from MMKV, gauge ranges
 * from the user's height, list adapter), creates its two callbacks and then queries both the day's
 * weights and the unassigned-data count. Date picks, weight-to-account assignments and member
 * switches all re-query through the same dataCallback, which caches the list in results and
 * renders it with displayResults. The uid "-1" is used whenever the selected account is the
 * logged-in user.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.bean.weight.WeightingItem;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.NotHandleDataActivity;
import com.brirenia.elsadex.activitydata.activity.WeightRecordActivity;
import com.brirenia.elsadex.activitydata.activity.WeightRecordHistoryActivity;
import com.brirenia.elsadex.activitydata.adapter.WeightDayRecordQuickAdapter;
import com.brirenia.elsadex.activitydata.bean.WeightRecordBean;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightDayBinding;
import com.tencent.mmkv.MMKV;

import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import app.scale.cache.ScaleDeviceCache;
import lib.data.core.manager.AppSettings;
import app.event.TimeHoursChangeEvent;
import lib.app.common.util.UnitConverter;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.TimeRangeFormatter;
import lib.app.common.util.DateUtils;
import lib.app.common.util.ListUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import app.bluetooth.prompt.CommonUtil;
import app.common.base.text.TextHelper;
import lib.app.core.account.user.UserDataManager;
import app.log.Logger;
import app.core.base.parse.DataParser;
import app.device.util.CommonUtils;
import app.scale.sdk.event.WeightDataEvent;
import app.data.model.SleepDataHolder;
import app.data.model.AccountHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeightDayFragment extends BaseFragment {
    private FragmentWeightDayBinding binding;
    private WrapContentHeightViewPager viewPager;
    private WeightDayRecordQuickAdapter adapter;
    /**
     * Millisecond date read from MMKV; it seeds selectedDate and the first weight query.
     */
    private long firstPageDate;

    /**
     * Gauge scales set by updateHeightRange; a gauge percent is (value - min) / range. For 170 cm,
     * minWeight = 1.7*15*1.7 = 43.35 kg and weightRange = 101.15 - 43.35 = 57.8, so 72.25 kg maps
     * to 0.5; its BMI of 25 maps to (25 - 15) / 20 = 0.5.
     */
    private float bmiMin;
    private float bmiRange;
    private float weightRange;
    private float minWeight;
    private float heightMeters;
    private Date selectedDate;
    /**
     * Last non-null list from dataCallback, kept so the view can be redrawn without a new query;
     * null until the first result arrives.
     */
    private List<WeightingItem> results;
    private ResultCallback<List<WeightingItem>> dataCallback;
    private ResultCallback<Integer> countCallback;

    /**
     * The layout listener sets this to false on its first call and returns early on every later
     * call.
     */
    private boolean autoScroll = true;
    private String uid = "-1";
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * With no pager, initView skips registering the root view for page 0.
     */
    public WeightDayFragment() {
        this(null);
    }

    public WeightDayFragment(WrapContentHeightViewPager vp) {
        viewPager = vp;
    }

    /**
     * Returns early when detached or without a context, because the bindings and getString need an
     * attached fragment.
     */
    private void displayResults(List<WeightingItem> results) {
        if (!isAdded()) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        ViewGroup.LayoutParams lp = binding.rlWeightDayRecord.getLayoutParams();
        // Empty or null input resets both gauges to 0, hides the BMI, time and list views, and
        // clears the adapter.
        if (ListUtils.isEmpty(results)) {
            binding.tvFgCheckWeightDayValue.setText("--");
            binding.sivWeightDayWeight.setPercent(0);
            binding.sivWeightDayBmi.setPercent(0);
            binding.tvWeightBmi.setVisibility(View.GONE);
            binding.tvFgWeightDayTime.setVisibility(View.GONE);
            binding.rcyWeightDay.setVisibility(View.GONE);
            adapter.setList(null);
        } else {
            binding.tvWeightBmi.setVisibility(View.VISIBLE);
            binding.rlWeightDayRecord.setVisibility(View.VISIBLE);
            binding.rcyWeightDay.setVisibility(View.VISIBLE);
            binding.tvFgWeightDayTime.setVisibility(View.VISIBLE);
            // The first element is taken as the headline reading, so the order comes from the
            // query.
            WeightingItem item = results.get(0);
            double weight = item.weight;
            // Weight unit 0 prints kilograms with two decimals; any other value converts to pounds
            // and prints the converted value's default string form.
            if (AppSettings.getUnitSettings().weight == 0) {
                binding.tvFgCheckWeightDayValue.setText(String.format("%.2f", item.weight));
                binding.tvFgCheckWeightDayUnit.setText(getString(R.string.devices_info_unit_item_wight_KG));
            } else {
                binding.tvFgCheckWeightDayValue.setText(UnitConverter.kgToLb(item.weight) + "");
                binding.tvFgCheckWeightDayUnit.setText(getString(R.string.devices_info_unit_item_wight_LB));
            }
            binding.tvFgWeightDayTime.setText(TimeRangeFormatter.formatTime(new Date(DataParser.toMillis(item.date)), context, true));
            // A zero range, from a height of 0, would divide by zero, so the gauge falls back to
            // 0. The value is not clamped: readings outside BMI 15–35 give a percent below 0 or
            // above 1.
            float weightPercent = weightRange != 0 ? (float) ((item.weight - minWeight) / weightRange) : 0;
            Logger.logTag("displayData", " weightPercent " + weightPercent);
            binding.sivWeightDayWeight.setPercent(weightPercent);
            // Without a height, the BMI gauge and text keep whatever they last showed, although
            // the BMI text is still made visible.
            if (heightMeters != 0) {
                // BMI is kg / m², so 72.25 kg at 1.7 m gives 72.25 / 2.89 = 25.
                double bmi = item.weight / (heightMeters * heightMeters);
                float percent = (float) ((bmi - bmiMin) / bmiRange);
                binding.sivWeightDayBmi.setPercent(percent);

                Logger.logTag("displayData", " bmiPercent " + percent);

                binding.tvWeightBmi.setText(new StringBuilder("BMI ").append(NumberFormatUtils.formatDecimal((float) bmi)).append("｜").append(CommonUtil.bmiCategory(bmi, context)).toString());
            }
            // Only the first two readings become list rows. isLast marks index 0 for one reading
            // and index 1 for exactly two; with three or more readings, no row is marked.
            List<WeightRecordBean> list = new ArrayList<>();
            for (int i = 0; i < results.size(); i++) {
                if (i < 2) {
                    WeightRecordBean bean = new WeightRecordBean();
                    bean.extra = results.get(i);
                    if (results.size() == 2 && i == 1 || results.size() == 1) {
                        bean.isLast = true;
                    }
                    list.add(bean);
                }
            }
            adapter.setList(list);
        }
    }

    /**
     * Both values come from the default MMKV instance and fall back to 0, the epoch, when absent.
     * The picker shows the stored date and cannot go below the stored minimum.
     */
    private void loadFirstPageDate() {
        long limitDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        firstPageDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        selectedDate = new Date(firstPageDate);
        binding.lrpmCheckWeightDay.setInputDate(DateUtils.toInputDate(selectedDate));
        TextHelper.applyMinimumDate(limitDate, binding.lrpmCheckWeightDay);

    }

    /**
     * Page height is the record block's offset below the picker, plus 66 dp per list row, plus 55
     * dp, plus 66 dp when the unassigned-data banner is visible. With two rows and no banner, that
     * is (ry - dy) + 132 dp + 55 dp. It needs a non-null pager and view.
     */
    private void updateViewPagerHeight() {
        float ry = binding.rlWeightDayRecord.getY();
        float dy = binding.lrpmCheckWeightDay.getY();
        // A Y of 0 means the record block has not been laid out yet, so no height is computed.
        if (ry == 0) {
            return;
        }
        View view = getView();

        int i = adapter.getData().size();


        float viewHeight = ry - dy + DensityUtils.dpToPx(66) * i + DensityUtils.dpToPx(55) + (binding.rlWeightDayNotAuthData.getVisibility() == View.VISIBLE ? DensityUtils.dpToPx(66) : 0);

        // The height travels to the pager as the view's tag before the pager resets page 0.
        view.setTag(viewHeight);
        viewPager.setViewForPosition(view, 0);
        viewPager.resetHeight(0);
    }


    /**
     * Gauge labels are the weights at BMI 18.5, 25 and 30, truncated to whole numbers. At 170 cm
     * they come out as 53, 72 and 86 kg, or those weights converted to pounds.
     */
    private void updateHeightRange(float heightCm) {
        heightMeters = heightCm / 100.0f;
        String minValue, midValue, maxValue;
        // Clears the headline, because readings shown earlier may belong to another height or
        // account until the next query renders.
        binding.tvFgCheckWeightDayValue.setText("- -");

        if (AppSettings.getUnitSettings().weight == 0) { // 假设 0 表示公制
            binding.tvFgCheckWeightDayUnit.setText(getString(R.string.devices_info_unit_item_wight_KG));
            minValue = (int) (heightMeters * 18.5 * heightMeters) + "";
            midValue = (int) (25.0f * heightMeters * heightMeters) + "";
            maxValue = (int) (30.0f * heightMeters * heightMeters) + "";
        } else { // 假设 1 表示英制
            binding.tvFgCheckWeightDayUnit.setText(getString(R.string.devices_info_unit_item_wight_LB));
            minValue = (int) UnitConverter.kgToLb(heightMeters * 18.5 * heightMeters) + "";
            midValue = (int) UnitConverter.kgToLb(25.0f * heightMeters * heightMeters) + "";
            maxValue = (int) UnitConverter.kgToLb(30.0f * heightMeters * heightMeters) + "";
        }
        // Both gauges span BMI 15 to 35, so the fixed labels 18.5, 25 and 30 sit inside that span.
        bmiMin = 15;
        bmiRange = 20;

        minWeight = heightMeters * 15 * heightMeters;
        float maxWeight = heightMeters * 35 * heightMeters;
        weightRange = maxWeight - minWeight;
        binding.sivWeightDayWeight.setTextValue(minValue, midValue, maxValue);
        binding.sivWeightDayBmi.setTextValue("18.5", "25", "30");
    }


    /**
     * The isRegistered check stops a second registration, which EventBus rejects. initView must
     * run first, since it creates the adapter and loads firstPageDate. Those are used by
     * initData's query and by the listeners that initEvent attaches.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initEvent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated unattached, and the binding is kept for every later view access.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_weight_day, container, false);
        Logger.log("CheckDistanceDayFragment onCreateView");
        return binding.getRoot();
    }

    /**
     * Only the picker callback changes selectedDate; the event handlers reuse that date when they
     * re-query.
     */
    private void initEvent() {
        binding.lrpmCheckWeightDay.setDateCallback((date, i) -> {
            selectedDate = date;
            CommonUtils.queryWeightByDate(uid, date, dataCallback);
        });
        binding.rlWeightDayRecord.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                Intent intent = new Intent(getContext(), WeightRecordHistoryActivity.class);
                intent.putExtra("uid", uid);
                startActivity(intent);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rows are read from this fragment's adapter field rather than the listener's
                // adapter parameter. Header rows open nothing.
                List<WeightRecordBean> datas = WeightDayFragment.this.adapter.getData();
                WeightRecordBean weightRecordBean = datas.get(position);
                if (weightRecordBean.isHeader) {
                    return;
                }
                Intent intent = new Intent(getContext(), WeightRecordActivity.class);
                // The bean goes into the intent as an extra, so it has to be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("entity", datas.get(position));
                startActivity(intent);
            }
        });

        binding.rlWeightDayNotAuthData.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                startActivity(new Intent(getContext(), NotHandleDataActivity.class));
            }
        });
    }

    /**
     * A null weight result is ignored, so the screen keeps its previous data. A positive count
     * shows the unassigned-data banner, and any other count hides it.
     */
    private void initData() {
        dataCallback = new ResultCallback<List<WeightingItem>>() {
            @Override
            public void onResult(@Nullable List<WeightingItem> arg) {
                ErrorLogger.log("WeightDayFragment", arg);
                if (arg == null) {
                    return;
                }
                results = arg;
                displayResults(results);
            }
        };
        countCallback = new ResultCallback<Integer>() {
            @Override
            public void onResult(@Nullable Integer arg) {
                if (arg > 0) {
                    binding.rlWeightDayNotAuthData.setVisibility(View.VISIBLE);
                } else {
                    binding.rlWeightDayNotAuthData.setVisibility(View.GONE);
                }
            }
        };
        // The first query uses firstPageDate, the same instant that loadFirstPageDate stored in
        // selectedDate.
        CommonUtils.queryWeightByDate(uid, new Date(firstPageDate), dataCallback);
        CommonUtils.refreshCount(countCallback);
    }


    /**
     * The height comes from the stored user info. The member-switch handler recomputes it later
     * from the chosen account.
     */
    private void initView() {
        if (viewPager != null) {
            viewPager.setViewForPosition(getView(), 0);
        }
        loadFirstPageDate();
        updateHeightRange(UserDataManager.getUserInfo().height);
        adapter = new WeightDayRecordQuickAdapter(getContext(), R.layout.weight_day_item_new, R.layout.weight_day_item_header, null);
        binding.rcyWeightDay.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rcyWeightDay.setLayoutManager(layoutManager);
        // Runs on every global layout of the record block, but does work only on the first call.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!autoScroll) {
                    return;
                }
                autoScroll = false;
            }
        };
        binding.rlWeightDayRecord.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    }

    @Override
    public void onDestroyView() {
        // The listener is removed while the binding's view tree still exists.
        binding.rlWeightDayRecord.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregistering from EventBus stops later events from reaching this instance. Callbacks,
        // the listener and the pager reference are dropped as well.
        super.onDestroy();
        dataCallback = null;
        countCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        binding.rlWeightDayRecord.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        layoutListener = null;
        viewPager = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWeightDataEvent(WeightDataEvent event) {
        if (event != null) {
            Logger.log("收到体重数据通知---WeightDayFragment---- ");
            CommonUtils.refreshCount(countCallback);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignWeightForAccountEvent(SleepDataHolder event) {
        if (event == null || event.dataBean == null) {
            if (event != null) {
                CommonUtils.queryWeightByDate(uid, selectedDate, dataCallback);
            }
        } else {
            long eventDate = DataParser.toMillis(event.dataBean.date);
            String eventDateString = DateUtils.formatDate(new Date(eventDate));
            Logger.log("收到分配体重给账号的通知---WeightDayFragment---eventDate- " + eventDateString);
            String selectedDateString = DateUtils.formatDate(selectedDate);
            //更新当前选中日期的数据
            if (selectedDateString.equals(eventDateString)) {
                CommonUtils.queryWeightByDate(uid, selectedDate, dataCallback);
            }
        }
        CommonUtils.refreshCount(countCallback);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchMemberAccountEvent(AccountHolder event) {
        if (event != null) {
            Logger.log("收到切换账号的通知---WeightDayFragment---- ");
            String tempUid = event.account.uid;
            if (tempUid.equals(ScaleDeviceCache.getLoginUserId())) {
                uid = "-1";
            } else {
                uid = tempUid;
            }
            updateHeightRange(event.account.height);
            CommonUtils.queryWeightByDate(uid, selectedDate, dataCallback);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        displayResults(results);
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
