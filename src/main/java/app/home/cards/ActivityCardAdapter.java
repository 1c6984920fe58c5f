/*
 * Drives the home-screen activity card: loadData fetches today's activity overview into
 * activityBean and asks the owning RecyclerView adapter to redraw the card's position, and
 * bindViewHolder turns that bean into three progress rings, their value texts and a localized date
 * line. Exercise time, stand-up count and steps are each divided by a target to give a percent
 * from 0 to 100, and each percent feeds one ring of the HealthCircleView. The fields circleMode,
 * heartRateOpen and circleAlpha persist between binds, so each bind compares the new data with
 * what was last applied and changes or animates the view only when something differs.
 */
package app.home.cards;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.HbActivityBean;
import com.brirenia.control.customview.HealthCircleView;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.elsadex.activitydata.activity.DailyDataActivity;

import app.account2.AccountUtil;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.LocaleUtils;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ThrottledClickListener;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;
import health.card.base.CardAdapter;

import java.util.Date;

public class ActivityCardAdapter extends CardAdapter {

    /**
     * Latest overview delivered to activityCallback; it is null until the first result, and while
     * it is null bind leaves the date text untouched and computes every ring from zero.
     */
    public HbActivityBean activityBean;
    /**
     * Created once by loadData and then reused, so it keeps notifying the position given on that
     * first call.
     */
    public ResultCallback<HbActivityBean> activityCallback;
    /**
     * Last applied ring mode, set to the bean's configType plus one; the heart-rate switch is
     * pushed to the circle view only while this equals 2.
     */
    public int circleMode = 2;
    /**
     * Last heart-rate state seen; because it starts at true, a bean that also reports true
     * triggers no setHeartRateOnOff call.
     */
    public boolean heartRateOpen = true;
    //运动目标达成度透明
    public float circleAlpha = 0.24f;

    public ActivityCardAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new ActivityViewHolder(inflater.inflate(R.layout.layout_card_activity, parent, false));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder vh) {
        if (vh instanceof ActivityViewHolder) {
            ActivityViewHolder viewHolder = (ActivityViewHolder) vh;
            HealthCircleView circleView = viewHolder.circleView;
            // Size, stroke and the click listener are reapplied on every bind because a holder can
            // be reused for another bind.
            circleView.scale = 0.8f;
            circleView.setStrokeWidth(CommonUtil.dpToPx(26f));
            viewHolder.cardRoot.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick() {
                    DeviceHelper.openPage(activity, DailyDataActivity.class);
                }
            });

            // Restores the alpha reached by the previous animation before a new one starts, since
            // circleAlpha is kept on the adapter rather than on the holder.
            viewHolder.flagView.setAlpha(circleAlpha);
            circleView.setListener(new HealthCircleView.ProgressListener() {
                @Override
                public void onProgress(int percent) {
                    float circleProgress = viewHolder.circleView.getProgressPercent();
                    // Alpha grows from 0.24 toward 1.0 as the animation runs: for example a
                    // progress percent of 1.0 at percent 50 gives 0.24 + 0.76 × 0.5 = 0.62.
                    circleAlpha = 0.24f + 0.76f * circleProgress * percent / 100f;
                    viewHolder.flagView.setAlpha(circleAlpha);
                }
            });

            int step = 0;
            int standUp = 0;
            int activity = 0;
            if (activityBean != null) {
                activity = activityBean.total_activity_time;
                standUp = activityBean.stand_up_count;
                step = activityBean.total_step_count;
                // A configType of 1 maps to mode 2, the only mode in which the heart-rate switch
                // below is applied.
                if (circleMode != activityBean.configType + 1) {
                    circleMode = activityBean.configType + 1;
                }
                if (heartRateOpen != activityBean.isHeartRateOpen()) {
                    heartRateOpen = activityBean.isHeartRateOpen();
                    if (circleMode == 2) {
                        // Also skips the call when the view already shows the wanted state.
                        if (heartRateOpen != circleView.heartRateOn) {
                            circleView.setHeartRateOnOff(heartRateOpen);
                        }
                    }
                }
                Date date = null;
                // A date string accepted by isLongString is read as epoch milliseconds; anything
                // else falls back to the current time.
                if (StringUtils.isLongString(activityBean.date)) {
                    long dateValue = Long.valueOf(activityBean.date);
                    date = new Date(dateValue);
                } else {
                    date = new Date();
                }
                // order of date and weekday depends on the saved app language
                String timeString = CommonUtil.formatDateLocalized(date, true, false) + " "
                        + CommonUtil.weekdayNameWithCase(date, false, false);
                // The ordinal of the saved language picks the order: cases 3, 5, 6 and 7 put the
                // weekday first with a space, case 2 separates weekday and date with a comma, case
                // 4 puts the weekday in parentheses after the date, and case 1 and any other
                // ordinal keep the date-then-weekday string built above.
                switch (LocaleUtils.getSavedLanguage().ordinal()) {
                    case 1:
                        timeString = CommonUtil.formatDateLocalized(date, true, false) + " "
                                + CommonUtil.weekdayNameWithCase(date, false, false);
                        break;
                    case 2:
                        timeString = CommonUtil.weekdayNameWithCase(date, false, false) + ", "
                                + CommonUtil.formatDateLocalized(date, true, false);
                        break;
                    case 3:
                        timeString = CommonUtil.weekdayNameWithCase(date, false, false) + " "
                                + CommonUtil.formatDateLocalized(date, true, false);
                        break;
                    case 4:
                        timeString = CommonUtil.formatDateLocalized(date, true, false) + " (" + CommonUtil.weekdayNameWithCase(date, false, false) + ")";
                        break;
                    case 5:
                        timeString = CommonUtil.weekdayNameWithCase(date, false, false) + " "
                                + CommonUtil.formatDateLocalized(date, true, false);
                        break;
                    case 6:
                        timeString = CommonUtil.weekdayNameWithCase(date, false, false) + " "
                                + CommonUtil.formatDateLocalized(date, true, false);
                        break;
                    case 7:
                        timeString = CommonUtil.weekdayNameWithCase(date, false, false) + " "
                                + CommonUtil.formatDateLocalized(date, true, false);
                        break;
                    default:
                        break;
                }
                viewHolder.dateText.setText(timeString);
            }
            // The percent is truncated toward zero: 15 done of a 30 target gives (int)(15 / 30f ×
            // 100) = 50. Reaching or passing the target yields 100, and so does a target of 0 with
            // 0 done, which keeps the division away from a zero target.
            int targetExercise = AccountUtil.targetInfo.getExercise();
            int exercisePercent = 0;
            if (activity < targetExercise) {
                exercisePercent = (int) (activity / (0f + targetExercise) * 100);
            } else {
                exercisePercent = 100;
            }
            boolean needRestart = false;
            // Each ring is updated only when its percent differs from what the view already holds,
            // and any change marks the animation for a restart.
            if (exercisePercent != circleView.getCurrentThird()) {
                circleView.setCurrentThird(exercisePercent);
                needRestart = true;
            }
            viewHolder.exerciseValue.setText(activity + "/" + targetExercise);

            int targetStand = AccountUtil.targetInfo.getStanding();
            int standPercent = 0;
            if (standUp < targetStand) {
                standPercent = (int) (standUp / (0f + targetStand) * 100);
            } else {
                standPercent = 100;
            }
            if (standPercent != circleView.getCurrentFirst()) {
                circleView.setCurrentFirst(standPercent);
                needRestart = true;
            }
            viewHolder.sportsValue.setText(standUp + "/" + targetStand);

            // The device's step target wins; only a value of 0 falls back to the account target.
            int targetStep = DeviceSettingsFacade.getTargetStepCount();
            if (targetStep == 0) {
                targetStep = AccountUtil.targetInfo.getStepCount();
            }
            int stepPercent = 0;
            if (step < targetStep) {
                stepPercent = (int) (step / (0f + targetStep) * 100);
                // Keeps a small nonzero count visible: 50 steps of 10000 truncates to 0 and is
                // raised to 1.
                if (stepPercent < 1 && step > 0) {
                    stepPercent = 1;
                }
            } else {
                stepPercent = 100;
            }
            if (stepPercent != circleView.getCurrentSecond()) {
                circleView.setCurrentSecond(stepPercent);
                needRestart = true;
            }

            // Rebinding with unchanged data leaves the rings still instead of replaying the
            // animation.
            if (needRestart) {
                circleView.startProgressAnimation(true);
            }
            // this.activity names the Activity field, because the local int activity declared
            // above hides it.
            viewHolder.stepsValue.setText(CommonUtil.formatStepCount(step, false, this.activity)
                    + "/" + CommonUtil.formatStepCount(targetStep, true, this.activity));
        }
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        public HealthCircleView circleView;
        public TextView exerciseValue;
        public TextView sportsValue;
        public TextView stepsValue;
        public TextView dateText;
        public View flagView;
        public View cardRoot;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            circleView = itemView.findViewById(R.id.health_circle_view);
            flagView = itemView.findViewById(R.id.iv_card_actv_flag);
            exerciseValue = itemView.findViewById(R.id.tv_acdata_exercise_value);
            sportsValue = itemView.findViewById(R.id.tv_acdata_sports_value);
            stepsValue = itemView.findViewById(R.id.tv_acdata_steps_value);
            itemView.findViewById(R.id.ll_acvt_exercize);
            itemView.findViewById(R.id.ll_steps_nums);
            itemView.findViewById(R.id.ll_standby_times);
            dateText = itemView.findViewById(R.id.tv_normal_activity_date);
            cardRoot = itemView.findViewById(R.id.rl_card_activity);
        }
    }

    @Override
    public void loadData(int position) {
        // Built only on the first call; the position is captured then, and later calls reuse the
        // callback with that same position.
        if (activityCallback == null) {
            activityCallback = new ResultCallback<HbActivityBean>() {
                @Override
                public void onResult(HbActivityBean bean) {
                    activityBean = bean;
                    adapter.notifyItemChanged(position);
                }
            };
        }
        // The result arrives through activityCallback, which stores the bean and redraws the card.
        ScaleDeviceCache.loadActivityOverview(AppUtils.currentDateString(), activityCallback);
    }
}
