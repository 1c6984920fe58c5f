package com.brirenia.honfit.healthcard.imp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.bo.HbActivityBean;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.control.customview.JumpCircleView;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.honfit.healthcard.base.AbsHealthCard;
import com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter;
import com.tencent.mmkv.MMKV;

import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import lib.data.core.manager.StatDataRequester;
import lib.common.base.log.EventTracker;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.ViewUtils;

import java.util.Date;
import java.util.Map;

public class JumpCard extends AbsHealthCard {

    /**
     * 标记简要展示卡片数据时是否需要播放进场动画
     */
    private boolean delayStartAnimation;

    //计算后的透明度
    private float alpha = 0.24f;

    /**
     * Last full or supplemental result keyed by day. It stays null until refreshData gets a
     * non-null answer.
     */
    private Map<String, HbActivityBean> mResult;

    //最新的日期
    private Date nowDate;

    /**
     * 记录是否时结果补充回来的
     */
    private boolean isSupply;

    public JumpCard(Activity activity) {
        super(activity);
    }


    @Override
    public String getTitle() {
        return "跳绳";
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup parent) {
        return new HeartItemHolder(layoutInflater.inflate(
                R.layout.layout_card_jump, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof HeartItemHolder) {
            HeartItemHolder itemHolder = (HeartItemHolder) holder;
            ViewUtils.applyFont(activity, itemHolder.tv_card_jump_num);
            ViewUtils.applyFont(activity, itemHolder.tv_card_jump_calorie);
            ViewUtils.applyFont(activity, itemHolder.tv_card_jump_duration);
            ViewUtils.applyFont(activity, itemHolder.tv_card_jump_times);
            ViewUtils.applyFont(activity, itemHolder.tv_jump_card_exercise_value);
            ViewUtils.applyFont(activity, itemHolder.tv_jump_card_exercise_parent);

            Date date = new Date();
            // The date label always shows the current date at bind time, not nowDate.
            itemHolder.tv_normal_activity_date.setText(DateUtils.formatDateDisplay(date));

            itemHolder.health_circle_view.setScale(0.44444445f, false);

            itemHolder.health_circle_view.setStrokeWidth(DensityUtils.dpToPx(14.0f));
            itemHolder.rl_jump_card_total.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    //普通跳绳总览界面，另开一个页面！
                    TrainingFilterAdapter.TrainingFilter filter = new TrainingFilterAdapter.TrainingFilter();
                    // The overview page opens filtered to rope skipping (filter type 30).
                    filter.filterType = 30;
                    ARouter.getInstance().build("/rentafen/TrainStatActivity")
                            .withParcelable("intent_extra", filter)
                            .withBoolean("intent_basic", true)
                            .withTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity)
                            .navigation(JumpCard.this.activity);
                }
            });

            //点击运动分钟
            itemHolder.ll_jump_card_exercise.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    EventTracker.trackEvent("APP首页锻炼分钟", "类型", DeviceCache.getBindDevice().getDeviceType());
                    // 保存首页 选中的日期
                    MMKV.defaultMMKV().putLong("first_page_selected_date", new Date().getTime());
                    ARouter.getInstance().build("/activitydata/ExerciseDetailActivity")
                            .withTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity).navigation(JumpCard.this.activity);
                }
            });

            itemHolder.health_circle_view.setListener(new JumpCircleView.ProgressListener() {
                @Override
                public void onProgress(int progress) {
                    float maxProgress = itemHolder.health_circle_view.getProgressPercent();
                    // Maps progress to alpha in the range 0.24 to 0.24 + 0.76 × maxProgress. For
                    // example, maxProgress 0.5 and progress 50 give 0.76 × 0.5 × 50 / 100 + 0.24 =
                    // 0.43.
                    JumpCard.this.alpha = (0.76f * maxProgress) * progress / 100 + 0.24f;
                }
            });



            // Binding before any result has arrived leaves the views as they are, because
            // displayData returns early.
            displayData(mResult, isSupply, itemHolder);
        }


    }

    /**
     * 显示详情数据
     *
     * @param isSupply 是否是补充数据
     */
    private void displayData(Map<String, HbActivityBean> result, boolean isSupply, HeartItemHolder itemHolder) {
        // Nothing is shown until refreshData has set nowDate and a non-null result has arrived.
        if (nowDate == null || result == null) {
            return;
        }
        HbActivityBean activityBean = null;
        String nowDay = DateUtils.formatDayKey(nowDate);

        int exerciseCalorie = 0;
        int exerciseMinute = 0;
        int totalCircleCount = 0;
        int totalTrainCount = 0;
        int durations = 0;
        if (result.containsKey(nowDay)) {
            //有今天数据
            activityBean = result.get(nowDay);
            // When today's bean or its jumpDayBean is null, every counter stays 0, so the labels
            // show "--" and the exercise value shows "0".
            if (activityBean != null && activityBean.jumpDayBean != null) {
                exerciseCalorie = activityBean.total_activity_time;
                exerciseMinute = activityBean.total_calory;
                totalCircleCount = activityBean.jumpDayBean.totalCircleCount;
                totalTrainCount = activityBean.jumpDayBean.totalTrainCount;
                durations = activityBean.jumpDayBean.durations;
            }
        } else if (isSupply) {
            //没有返回值，且是补充，则不进行数据重置 ,优化数据刷新，防止没数据时默认为0再刷新成结果返回的数值
            return;
        }


        int progressMax = UserDataManager.getTarget().getExercise();


        // This is computed from activityBean even when jumpDayBean is null, so the ring can move
        // while the jump counters show "--".
        int third = this.getThirdValue(activityBean);
        boolean isNeedAni = false;
        // The ring animates only when the percentage actually changes, so rebinding with the same
        // data does not replay it.
        if (third != itemHolder.health_circle_view.getCurrentThird()) {
            itemHolder.health_circle_view.setCurrentThird(third);
            isNeedAni = true;
        }

        itemHolder.tv_card_jump_num.setText(totalCircleCount <= 0 ? "--" : String.valueOf(totalCircleCount));
        itemHolder.tv_card_jump_calorie.setText(exerciseMinute <= 0 ? "--" : NumberFormatUtils.formatNumber(exerciseMinute));
        itemHolder.tv_card_jump_duration.setText(durations <= 0 ? "--" :DateUtils.formatDuration(durations));
        itemHolder.tv_card_jump_times.setText(totalTrainCount <= 0 ? "--" : String.valueOf(totalTrainCount));
        itemHolder.tv_jump_card_exercise_value.setText(exerciseCalorie <= 0 ? "0" : String.valueOf(exerciseCalorie));
        itemHolder.tv_jump_card_exercise_parent.setText(String.valueOf(progressMax));
        if (isNeedAni) {
            itemHolder.health_circle_view.animateProgress(delayStartAnimation);
            // The delay flag is used by one animation only; later changes animate without it.
            delayStartAnimation = false;
        }
    }


    /**
     * 运动分钟占目标的百分比，最多为100
     */
    private int getThirdValue(HbActivityBean hbHealthDailyActivity) {
        int max = 100;
        int currentValue = 0;
        if (hbHealthDailyActivity != null) {
            currentValue = hbHealthDailyActivity.total_activity_time;
        }
        int progressMax = UserDataManager.getTarget().getExercise();
        // The result is truncated and capped at 100. For example, 15 of a goal of 30 gives 50, 1
        // of 3 gives 33, and 45 of 30 gives 100. A goal of 0 returns 100 without dividing.
        return currentValue < progressMax ? (int) (currentValue / (progressMax + 0.0f) * max) : max;
    }

    @Override
    public void refreshData(final int position) {
        Date now = new Date();
        // nowDate is set before the request so that displayData and onSupplyResult compare against
        // the same day key.
        nowDate = now;
        // 请求起始日期到今天的数据
        String weekStart = DateUtils.formatDayKey(DateUtils.getDateStart(now));
        // Requests the range from DateUtils.getDateStart(now) through today.
        String weekEnd = DateUtils.formatDayKey(now);

        StatDataRequester.requestJumpData(weekStart, weekEnd, new ResultCallback<Map<String, HbActivityBean>>() {
            @Override
            public void onResult(Map<String, HbActivityBean> data) {
                ErrorLogger.log("【跳绳概览】 --- 结果onResult回调了----> ", data, true);
                // A null result keeps the previous mResult and does not refresh the item.
                if (data != null) {
                    JumpCard.this.mResult = data;
                    JumpCard.this.isSupply = false;
                    // The position captured at request time is the one refreshed, even if the list
                    // has changed since.
                    JumpCard.this.adapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onSupplyResult(Map<String, HbActivityBean> data) {
                ErrorLogger.log("【跳绳概览】页 --- 结果补充onSupplyResult回调了----> ", data, true);
                if (data != null && data.size() > 0) {
                    // A supplement is accepted only when it contains today. Otherwise the full
                    // result stays in place.
                    if (data.containsKey(DateUtils.formatDayKey(JumpCard.this.nowDate))) {
                        JumpCard.this.mResult = data;
                        JumpCard.this.isSupply = true;
                        JumpCard.this.adapter.notifyItemChanged(position);
                    }
                }
            }
        });
    }

    public static class HeartItemHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView tv_card_jump_num;
        public TextView tv_card_jump_calorie;
        public TextView tv_card_jump_duration;
        public TextView tv_card_jump_times;
        public TextView tv_jump_card_exercise_value;
        public TextView tv_jump_card_exercise_parent;
        public JumpCircleView health_circle_view;
        public TextView tv_normal_activity_date;
        public RelativeLayout rl_jump_card_total;
        public RelativeLayout ll_jump_card_exercise;

        public HeartItemHolder(View v) {
            super(v);
            view = v;
            tv_card_jump_num = v.findViewById(R.id.tv_card_jump_num);
            tv_card_jump_calorie = v.findViewById(R.id.tv_card_jump_calorie);
            tv_card_jump_duration = v.findViewById(R.id.tv_card_jump_duration);
            tv_card_jump_times = v.findViewById(R.id.tv_card_jump_times);
            tv_jump_card_exercise_value = v.findViewById(R.id.tv_jump_card_exercise_value);
            tv_jump_card_exercise_parent = v.findViewById(R.id.tv_jump_card_exercise_parent);
            health_circle_view = v.findViewById(R.id.health_circle_view);
            rl_jump_card_total = v.findViewById(R.id.rl_jump_card_total);
            ll_jump_card_exercise = v.findViewById(R.id.ll_jump_card_exercise);
            tv_normal_activity_date = v.findViewById(R.id.tv_normal_activity_date);
        }

    }
}
