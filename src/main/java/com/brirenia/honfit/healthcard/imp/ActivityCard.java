/*
 * Renders a home-screen card showing today's activity rings and figures, plus this week's exercise
 * progress, inside a RecyclerView. refreshData starts two independent requests: one for today's
 * activity bean and one for the daily records from the start of the week to the end of today. Each
 * result is stored in a field and triggers notifyItemChanged, which leads to onBindViewHolder.
 * onBindViewHolder wires the click handlers and then calls displayData, which turns the stored
 * beans into ring percentages, texts and the weekly progress bar. A share popup is built once per
 * card, and a help popup is built fresh on each tap of the info icon.
 */
package com.brirenia.honfit.healthcard.imp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.DailyActivityInfoBean;
import com.hb.devices.bo.HbActivityBean;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.control.customview.HealthCircleView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.impl.SharePopupView;
import com.brirenia.honfit.healthcard.base.AbsHealthCard;
import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.CheckDistanceActivity;
import com.brirenia.elsadex.activitydata.activity.DailyDataActivity;
import com.brirenia.elsadex.activitydata.activity.DynamicConsumptionActivity;
import com.brirenia.elsadex.activitydata.activity.ExerciseDetailActivity;
import com.brirenia.elsadex.activitydata.activity.HourlyActivityDetailActivity;
import com.brirenia.elsadex.activitydata.activity.StepsDetailActivity;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import app.callback.ResultCallback;
import lib.data.core.manager.ActivityDataRequester;
import lib.data.core.manager.AppSettings;
import base.app.data.AppConfig;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.OnSingleClickListener;
import app.platform.common.utils.screen.ScreenUtils;
import app.bluetooth.prompt.CommonUtil;
import app.control.ui.popup.config.PopupBuilder;
import app.control.popup.BaseExpandListener;
import core.app.module.stats.helper.ExtraListBuilder;

import java.util.Date;

/**
 * @Description: 首页卡片
 */
public class ActivityCard extends AbsHealthCard {

    /**
     * Built lazily on the first refreshData call and reused afterwards. It stores the activity
     * bean for today and rebinds the card item.
     */
    private ResultCallback<HbActivityBean> comCallBack;
    /**
     * Built lazily in the same way as comCallBack. It stores the weekly record bean and rebinds
     * the card item.
     */
    private ResultCallback<DailyActivityInfoBean> dailyComCallBack;
    /**
     * Display tier, taken from the bean's configType plus one. At 2 all three rows show, at 1 the
     * exercise row is hidden, and at 0 all three rows are hidden. It stays at 2 until the first
     * bean arrives, and it is also sent as an extra to the exercise detail screen.
     */
    private int supportHeartRate = 2;
    /**
     * Last heart-rate switch state read from the bean; it starts as true. It is compared on each
     * bind so the ring is only updated when the state flips.
     */
    private boolean heartRateOnOff = true;
    /**
     * Reset to false at the start of every displayData call and copied from the bean when one is
     * present. The exercise detail intents read it when clicked.
     */
    private boolean isExecHeartRate;
    /**
     * Latest activity bean for today. While it is null, displayData shows zeros for every figure.
     */
    private HbActivityBean hbActivityBean;
    /**
     * Latest weekly record bean. While it is null, the weekly target text and progress bar are
     * left as they were.
     */
    private DailyActivityInfoBean dailyActivityInfoBean;
    /**
     * Share popup built by initSharePreviewXpop and reused for every share tap.
     */
    private SharePopupView sharePreviewXpop;
    /**
     * Rewritten by the ring progress listener as 0.24 + 0.76 × progressPercent × percent / 100.
     * For example, progressPercent 0.5 at percent 50 gives 0.24 + 0.19 = 0.43.
     */
    private float alpha = 0.24F;

    /**
     * 有参的构造方法
     *
     * @param activity 所在的 Activity
     */
    public ActivityCard(Activity activity) {
        super(activity);
        // Builds the share popup once, when the card is created, so later share taps only fill it
        // in and show it.
        if (sharePreviewXpop == null) {
            initSharePreviewXpop();
        }
    }

    /**
     * Fills the card from the bean: three ring percentages, step, exercise and standing texts,
     * calories, distance in the chosen unit, the share button state and the weekly target block.
     * The bean may be null, and then every figure shows as zero.
     */
    private void displayData(HbActivityBean hbHealthDailyActivity, ActivityItemHolder h) {
        // These flags record which rings changed, so that at most one animated refresh runs per
        // bind.
        boolean isChangeStandby = false;
        boolean isChangeStep = false;
        boolean isChangeExercise = false;
        int exerciseTime = 0;
        int standyTime = 0;
        // All values start at zero so that a missing bean still draws an empty card instead of
        // stale numbers.
        int steps = 0;
        int calories = 0;
        int distance = 0;
        isExecHeartRate = false;
        if (hbHealthDailyActivity != null) {
            exerciseTime = hbHealthDailyActivity.total_activity_time;
            standyTime = hbHealthDailyActivity.stand_up_count;
            steps = hbHealthDailyActivity.total_step_count;
            calories = hbHealthDailyActivity.total_calory;
            distance = hbHealthDailyActivity.total_distance;
            // Tier is configType + 1; for example, configType 1 gives tier 2, the full three-ring
            // layout.
            int realSupportHeartRate = hbHealthDailyActivity.configType + 1;
            if (supportHeartRate != realSupportHeartRate) {
                supportHeartRate = realSupportHeartRate;
            }
            // The ring mode and row visibility are applied before the heart-rate switch, so the
            // switch is judged against the current tier.
            initHealthCircleView(h);
            // Acts only when the switch differs from the cached value. It is then forwarded to the
            // ring only in tier 2, and only if the ring holds a different value.
            if (heartRateOnOff != hbHealthDailyActivity.isHeartRateOpen()) {
                heartRateOnOff = hbHealthDailyActivity.isHeartRateOpen();
                if (supportHeartRate == 2 && heartRateOnOff != h.health_circle_view.isHeartRateOnOff()) {
                    h.health_circle_view.setHeartRateOnOff(heartRateOnOff);
                }
            }
            Date date;
            // A numeric date string is read as epoch milliseconds. Any other string falls back to
            // the current time, so the date label always shows something.
            if (NumberFormatUtils.isNumeric(hbHealthDailyActivity.date)) {
                date = new Date(Long.valueOf(hbHealthDailyActivity.date));
            } else {
                date = new Date();
            }
            h.tv_normal_activity_date.setText(DateUtils.formatDateDisplay(date));
            isExecHeartRate = hbHealthDailyActivity.isExecHeartRate;
        }

        // Percentage of the exercise target, truncated to an int and capped at 100. For example,
        // 15 of 30 minutes gives 50. With a target of 0, a non-negative time is never below the
        // target, so the rate is 100 and no division by zero happens.
        int exerciseAchievementRate = exerciseTime < UserDataManager.getTarget().getExercise() ? (int) (exerciseTime / ((UserDataManager.getTarget().getExercise() + 0.0F)) * 100) : 100;
        // The ring is only written when the value changes, and the flag marks that a refresh is
        // needed.
        if (exerciseAchievementRate != h.health_circle_view.getCurrentThird()) {
            h.health_circle_view.setCurrentThird(exerciseAchievementRate);
            isChangeExercise = true;
        }
        h.tvAcdataExerciseValue.setText(exerciseTime + "");

        // Same rule for standing counts. For example, 6 of 12 gives 50, and reaching or passing
        // the target gives 100.
        int standyAchievementRate = standyTime < UserDataManager.getTarget().getStanding() ? (int) (standyTime / ((UserDataManager.getTarget().getStanding() + 0.0F)) * 100) : 100;
        if (standyAchievementRate != h.health_circle_view.getCurrentFirst()) {
            h.health_circle_view.setCurrentFirst(standyAchievementRate);
            isChangeStandby = true;
        }

        h.tvAcdataSportsValue.setText(standyTime + "/" + UserDataManager.getTarget().getStanding());

        // A nonzero step goal override takes precedence over the user's stored step target.
        int stepTarget = AppSettings.getStepGoalOverride();
        if (stepTarget == 0) {
            stepTarget = UserDataManager.getTarget().getStepCount();
        }

        // For example, 50 steps against 10000 gives 0.5, which truncates to 0. The next check
        // lifts it to 1 so that any steps at all show on the ring.
        int stepAchievementRate = steps < stepTarget ? (int) (steps / ((stepTarget + 0.0F)) * 100) : 100;
        if (stepAchievementRate < 1 && steps > 0) {
            stepAchievementRate = 1;
        }
        if (stepAchievementRate != h.health_circle_view.getCurrentSecond()) {
            h.health_circle_view.setCurrentSecond(stepAchievementRate);
            isChangeStep = true;
        }

        // One animated refresh covers all changed rings. Rebinding with unchanged values starts no
        // animation.
        if (isChangeStandby || isChangeStep || isChangeExercise) {
            h.health_circle_view.refreshProgress(true);
        }


        h.tvAcdataStepsValue.setText(NumberFormatUtils.formatNumber(steps));

        // Tier 0 always disables sharing. Otherwise sharing is enabled if steps or standing are
        // nonzero, or if exercise is nonzero outside tier 1. The button stays visible either way.
        if (supportHeartRate == 0) {
            h.iv_actv_share.setEnabled(false);
            h.iv_actv_share.setImageResource(R.drawable.ic_shareh);
        } else if ((supportHeartRate != 1 && exerciseTime != 0) || standyTime != 0 || steps != 0) {
            h.iv_actv_share.setEnabled(true);
            h.iv_actv_share.setImageResource(R.drawable.share);
        } else {
            h.iv_actv_share.setEnabled(false);
            h.iv_actv_share.setImageResource(R.drawable.ic_shareh);
        }
        h.iv_actv_share.setVisibility(View.VISIBLE);

        // Shows current calories over the calorie target, each formatted for display.
        String text = NumberFormatUtils.formatNumber(calories)+"/"+ CommonUtil.formatNumber(UserDataManager.getTarget().getActivity(), false, activity);
        h.tv_acdata_calories_value.setText(text);
        h.tv_acdata_calories_unit.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.thousand_cal_unit));

        // Distance unit 1 shows miles: metres are converted to feet, then divided by 5280 feet per
        // mile.
        int unit = AppSettings.getUnitSettings().distance;
        if (unit == 1) {
            // 英制,显示为美制的英里数
            int feet = ExtraListBuilder.metersToFeet(distance);
            float para = (float) feet / 5280;
            // Any nonzero distance smaller than 0.01 is raised to 0.01, so a short walk never
            // reads as 0.
            if (feet > 0 && para < 0.01) {
                para = 0.01F;
            }
            h.tv_acdata_distance_value.setText(NumberFormatUtils.formatDecimal(para));
            h.tv_acdata_distance_unit.setText(activity.getString(R.string.devices_info_unit_item_distance_mi));

        } else {
            // Metres to kilometres. For example, 5 m gives 0.005, which is raised to 0.01, and
            // 2500 m gives 2.5.
            float para = distance / 1000F;
            if (distance > 0 && para < 0.01) {
                para = 0.01F;
            }
            h.tv_acdata_distance_value.setText(NumberFormatUtils.formatDecimal(para));
            h.tv_acdata_distance_unit.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.thousand_meter_unit));
        }

        // The weekly block is updated only after the weekly record bean has arrived.
        if (dailyActivityInfoBean != null) {
            int exerciseWeek = dailyActivityInfoBean.totalValue;
            // Minutes still needed this week. For example, a target of 150 with 90 done gives 60
            // left, and the bar shows 90 out of 150.
            int dif = UserDataManager.getTarget().getWeekExercise() - exerciseWeek;
            String title = TextHelper.valueWithSeparator(exerciseWeek, "/")
                    .append(UserDataManager.getTarget().getWeekExercise())
                    .toString();
            h.rl_card_target_value.setText(title);
            String encourage = activity.getString(com.brirenia.honfit.healthcard.R.string.week_target_left);
            // With no exercise yet, an encouraging message shows, and the bar uses the weekly
            // target as its maximum.
            if (exerciseWeek == 0) {
                h.rl_card_target_info.setText(com.brirenia.honfit.healthcard.R.string.ready_to_better_yourself);
                h.pb_workout.setMax(UserDataManager.getTarget().getWeekExercise());
                h.pb_workout.setProgress(exerciseWeek);
            } else {
                if (dif > 0) {
                    h.rl_card_target_info.setText(String.format(encourage, NumberFormatUtils.formatNumber(dif)));
                    h.pb_workout.setMax(UserDataManager.getTarget().getWeekExercise());
                    h.pb_workout.setProgress(exerciseWeek);
                } else {
                    h.rl_card_target_info.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.weight_tag_message3));
                    h.pb_workout.setMax(100);
                    h.pb_workout.setProgress(100);
                }
            }
        }

    }


    /**
     * Sends the tier to the ring only when it differs, then shows or hides the three rows to match
     * the tier.
     */
    private void initHealthCircleView(ActivityItemHolder itemHolder) {
        if (supportHeartRate != itemHolder.health_circle_view.getSupportHeartRate()) {
            itemHolder.health_circle_view.setSupportHeartRate(supportHeartRate);
        }
        if (supportHeartRate == 2) {
            itemHolder.llAcvtExercize.setVisibility(View.VISIBLE);
            itemHolder.llStepsNums.setVisibility(View.VISIBLE);
            itemHolder.llStandbyTimes.setVisibility(View.VISIBLE);
        } else if (supportHeartRate == 1) {
            itemHolder.llAcvtExercize.setVisibility(View.GONE);
            itemHolder.llStepsNums.setVisibility(View.VISIBLE);
            itemHolder.llStandbyTimes.setVisibility(View.VISIBLE);
        } else {
            itemHolder.llAcvtExercize.setVisibility(View.GONE);
            itemHolder.llStepsNums.setVisibility(View.GONE);
            itemHolder.llStandbyTimes.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the share popup and attaches it through the popup builder. Before each show, its back
     * arrow is made visible. Its content is filled in by the share click handler, not here.
     */
    private void initSharePreviewXpop() {
        sharePreviewXpop = new SharePopupView(activity);
        new PopupBuilder.Builder(activity)
                .setPopupCallback(new BaseExpandListener() {
                    @Override
                    public void onCreated() {
                    }

                    @Override
                    public void beforeShow() {
                        if (sharePreviewXpop != null)
                            sharePreviewXpop.setLeftBackVisible(true);
                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        return super.onBackPressed();
                    }
                })
                .asCustom(sharePreviewXpop);
    }


    /**
     * Builds and shows a new bottom help popup on each call. Once its views exist, it draws all
     * three rings at 100 percent, using the tier and heart-rate state of the card's own ring, so
     * the help view matches the card's layout.
     */
    private void initSycnTipsXPopup(final Activity activity, final ActivityItemHolder holder) {
        final BottomPopupView sycnTipsXPopup = new BottomPopupView(activity) {
            @Override
            public int getImplLayoutId() {
                return com.brirenia.honfit.healthcard.R.layout.activity_card_info;
            }
        };
        new PopupBuilder.Builder(activity).dismissOnTouchOutside(true).hasShadowBg(false).setPopupCallback(new BaseExpandListener() {

            // The views are only looked up here, after the popup content has been created. Looking
            // them up earlier would find nothing to bind.
            @Override
            public void onCreated() {
                Button bt_activity_card_tips = sycnTipsXPopup.getContentView().findViewById(com.brirenia.honfit.healthcard.R.id.bt_activity_card_tips);
                HealthCircleView health_circle_view = sycnTipsXPopup.getContentView().findViewById(com.brirenia.honfit.healthcard.R.id.health_circle_view);
                NestedScrollView scrollView = sycnTipsXPopup.getContentView().findViewById(com.brirenia.honfit.healthcard.R.id.activity_card_scrollview);
                bt_activity_card_tips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sycnTipsXPopup.dismiss();
                    }
                });
                // Uses the same scale and stroke width as the ring on the card.
                health_circle_view.setScale(0.8F, false);
                health_circle_view.setStrokeWidth(DensityUtils.dpToPx(26.0F));
                ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    // The scroll area is capped at 70 percent of the screen height. For example, a
                    // 2000 px screen gives 1400 px. It is skipped when the height is unknown or
                    // the layout params are not constraint params.
                    int screenHeight = ScreenUtils.getScreenHeight(activity);
                    if (screenHeight > 0) {
                        ((ConstraintLayout.LayoutParams) layoutParams).matchConstraintMaxHeight = screenHeight * 7 / 10;
                        scrollView.setLayoutParams(layoutParams);
                    }
                }
                health_circle_view.setCurrentFirst(100);
                health_circle_view.setCurrentSecond(100);
                health_circle_view.setCurrentThird(100);
                // Copies the heart-rate flag and tier from the card's ring so both rings draw the
                // same segments.
                health_circle_view.heartRateOn = holder.health_circle_view.heartRateOn;
                health_circle_view.setSupportHeartRate(holder.health_circle_view.getSupportHeartRate());
                health_circle_view.refresh(true, 1);
                health_circle_view.setListener(new HealthCircleView.ProgressListener() {
                    @Override
                    public void onProgress(int percent) {
                        health_circle_view.getProgressPercent();
                    }
                });
            }

            // Returns true rather than deferring to the base listener, unlike the share popup.
            @Override
            public boolean onBackPressed() {
                return true;
            }
        }).asCustom(sycnTipsXPopup);
        // Shown immediately after it is built; no instance is kept between taps.
        sycnTipsXPopup.show();

    }

    @Override
    public String getTitle() {
        return activity.getString(com.brirenia.elsadex.theme.R.string.tab_1);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup parent) {
        return new ActivityItemHolder(layoutInflater.inflate(com.brirenia.honfit.healthcard.R.layout.layout_card_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof ActivityItemHolder) {
            final ActivityItemHolder h = (ActivityItemHolder) viewHolder;
            h.health_circle_view.setScale(0.8F, false);
            h.health_circle_view.setStrokeWidth(DensityUtils.dpToPx(26.0F));
            h.rl_card_activity.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    EventTracker.trackEvent("APP首页圆环整体");
                    HelpDialogHelper.startActivity(activity, DailyDataActivity.class);
                }
            });
            // Tracks ring animation progress. When the animation reaches 100, the final progress
            // fraction is logged and stored in the shared ElsadexInfo field.
            h.health_circle_view.setListener(new HealthCircleView.ProgressListener() {
                @Override
                public void onProgress(int percent) {
                    float progressPercent = h.health_circle_view.getProgressPercent();
                    alpha = 0.76F * progressPercent * percent / 100 + 0.24F;
                    if (percent == 100) {
                        Logger.log("healthCircleView", "progressPercent:" + progressPercent);
                        ElsadexInfo.circleProgressPercent = progressPercent;
                    }
                }
            });

            h.iv_actv_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initSycnTipsXPopup(activity, h);
                }
            });

            // Copies the date, the displayed texts and the ring values into the share popup, then
            // refreshes and shows it. A tap while the popup is already showing does nothing.
            h.iv_actv_share.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    //首页第一块的模块-每日概览分享
                    String type = DeviceCache.getBindDevice().getDeviceType();
                    EventTracker.trackEvent("APP首页每日概览分享", "类型", type);

                    if (sharePreviewXpop != null && !sharePreviewXpop.isShow()) {
                        sharePreviewXpop.dateText = DateUtils.formatDate(new Date(System.currentTimeMillis()), true);
                        sharePreviewXpop.thirdValueText = h.tvAcdataExerciseValue.getText().toString();
                        sharePreviewXpop.secondValueText = h.tvAcdataStepsValue.getText().toString();
                        sharePreviewXpop.currentFirst = h.health_circle_view.getCurrentFirst();
                        sharePreviewXpop.currentSecond = h.health_circle_view.getCurrentSecond();
                        sharePreviewXpop.currentThird = h.health_circle_view.getCurrentThird();
                        sharePreviewXpop.supportHeartRate = h.health_circle_view.getSupportHeartRate();
                        sharePreviewXpop.heartRateOn = h.health_circle_view.heartRateOn;
                        sharePreviewXpop.refreshContent();
                        sharePreviewXpop.show();
                    }
                }
            });

            h.iv_actv_info.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    initSycnTipsXPopup(activity, h);
                }
            });

            // 监听点击事件
            h.rl_card_target.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    //首页第一块的模块-周打卡时长点击
                    String type = DeviceCache.getBindDevice().getDeviceType();
                    EventTracker.trackEvent("APP首页锻炼分钟", "类型", type);

                    // Saves the tap time in the default MMKV store under first_page_selected_date
                    // before opening the detail screen. The steps, standing, dynamic consumption
                    // and distance handlers below do the same.
                    MMKV.defaultMMKV().putLong("first_page_selected_date", System.currentTimeMillis());
                    Intent intent = new Intent(activity, ExerciseDetailActivity.class);
                    intent.putExtra("supportHeartRate", supportHeartRate);
                    intent.putExtra("heartRateOnOff", heartRateOnOff);
                    intent.putExtra("isExecHeartRate", isExecHeartRate);
                    // Only the weekly target route adds isShowWeek. The exercise row handler below
                    // sends the same extras without it.
                    intent.putExtra("isShowWeek", true);
                    activity.startActivity(intent);
                }
            });
            // Renders after all handlers are set, using whichever beans have arrived so far.
            // Either bean may still be null.
            displayData(hbActivityBean, h);
            h.txt_exercize.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    //首页第一块的模块-锻炼分钟点击
                    String type = DeviceCache.getBindDevice().getDeviceType();
                    EventTracker.trackEvent("APP首页锻炼分钟", "类型", type);

                    // Same detail screen and heart-rate extras as the weekly target tap, so both
                    // routes open the same view of the data.
                    MMKV.defaultMMKV().putLong("first_page_selected_date", System.currentTimeMillis());
                    Intent intent = new Intent(activity, ExerciseDetailActivity.class);
                    intent.putExtra("supportHeartRate", supportHeartRate);
                    intent.putExtra("heartRateOnOff", heartRateOnOff);
                    intent.putExtra("isExecHeartRate", isExecHeartRate);
                    activity.startActivity(intent);
                }
            });

            h.llStandbyTimes.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    //首页第一块的模块-活跃小时点击
                    String type = DeviceCache.getBindDevice().getDeviceType();
                    EventTracker.trackEvent("APP首页活跃小时", "类型", type);
                    MMKV.defaultMMKV().putLong("first_page_selected_date", System.currentTimeMillis());
                    // The standing, steps, dynamic consumption and distance routes send no extras;
                    // they only record the date and open their screens.
                    activity.startActivity(new Intent(activity, HourlyActivityDetailActivity.class));
                }
            });

            h.txt_steps.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    //首页第一块的模块-步数点击
                    String type = DeviceCache.getBindDevice().getDeviceType();
                    EventTracker.trackEvent("APP首页步数", "类型", type);
                    MMKV.defaultMMKV().putLong("first_page_selected_date", System.currentTimeMillis());
                    activity.startActivity(new Intent(activity, StepsDetailActivity.class));
                }
            });

            h.ll_standby_dynamic.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    String type = DeviceCache.getBindDevice().getDeviceType();
                    EventTracker.trackEvent("APP首页动态消耗", "类型", type);
                    MMKV.defaultMMKV().putLong("first_page_selected_date", System.currentTimeMillis());
                    activity.startActivity(new Intent(activity, DynamicConsumptionActivity.class));
                }
            });

            h.ll_acvt_distance.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    //首页第一块的模块-距离点击
                    String type = DeviceCache.getBindDevice().getDeviceType();
                    EventTracker.trackEvent("APP首页距离", "类型", type);
                    MMKV.defaultMMKV().putLong("first_page_selected_date", System.currentTimeMillis());
                    activity.startActivity(new Intent(activity, CheckDistanceActivity.class));
                }
            });

        }
    }

    @Override
    public void refreshData(final int position) {
        if (comCallBack == null) {
            comCallBack = new ResultCallback<HbActivityBean>() {
                @Override
                public void onResult(HbActivityBean entity) {
                    hbActivityBean = entity;
                    adapter.notifyItemChanged(position);

                }
            };
        }
        if (dailyComCallBack == null) {
            dailyComCallBack = new ResultCallback<DailyActivityInfoBean>() {
                @Override
                public void onResult(DailyActivityInfoBean entity) {
                    dailyActivityInfoBean = entity;
                    adapter.notifyItemChanged(position);

                }
            };
        }
        // Requests today's activity for the current user. The result goes to comCallBack, which
        // stores it and rebinds the item.
        ActivityDataRequester.requestHbActivity(TextHelper.getCurrentUserId(), comCallBack);

        Date date = new Date();
        Date weekStart = DateUtils.getWeekStart(date);

        // The range runs from the start of the week to the end of today, so the weekly total
        // counts only the days so far.
        Date weekEnd = DateUtils.getEndOfDay(date);

        // The week so far: from the first day of the current week through today. The two requests
        // are independent, and each result stores its bean and rebinds the item on its own.
        ActivityDataRequester.requestDailyActivity(DateUtils.formatForRequest(weekStart),
                DateUtils.formatForRequest(weekEnd), dailyComCallBack);
    }

    /**
     * Holds the card's views, which are looked up once when the holder is created. Some fields are
     * public because the help popup reads the ring's tier and heart-rate state from them.
     */
    public static class ActivityItemHolder extends RecyclerView.ViewHolder {

        public View view;
        public HealthCircleView health_circle_view;
        public View llAcvtExercize, llStepsNums, llStandbyTimes;
        private View rl_card_activity;
        public ImageView iv_actv_share, iv_actv_info;
        private TextView tvAcdataExerciseValue, tvAcdataStepsValue, tvAcdataSportsValue,
                tv_acdata_calories_value, tv_acdata_calories_unit, tv_acdata_distance_value, tv_acdata_distance_unit;
        private TextView rl_card_target_value, rl_card_target_title, rl_card_target_info, tv_normal_activity_date;
        private TextView txt_steps, txt_exercize;
        private View ll_standby_dynamic, ll_acvt_distance;
        public ProgressBar pb_workout;

        public View rl_card_target;

        /**
         * Every view is found by ID in the inflated card layout. displayData and the click
         * handlers expect these lookups to succeed for the card layout.
         */
        public ActivityItemHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;

            health_circle_view = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.health_circle_view);
            tvAcdataExerciseValue = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.tv_acdata_exercise_value);
            tvAcdataStepsValue = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.tv_acdata_steps_value);
            llAcvtExercize = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.ll_acvt_exercize);
            llStepsNums = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.ll_steps_nums);
            llStandbyTimes = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.ll_standby_times);
            tv_normal_activity_date = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.tv_normal_activity_date);

            rl_card_activity = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.rl_card_activity);
            iv_actv_share = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.iv_actv_share);
            iv_actv_info = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.iv_actv_info);

            tvAcdataSportsValue = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.tv_acdata_sports_value);

            tv_acdata_calories_value = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.tv_acdata_calories_value);
            tv_acdata_calories_unit = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.tv_acdata_calories_unit);

            tv_acdata_distance_value = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.tv_acdata_distance_value);
            tv_acdata_distance_unit = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.tv_acdata_distance_unit);

            rl_card_target = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.rl_card_target);
            rl_card_target_value = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.rl_card_target_value);
            rl_card_target_info = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.rl_card_target_info);
            rl_card_target_title = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.rl_card_target_title);

            txt_steps = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.txt_steps);
            txt_exercize = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.txt_exercize);

            rl_card_target_title = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.rl_card_target_title);
            ll_standby_dynamic = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.ll_standby_dynamic);
            ll_acvt_distance = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.ll_acvt_distance);
            pb_workout = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.pb_workout);
        }


    }
}
