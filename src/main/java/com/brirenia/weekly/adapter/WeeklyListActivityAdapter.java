/*
 * Binds one row per day of the weekly activity list. Each row has a formatted date, a finished or
 * unfinished icon, and a three-ring HealthCircleView whose rings show stand, step and exercise
 * progress as whole percentages of the user's targets. Each calc method divides the day's value by
 * its target in float, truncates the result to int and caps it at 100. A progress listener on the
 * ring fades in the share flag as the ring animates, and the flag is shown only when ShareConfig
 * enables sharing.
 */
package com.brirenia.weekly.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.weeklyreport.WeeklyReportBean;
import com.brirenia.control.customview.HealthCircleView;
import com.brirenia.trend.R;

import shared.adapter.lib.core.base.module.AdapterModule;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.DateUtils;
import shared.app.config.ShareConfig;
import lib.data.core.manager.AppSettings;
import support.annotation.nullness.NotNullParam;

import java.util.Date;
import java.util.List;

public class WeeklyListActivityAdapter extends BaseQuickAdapter<WeeklyReportBean, BaseViewHolder> implements AdapterModule {

    /**
     * Used only to load drawables in convert.
     */
    private Activity activity;

    public WeeklyListActivityAdapter(Activity context, List<WeeklyReportBean> data) {
        super(R.layout.item_weekly_activity, data);
        activity = context;
    }

    /**
     * Example: a standing target of 12 and a count of 9 gives 9/12 = 0.75, so 75. A count at or
     * above the target gives 100, which includes a zero target with a zero count.
     */
    private int calcStandPercent(int stand_up_count) {
        int standing = UserDataManager.getTarget().getStanding();
        int percent;
        if (stand_up_count < standing) {
            percent = (int) ((stand_up_count/(standing + 0f)) * 100);
        }else {
            percent = 100;
        }
        return percent;
    }

    /**
     * The step target comes from AppSettings and falls back to the user target when it is 0.
     * Example: a target of 10000 and 40 steps gives 0.4, which truncates to 0 and is then raised
     * to 1, so any steps show a sliver of ring.
     */
    private int calcStepPercent(int total_step_count) {
        int steps = AppSettings.getStepTarget();
        if (steps == 0){
            steps = UserDataManager.getTarget().getStepCount();
        }
        int percent;
        if (total_step_count < steps) {
            percent = (int) ((total_step_count/(steps + 0f)) * 100);
            if (percent < 1 && total_step_count > 0){
                percent = 1;
            }
        }else {
            percent = 100;
        }
        return percent;
    }

    /**
     * Follows the same rule as calcStandPercent but uses the exercise target. There is no 1
     * percent floor here, so 5 minutes against 600 gives 0.
     */
    private int calcExercisePercent(int total_activity_time) {
        int exercise = UserDataManager.getTarget().getExercise();
        int percent;
        if (total_activity_time < exercise) {
            percent = (int) ((total_activity_time/(exercise + 0f)) * 100);
        }else {
            percent = 100;
        }
        return percent;
    }

    @Override
    public void convert(@NotNullParam BaseViewHolder helper, final WeeklyReportBean bean) {
        TextView date = helper.getView(R.id.weekly_activity_list_date);
        ImageView weeklyActivityIv = helper.getView(R.id.weekly_activity_list_iv);
        ImageView fb = helper.getView(R.id.iv_share_flag);
        HealthCircleView circleView = helper.getView(R.id.health_circle_view);
        date.setText(DateUtils.formatDate(new Date(bean.date), false, false) + "");
        if (bean.hasAchieveTarget) {
            weeklyActivityIv.setImageDrawable(activity.getDrawable(R.mipmap.ic_finished_s));
        }else{
            weeklyActivityIv.setImageDrawable(activity.getDrawable(R.mipmap.ic_unfinished_s));
        }
        circleView.setRingWidthRatio(0.15111111f, true);
        circleView.setListener(new HealthCircleView.ProgressListener() {
            @Override
            public void onProgress(int progress) {
                float progressPercent = circleView.getProgressPercent();
                // The floor of 0.24 keeps the alpha from dropping below its starting value.
                if(progressPercent < 0.24f){
                    progressPercent = 0.24f;
                }
                // 分享标记的透明度随圆环动画进度从0.24开始增加
                float aphla = progressPercent * 0.76f * progress / 100.0f + 0.24f;
                // Example: a percent of 0.5 at progress 100 gives 0.5*0.76+0.24 = 0.62. At
                // progress 0 the flag stays at 0.24, and a percent of 1 at progress 100 reaches
                // full opacity.
                if(fb != null){
                    fb.setAlpha(aphla);
                }

            }
        });
        // Ring order is stand hours first, steps second and training minutes third.
        circleView.setCurrentFirst(calcStandPercent(bean.totalActiveHours));
        circleView.setCurrentSecond(calcStepPercent(bean.totalSteps));
        circleView.setCurrentThird(calcExercisePercent(bean.totalTrainMins));
        circleView.setSupportHeartRate(2);
        circleView.setRingOffset(0, 0);
        circleView.refresh(true,1);
        // Visibility is set on every bind because holders are recycled and would otherwise keep
        // the previous row's state.
        if(ShareConfig.isShareEnabled()){
            helper.findView(R.id.iv_share_flag).setVisibility(View.VISIBLE);
        }else{
            helper.findView(R.id.iv_share_flag).setVisibility(View.GONE);
        }
    }
}
