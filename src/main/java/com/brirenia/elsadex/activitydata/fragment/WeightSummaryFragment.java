/*
 * Builds the weight screen: a title bar with a member-account popup, a day/week/month pager of
 * child summary fragments, a target-weight panel and two wheel pickers for entering a current
 * weight and a target weight. onCreateView inflates the binding, then onActivityCreated runs
 * initView before initEvent, because initEvent wires the popup that initView creates.
 * refreshWeightView is the shared redraw: it converts the account's target weight to the display
 * unit and compares it with lastWeight, but only on the day tab when selectDay falls on
 * lastWeightDate. The public callbacks and both pickers write lastWeight, lastWeightDate,
 * selectDay, weightItem and the account's target, then call refreshWeightView. Picker selections
 * also save the change and post WeightRefreshEvent on EventBus.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.hb.devices.po.trend.TrendTypeEnum;
import app.bean.weight.WeightingItem;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountTargetBean;
import com.brirenia.control.customview.MyFragmentPagerAdapter;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.datamining.trend.bean.TrendMainBean;
import com.brirenia.datamining.trend.bean.UnLockTypeEnum;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightSummaryBinding;
import com.brirenia.elsadex.activitydata.view.SwitchMemberAccountPartShadowPopupView;
import com.brirenia.elsadex.activitydata.view.TabItemDetailView;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import app.callback.ResultCallback;
import app.callback.IntReporter;
import lib.data.core.manager.ActivityDataRequester;
import lib.data.core.manager.AppSettings;
import app.scale.cache.ScaleDeviceCache;
import base.app.data.AppConfig;
import app.device2.DeviceManager;
import app.account.AccountDaoUtil;
import app.event.AccountEvent;
import app.event.UnitChangedEvent;
import app.platform.common.event.WeightRefreshEvent;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.UnitConverter;
import app.bluetooth.prompt.CommonUtil;
import lib.platform.ui.widget.picker.builder.OptionsPickerBuilder;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.view.OptionsPickerView;
import app.control.ui.popup.config.PopupBuilder;
import app.control.popup.BaseExpandListener;
import shared.platform.trend.request.TrendRequester;
import app.data.model.AccountHolder;
import app.weight.chart.WrappedItemClickListener;
import app.scale2.BleManager;
import app.account.HealthSyncManager;
import lib.app.manager.ScaleDataManager;
import app.device.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class WeightSummaryFragment extends BaseFragment {
    /**
     * Static, so every instance shares it. It is cleared in onCreateView and onDestroy, and after
     * onResume hands it to the popup, so a pending value is delivered at most once.
     */
    public static String logTag = "";
    private final String tag = "【Scale】WeightFragment";
    private FragmentWeightSummaryBinding binding;

    private SwitchMemberAccountPartShadowPopupView popupView;
    private OptionsPickerView weightPicker;
    private OptionsPickerView targetWeightPicker;
    // The weight unit each picker was built in; a picker built in another unit is rebuilt.
    private int weightPickerUnit;
    private int targetPickerUnit;
    private UnitBean unitBean;
    private AccountBean accountBean;
    /**
     * Set only by the three-argument constructor. When true, the back arrow is hidden outside the
     * popup and initData runs on every onResume.
     */
    private boolean isMianIn = false;

    private boolean isForce = false;

    /**
     * Overwritten by connectListener on each status report; the initial value stays until the
     * first report arrives.
     */
    private int connectStatus = 7002;

    private boolean isPaused = false;

    /**
     * Seeds the current-weight picker and is the item that picker edits and uploads. It is
     * replaced by updateWeightItem, or created by the picker when still null.
     */
    private WeightingItem weightItem = null;

    /**
     * Passed unchanged to all three tab fragments.
     */
    private String time = "";
    /**
     * Filled asynchronously by each refreshWeightView call. The target picker only pushes a new
     * t_weight once this has arrived.
     */
    private AccountTargetBean accountTarget;
    /**
     * Held in the stored unit, which kg entries use unconverted. A value of 0 or less means no
     * weight is held yet.
     */
    private double lastWeight = 0;
    private long lastWeightDate = 0;
    /**
     * Millisecond time of the day shown on the day tab. A value of 0 keeps the target comparison
     * message hidden.
     */
    private long selectDay = 0;

    /**
     * Index of the selected tab (0 day, 1 week, 2 month), kept in step by the tab listener.
     * refreshWeightView shows the comparison only for 0.
     */
    private int tabPosition = 0;

    /**
     * Accepts a value only while none is held, so the first load wins. For example, loading 72.4
     * when lastWeight is 0 stores it and redraws, but a later load of 71.0 is ignored. A weight
     * entered in the picker also blocks later loads.
     */
    public void onLastWeightLoaded(double lastWeight, long lastWeightDate) {
        if (this.lastWeight <= 0) {
            this.lastWeight = lastWeight;
            this.lastWeightDate = lastWeightDate;
            this.refreshWeightView();
        }
    }

    /**
     * Does not redraw; the new day takes effect on the next refreshWeightView call, for example
     * after a tab change.
     */
    public void onSelectDayChanged(long selectDay) {
        this.selectDay = selectDay;
    }

    /**
     * The replaced item becomes both the seed and the target of the next current-weight picker
     * edit.
     */
    public void updateWeightItem(WeightingItem weightingItem) {
        this.weightItem = weightingItem;
        this.refreshWeightView();
    }

    /**
     * Leaves isMianIn false and time empty, so the back arrow shows and initData never runs.
     */
    public WeightSummaryFragment() {
    }

    public WeightSummaryFragment(boolean isMianIn, boolean isForce, String time) {
        this.isMianIn = isMianIn;
        this.isForce = isForce;
        this.time = time;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initEvent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_weight_summary, container, false);
        logTag = "";
        Logger.info("CheckDistanceDayFragment onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Tears down the popup created in initTittleLayout and removes the connection listener
        // that initData registers.
        super.onDestroy();
        logTag = "";
        popupView.onDestroy();
        BleManager.removeConnectListener(connectListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isMianIn) {
            initData();
        }

        Logger.info(">>WeightFragment:onResume");

        // Any pending popup info is handed over with the current logTag; logTag is then cleared so
        // the same value is not passed twice.
        if (popupView != null) {
            TextHelper.logPair(TextHelper.wrapLog(">>WeightFragment:onResume11:"), logTag);
            popupView.handlePendingInfo(logTag);
            logTag = "";
        }
    }

    /**
     * Records now as the selected first-page date, starts a health-data upload and registers the
     * scale connection listener. It then asks for the farthest date holding weight data and stores
     * the earliest browsable date under "minumum_check_data_date".
     */
    private void initData() {
        Calendar cal = Calendar.getInstance();
        MMKV.defaultMMKV().putLong("first_page_selected_date", cal.getTimeInMillis());
        HealthSyncManager.getInstance().startUploadHealthData();

        BleManager.addConnectListener(connectListener);

        ActivityDataRequester.fetchFarthestItemDate(new ResultCallback<String>() {
            @Override
            public void onResult(String date) {
                Logger.logTagged("getFarthestItemDate", " result " + date);
                // Cut-off one year before now. Data older than this is only browsable when the
                // server reports it.
                final DateTime dateTime1 = DateTime.now().minusYears(1);
                final Date fixDate = dateTime1.toDate();
                if (!TextUtils.isEmpty(date)) {
                    // A non-numeric result makes parseLong throw inside this callback, and then
                    // nothing is stored.
                    long fetchDate = Long.parseLong(date);  // 服务器返回的最远有体重数据日期
                    final Date localFathestDate = DateUtils.startOfDay(new Date(fetchDate));
                    final Date fixDateDay = DateUtils.startOfDay(fixDate);
                    // Both dates are compared at start of day. If the data begins on or after the
                    // cut-off day, the full cut-off timestamp is stored. For example, data
                    // starting three months ago stores the one-year-ago time, while data starting
                    // two years ago stores that fetched timestamp.
                    if (localFathestDate.after(fixDateDay) || localFathestDate.equals(fixDateDay)) {
                        MMKV.defaultMMKV().putLong("minumum_check_data_date", fixDate.getTime());
                    } else {
                        long valueDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
                        // Writes only when the stored value differs, which avoids a redundant MMKV
                        // write on repeat resumes.
                        if (valueDate != fetchDate) {
                            MMKV.defaultMMKV().putLong("minumum_check_data_date", fetchDate);
                        }
                    }
                } else {
                    // An empty or null result falls back to the one-year cut-off.
                    MMKV.defaultMMKV().putLong("minumum_check_data_date", fixDate.getTime());
                }
            }
        });
   }

    private void initEvent() {
        if (popupView != null) {
            // Choosing a member shows the formatted nickname in the title and posts an
            // AccountHolder on EventBus for subscribers to switch accounts. A null item is
            // ignored.
            popupView.setOnWrappedItemClickListener(new WrappedItemClickListener() {
                @Override
                public void onItemClick(AccountBean data, int position) {
                    if (data != null) {
                        binding.sdTvRight.setText(NumberFormatUtils.formatName(data.nickName));
                        AccountHolder event = new AccountHolder();
                        event.account = data;
                        EventBus.getDefault().post(event);
                    }
                }
            });
        }

        binding.sdIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left icon closes the popup first when it is open, and only otherwise acts as
                // back.
                if (popupView.isShow()) {
                    popupView.dismiss();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    private void initView() {
        // Snapshot used by refreshWeightView and both pickers. The pickers change targe_weight on
        // this object directly.
        accountBean = AppConfig.getInstance().getAccount();
        initTittleLayout();
        initTabs();
        TrendRequester.requestTrend(TrendTypeEnum.weight.getCommand(), new ResultCallback<TrendMainBean>() {
            @Override
            public void onResult(final TrendMainBean trendMainBean) {
                // The trend icon appears only for WEEK_UNLOCK or MONTH_UNLOCK. For any other
                // status, or a null result, it stays as the layout defines it.
                if (trendMainBean != null && (trendMainBean.unLockStatus == UnLockTypeEnum.WEEK_UNLOCK || trendMainBean.unLockStatus == UnLockTypeEnum.MONTH_UNLOCK)) {
                    ImageView kmIvTrend = binding.sdIvRight;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) kmIvTrend.getLayoutParams();
                    params.rightMargin = DensityUtils.dpToPx(16.0F);
                    kmIvTrend.setVisibility(View.VISIBLE);
                    kmIvTrend.setImageResource(R.mipmap.btn_trend);
                    kmIvTrend.setLayoutParams(params);
                    kmIvTrend.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick() {
                            if (trendMainBean != null) {
                                EventTracker.trackEvent("APP首页趋势", "类型", trendMainBean.trendType.getCommand());
                                // Given the check above, MONTH_UNLOCK opens the monthly detail and
                                // WEEK_UNLOCK opens the weekly detail. Either way the whole
                                // TrendMainBean is passed as the parcelable extra.
                                if (trendMainBean.unLockStatus != UnLockTypeEnum.NOT_UNLOCK && trendMainBean.unLockStatus != UnLockTypeEnum.WEEK_UNLOCK) {
                                    ARouter.getInstance()
                                            .build("/TrendAnalyze/TrendDetailMonthlyActivity")
                                            .withTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity)
                                            .withParcelable("intent_extra", trendMainBean)
                                            .navigation(getActivity());
                                } else {
                                    ARouter.getInstance()
                                            .build("/TrendAnalyze/TrendDetailWeeklyActivity")
                                            .withTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity)
                                            .withParcelable("intent_extra", trendMainBean)
                                            .navigation(getActivity());
                                }
                            }
                        }
                    });
                }
            }
        });
        binding.txtContent.setText(getString(R.string.weight_detail_text) + "\n" + getString(R.string.weight_bmi_detail_text));

        // Tapping the target panel opens the target-weight picker.
        binding.rlWeightTagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWightDialog(v);
            }
        });
        // The unit is cached before the first redraw. The pickers refresh it again each time they
        // open, since it can change between visits.
        this.unitBean = AppSettings.getUnitBean();
        refreshWeightView();
    }

    private void initTabs() {

        // Page order must match the tab order below and the titles list, because a tab's position
        // is used directly as the pager index.
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Only the day fragment receives this fragment, so it is the page that can call back into
        // onLastWeightLoaded, onSelectDayChanged or updateWeightItem.
        fragments.add(new WeightDaySummaryFragment(this, this.binding.nsvpWeight, this.time));
        fragments.add(new WeightWeekSummaryFragment(this.binding.nsvpWeight, this.time));
        fragments.add(new WeightMonthSummaryFragment(this.binding.nsvpWeight, this.time));

        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.day));
        titles.add(getString(R.string.week));
        titles.add(getString(R.string.month));

        // Clears any tabs from an earlier build and the default indicator, so the custom
        // TabItemDetailView views alone mark selection.
        binding.tlWeight.removeAllTabs();
        binding.tlWeight.setSelectedTabIndicator(null);
        binding.tlWeight.addTab(binding.tlWeight.newTab().setCustomView(new TabItemDetailView(getActivity(), R.string.day, R.drawable.selector_sleep)));
        binding.tlWeight.addTab(binding.tlWeight.newTab().setCustomView(new TabItemDetailView(getActivity(), R.string.week, R.drawable.selector_sleep)));
        binding.tlWeight.addTab(binding.tlWeight.newTab().setCustomView(new TabItemDetailView(getActivity(), R.string.month, R.drawable.selector_sleep)));

        // A limit of 2 keeps all three pages alive when any one is shown, so switching tabs does
        // not recreate them.
        binding.nsvpWeight.setOffscreenPageLimit(2);
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        binding.nsvpWeight.setAdapter(pagerAdapter);
        // Tab 0 is selected before the listener is added, so this selection does not reach
        // onTabSelected. That is why resetHeight(0) is called by hand at the end.
        binding.tlWeight.getTabAt(0).select();
        binding.tlWeight.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();

                // tabPosition is updated before refreshWeightView because the comparison message
                // depends on it being 0.
                tabPosition = i;

                binding.nsvpWeight.setCurrentItem(i);
                binding.tlWeight.getTabAt(i).select();

                binding.nsvpWeight.resetHeight(i);

                refreshWeightView();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clears the background the unselected tab view was given.
                ViewCompat.setBackground(tab.view, null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.nsvpWeight.resetHeight(0);
    }

    /**
     * Sets the title and back-arrow visibility from isMianIn, hooks the edit button to the
     * current-weight picker and builds the member popup once.
     */
    private void initTittleLayout() {
        TextView baseTittle = binding.tvAcdataTittle;
        baseTittle.setTextColor(getContext().getColor(R.color.color_e4e4e4));
        baseTittle.setText(getString(R.string.user_weight));
        if (isMianIn) {
            binding.sdIvLeft.setVisibility(View.GONE);
        } else {
            binding.sdIvLeft.setVisibility(View.VISIBLE);
        }
        binding.rlWeightFragmentTitle.setVisibility(View.VISIBLE);
        binding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              showWeightPicker();
            }
        });

        String email = AppConfig.getInstance().getAccount().email;

        try {
            email = email.substring(0, email.lastIndexOf("@"));
        } catch (Exception e) {
        }

        // The popup is built only once. Its show callback forces the back arrow visible so it can
        // close the popup, and its dismiss callback restores the isMianIn rule.
        if (popupView == null) {
            popupView = (SwitchMemberAccountPartShadowPopupView) new PopupBuilder.Builder(getContext()).setPopupCallback(new BaseExpandListener() {
                @Override
                public void onShow() {
                    binding.sdIvLeft.setVisibility(View.VISIBLE);
                }

                @Override
                public void onDismiss() {
                    binding.sdIvLeft.setVisibility(isMianIn ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onEnabledChanged(boolean isShowing) {
                }

            }).asCustom(new SwitchMemberAccountPartShadowPopupView(getContext(), false));
        }
    }

    /**
     * 根据单位显示目标体重，以及与最近一次体重的差值提示
     */

    private void refreshWeightView() {
        // The account target arrives asynchronously and only fills accountTarget; the drawing
        // below does not wait for it.
        AccountDaoUtil.getAccountTarget(AppConfig.getInstance().getAccount(). uid, new app.callback2.ResultCallback<AccountTargetBean>() {
            @Override
            public void onSuccess(AccountTargetBean accountTargetBean) {
                accountTarget = accountTargetBean;
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {

            }
        });
        // Nothing is drawn until initView has loaded an account.
        if (accountBean == null) return;
        UnitBean unitBean = AppSettings.getUnitBean();

        double weight = accountBean.targe_weight;
        // A target of 0 means none is set. A default is derived as standard BMI × height in metres
        // squared; for example, a BMI of 22 at 170 cm gives 22 × 1.7 × 1.7 = 63.58. It is written
        // back only to this in-memory account, which then also seeds the target picker.
        if (weight == 0) {
            //计算标准体重
            float height = UserDataManager.getCurrentUser().height;  //公制下的身高
            boolean men = UserDataManager.getCurrentUser().gender == 1;
            float standardWeight = ScaleDataManager.getStandardBmi(DateUtils.getAge(DateUtils.parseBirthday(UserDataManager.getCurrentUser().birthday)), men);
            weight = (standardWeight * (height / 100) * (height / 100));
            accountBean.targe_weight = (float) weight;
        }
        // Still 0 when height or the standard BMI is 0. A placeholder is shown with the unit label
        // and the message texts are emptied.
        if (weight == 0) {
            binding.tvWeightTag.setText("--");
            binding.tvWeightTagMassageValue.setText("");
            binding.tvWeightTagMassage.setText("");
            if (unitBean.weight == 0) {
                binding.tvWeightTagUnit.setText(getString(R.string.devices_info_unit_item_wight_KG));
            } else {
                binding.tvWeightTagUnit.setText(getString(R.string.devices_info_unit_item_wight_LB));
            }
        } else {
            Logger.logFlagged(tag, "账户的目标体重 weight:" + weight + ":Account uid:" + accountBean.uid, true);
            // unitBean.weight 0 means kg; any other value uses the lb label and converts from the
            // stored unit.
            boolean isKg = unitBean.weight == 0;
            String weightTag = isKg ? getString(R.string.devices_info_unit_item_wight_KG) : getString(R.string.devices_info_unit_item_wight_LB);
            weight = isKg ? AxisUtils.round(weight, 1) : UnitConverter.toDisplayUnit(weight);
            Logger.info("onOptionsSelect222 weight:" + weight);

            binding.tvWeightTag.setText(NumberFormatUtils.format((float) weight));
            binding.tvWeightTagUnit.setText(weightTag);

            // lastWeight goes through the same conversion, so the difference is in the display
            // unit. For example, a target of 65.0 kg and a last weight of 66.27 give 66.3, a
            // difference of 1.3, and value 1.3.
            double lastWeight = isKg ? AxisUtils.round(this.lastWeight, 1) : UnitConverter.toDisplayUnit(this.lastWeight);

            double minus = Math.abs(weight - lastWeight);

            double value = AxisUtils.round(minus, 2);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llWeightTagLayout.getLayoutParams();

            // The comparison shows only on the day tab, with a day selected, when that day matches
            // the last weigh-in; otherwise it is hidden and the panel gets a larger top margin.
            if (tabPosition == 0 && selectDay > 0 && DateUtils.isSameDay(selectDay, lastWeightDate)) {
                layoutParams.topMargin = DensityUtils.dpToPx(12.0F);
                binding.llWeightTagMassage.setVisibility(View.VISIBLE);
                // Taken when the rounded difference equals the displayed target. In kg mode this
                // includes a lastWeight of 0, because the difference is then the target itself.
                if (value == weight) {
                    binding.tvWeightTagMassage.setText(getString(R.string.weight_tag_message1));
                } else if (value == 0 || value <= 0.05) {
                    binding.tvWeightTagMassageValue.setText("");
                    binding.tvWeightTagMassage.setText(getContext().getString(R.string.weight_achieve));
                } else {
                    binding.tvWeightTagMassageValue.setText("");
                    // A target above the last weight uses weight_too_low and one below it uses
                    // weight_too_high, each filled with the difference and unit label. With a
                    // target of 65 and a last weight of 66.3, this takes the weight_too_high text
                    // with "1.3".
                    if (weight > (isKg ? AxisUtils.round(this.lastWeight, 1) : UnitConverter.toDisplayUnit(this.lastWeight))) {
                        if (isKg) {
                            binding.tvWeightTagMassage.setText(getString(R.string.weight_too_low, "" + (NumberFormatUtils.format((float) AxisUtils.round(value, 2))), getString(R.string.devices_info_unit_item_wight_KG)));
                        } else {
                            binding.tvWeightTagMassage.setText(getString(R.string.weight_too_low, "" + (NumberFormatUtils.format((float) AxisUtils.round(value, 2))), getString(R.string.devices_info_unit_item_wight_LB)));
                        }
                    }  else {
                        if (isKg) {
                            binding.tvWeightTagMassage.setText(getString(R.string.weight_too_high, "" + (NumberFormatUtils.format((float) AxisUtils.round(value, 2))), getString(R.string.devices_info_unit_item_wight_KG)));
                        } else {
                            binding.tvWeightTagMassage.setText(getString(R.string.weight_too_high, "" + (NumberFormatUtils.format((float) AxisUtils.round(value, 2))), getString(R.string.devices_info_unit_item_wight_LB)));
                        }
                    }
                }
            } else {
                layoutParams.topMargin = DensityUtils.dpToPx(23.0F);
                binding.llWeightTagMassage.setVisibility(View.GONE);
            }
        }
    }

    // 显示更新体重弹窗
    private void showWeightPicker() {
        // Returns without showing anything when ScaleDeviceCache.checkDataLoaded(true) is true.
        if (ScaleDeviceCache.checkDataLoaded(true)) {
            return;
        }
        this.unitBean = AppSettings.getUnitBean();
        boolean isKg = unitBean.weight == 0;
        // The picker is rebuilt when the unit differs from the one it was built in, so its labels
        // and value range match. weightPickerUnit starts at 0, but the null picker is built anyway
        // on first use.
        if (weightPickerUnit != unitBean.weight) {
            weightPicker = null;
        }
        if (weightPicker == null) {
            weightPickerUnit = unitBean.weight;
            weightPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {

                    TextHelper.logValue("onOptionsSelect options1:", options1);
                    boolean isKgUnit = unitBean.weight == 0;
                    // Index 0 of the whole wheel is the lower bound, so weight = index + bound +
                    // tenths × 0.1. For example, kg indices 60 and 3 give 60 + 5 + 0.3 = 65.3.
                    float weight = (int) options1 + (isKgUnit ? 5 : (int) Math.ceil(UnitConverter.toDisplayUnit(5.0))) + options2 * 0.1f;
                    // When no item is held, a new one is created with uid "-1" and a generated id;
                    // later selections reuse and overwrite it.
                    if (weightItem == null) {
                        weightItem = new WeightingItem();
                        weightItem.uid = "-1";
                        weightItem.wId = NumberFormatUtils.generateId();
                    }
                    weightItem.date = "" + new Date().getTime();
                    // Stored in the stored unit: kg values are kept as chosen and lb values are
                    // converted back.
                    weightItem.weight = isKgUnit ? weight : UnitConverter.toStoredUnit(weight);

                    // The user's weight is saved locally before the upload starts. The upload
                    // callback posts a WeightRefreshEvent and starts a health-data upload.
                    UserDataManager.getCurrentUser().weight = (float) weightItem.weight;
                    app.account.AccountManager.getInstance().saveAccountInfo(UserDataManager.getCurrentUser());
                    AppConfig.getInstance().updateUser(UserDataManager.getCurrentUser(), null);
                    CommonUtils.uploadWeightData(weightItem, new ResultCallback<WeightingItem>() {
                        @Override
                        public void onResult(WeightingItem value) {
                            Logger.info("更新体重成功");
                            WeightRefreshEvent event = new WeightRefreshEvent();
                            EventBus.getDefault().post(event);
                            HealthSyncManager.getInstance().startUploadHealthData();
                        }
                    });
                    // Local state is updated at once without waiting for the upload. selectDay is
                    // set to now, so on the day tab the message compares the target with this new
                    // weight.
                    lastWeightDate = System.currentTimeMillis();
                    lastWeight = weightItem.weight;
                    selectDay = lastWeightDate;

                    refreshWeightView();
                }
            })
                    .isCenterLabel(true)
                    .isRestoreItem(true)
                    .setTitleText("")
                    .setTitleColor(getContext().getColor(R.color.tab_enable))
                    .setOptionsSelectChangeListener(new OnOptionsChangeListener() {
                        @Override
                        public void onOptionsChanged(int options1, int options2, int options3) {

                        }
                    })
                    .setOutSideCancelable(true)
                    .setLineSpacingMultiplier(3)
                    .setLabels("", isKg ? getString(R.string.devices_info_unit_item_wight_KG) : getString(R.string.devices_info_unit_item_wight_LB), "")
                    .setTitleSize(12)
                    .build();

            // The whole-number wheel runs from 5 to 249 in kg, or from both bounds converted and
            // rounded up in lb. The tenths wheel holds ten entries for 0 to 9.
            List<Integer> wholeValues = CommonUtil.intRangeList(isKg ? 5 : (int) Math.ceil(UnitConverter.toDisplayUnit(5.0)), isKg ? 249 : (int) Math.ceil(UnitConverter.toDisplayUnit(249.0)));
            List<String> tenths = CommonUtil.dotPrefixedRange(0, 9);
            weightPicker.setPicker(wholeValues, tenths, null);
        }

        // Seeds from the held item, or otherwise from the account's target weight, which
        // refreshWeightView may have derived.
        double weight = weightItem != null ? weightItem.weight : accountBean.targe_weight;

        if (weight > 0) {
            if (!isKg) {
                weight = (float) UnitConverter.toDisplayUnit(weight);
            }

            // Converts a weight back to wheel indices. For example, 65.3 kg gives 65 − 5 = 60, and
            // 653 − 650 rounded to one decimal is 3.0, which ceil makes 3.
            weightPicker.setSelectOptions((int) Math.floor(weight) - (isKg ? 5 : (int) Math.ceil(UnitConverter.toDisplayUnit(5.0))), (int) Math.ceil(AxisUtils.round(weight * 10 - (int) Math.floor(weight) * 10, 1)));
        } else {
            // With no weight, the whole-number wheel index is set from gender: 60 when gender is
            // 2, otherwise 70, each converted and rounded up in lb mode. The tenths index is 0.
            weightPicker.setSelectOptions(accountBean.gender == 2 ? (isKg ? 60 : (int) Math.ceil(UnitConverter.toDisplayUnit(60.0))) : (isKg ? 70 : (int) Math.ceil(UnitConverter.toDisplayUnit(70.0))), 0);
        }

        weightPicker.show();
    }

    // 显示设置目标体重弹窗
    public void showWightDialog(View anchor) {
        if (ScaleDeviceCache.checkDataLoaded(true)) {
            return;
        }
        this.unitBean = AppSettings.getUnitBean();
        boolean isKg = unitBean.weight == 0;
        if (targetPickerUnit != unitBean.weight) {
            targetWeightPicker = null;
        }
        if (targetWeightPicker == null) {
            targetPickerUnit = unitBean.weight;
            targetWeightPicker = TextHelper.configurePicker(new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    TextHelper.logValue("onOptionsSelect options1:", options1);
                    if (accountBean != null) {
                        boolean isKgUnit = unitBean.weight == 0;
                        // Same decoding as the current-weight picker. In kg the result is rounded
                        // to one decimal to drop float noise, for example 65 + 3 × 0.1f; in lb it
                        // is converted to the stored unit.
                        float weight = options1 + (isKgUnit ? 5 : (int) Math.ceil(UnitConverter.toDisplayUnit(5.0))) + options2 * 0.1f;
                        Logger.info("onOptionsSelect options2:" + weight);
                        weight = (float) (isKgUnit ? AxisUtils.round(weight, 1) : UnitConverter.toStoredUnit(weight));
                        // Saved through AppConfig and mirrored into accountBean before the redraw,
                        // so refreshWeightView shows the new target straight away.
                        AppConfig.getInstance().saveTargetWeight(UserDataManager.getCurrentUser().uid, weight);
                        accountBean.targe_weight = weight;
                        Logger.info("onOptionsSelect weight:" + weight);
                        refreshWeightView();

                        WeightRefreshEvent event = new WeightRefreshEvent();
                        // reload is set to false on this event, unlike the current-weight upload,
                        // which posts the event with its default value.
                        event.reload = false;
                        EventBus.getDefault().post(event);

                        HealthSyncManager.getInstance().startUploadHealthData();

                        // The server-side target is updated only if refreshWeightView's request
                        // has already returned; a successful update posts AccountEvent(5).
                        if (accountTarget != null) {
                            accountTarget.t_weight = weight;
                            AppConfig.updateAccountTarget(accountTarget, new app.callback2.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    EventBus.getDefault().post(new AccountEvent(5));
                                }

                                @Override
                                public void onFail(int errorCode, String errorMessage) {

                                }
                            });
                        }
                    }
                }
            }), 1, true, true)
                    .setOptionsSelectChangeListener(new OnOptionsChangeListener() {
                        @Override
                        public void onOptionsChanged(int options1, int options2, int options3) {

                        }
                    })
                    .setOutSideCancelable(true)
                    .setLineSpacingMultiplier(3)
                    .setLabels("", isKg ? getString(R.string.devices_info_unit_item_wight_KG) : getString(R.string.devices_info_unit_item_wight_LB), "")
                    .setTitleText(getString(R.string.reset_target))
                    .setTitleColor(getContext().getColor(R.color.tab_enable))
                    .setTitleSize(12)
                    .build();

            List<Integer> wholeValues = CommonUtil.intRangeList(isKg ? 5 : (int) Math.ceil(UnitConverter.toDisplayUnit(5.0)), isKg ? 249 : (int) Math.ceil(UnitConverter.toDisplayUnit(249.0)));
            List<String> tenths = CommonUtil.dotPrefixedRange(0, 9);
            targetWeightPicker.setPicker(wholeValues, tenths, null);
        }

        if (accountBean.targe_weight > 0) {
            float weight = accountBean.targe_weight;
            if (!isKg) {
                weight = (float) UnitConverter.toDisplayUnit(weight);
            }
            // Unlike showWeightPicker, the tenths index here is rounded and then truncated by the
            // cast, with no ceil.
            targetWeightPicker.setSelectOptions((int) Math.floor(weight) - (isKg ? 5 : (int) Math.ceil(UnitConverter.toDisplayUnit(5.0))), (int) AxisUtils.round(weight * 10 - (int) Math.floor(weight) * 10, 1));
        } else {
            targetWeightPicker.setSelectOptions(accountBean.gender == 2 ? (isKg ? 60 : (int) Math.ceil(UnitConverter.toDisplayUnit(60.0))) : (isKg ? 70 : (int) Math.ceil(UnitConverter.toDisplayUnit(70.0))), 0);
        }

        // Moves the title to the right edge and makes it a button that reseeds the wheels with a
        // standard weight. Nothing is saved until a selection is confirmed. The click listener is
        // attached again on every show.
        if (targetWeightPicker.getContentView() != null) {
            View title = targetWeightPicker.getContentView().findViewById(R.id.tvTitle);
            if (title != null && title instanceof TextView) {
                if (title.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    title.setLayoutParams(layoutParams);
                }
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //计算标准体重
                        float height = UserDataManager.getCurrentUser().height;  //公制下的身高
                        boolean men = UserDataManager.getCurrentUser().gender == 1;
                        float standardWeight = ScaleDataManager.getStandardBmi(DateUtils.getAge(DateUtils.parseBirthday(UserDataManager.getCurrentUser().birthday)), men);
                        // Standard weight is BMI × height in metres squared, rounded to one
                        // decimal before any unit conversion.
                        double weight = (float) AxisUtils.round(standardWeight * (height / 100) * (height / 100), 1);
                        if (weight > 0) {
                            if (!isKg) {
                                weight = (float) UnitConverter.toDisplayUnit(weight);
                            }

                            // The index is derived as in showWeightPicker. Here the weight is
                            // already rounded to one decimal, and the tenths part is rounded to
                            // one decimal before the cast.
                            targetWeightPicker.setSelectOptions((int) Math.floor(weight) - (isKg ? 5 : (int) Math.ceil(UnitConverter.toDisplayUnit(5.0))), (int) AxisUtils.round(weight * 10 - (int) Math.floor(weight) * 10, 1));
                        } else {
                            targetWeightPicker.setSelectOptions(accountBean.gender == 2 ? (isKg ? 60 : (int) Math.ceil(UnitConverter.toDisplayUnit(60.0))) : (isKg ? 70 : (int) Math.ceil(UnitConverter.toDisplayUnit(70.0))), 0);
                        }
                    }
                });
            }
        }

        targetWeightPicker.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnitChangedEvent(UnitChangedEvent event) {
        // Both pickers are dropped on a reset. The next showWeightPicker or showWightDialog
        // rebuilds them with the current unit labels and range.
        if (event.changed) {
            targetWeightPicker = null;
            weightPicker = null;
        }
    }

    /**
     * Registered in initData and removed in onDestroy. It stores each reported status, and a
     * status of 7000 starts a health-data upload.
     */
    private IntReporter connectListener = new IntReporter() {
        @Override
        public void report(int status) {
            TextHelper.formatLog("体脂秤连接状态发生变化----> ", status, tag);
            connectStatus = status;

            if (connectStatus == 7000) {
                HealthSyncManager.getInstance().startUploadHealthData();
            }
        }
    };

}
