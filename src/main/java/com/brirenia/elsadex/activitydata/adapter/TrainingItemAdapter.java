/*
 * Lists training sessions, one row each, with the sport icon and name, the duration, the device
 * type, a main value and a second line. The main value is the distance for distance sports with a
 * positive distance, the jump count for rope skipping, or calories otherwise. The second line
 * picks speed, pace, calories or average heart rate by sport type, converting values when the
 * distance unit setting is 1, the case that selects the mile and yard strings. With no sessions
 * the list still reports one row, typed TYPE_NO_DATA, inflated from the same layout and left
 * unbound. context is only set in onCreateViewHolder, so the formatting helpers rely on a holder
 * having been created first.
 */
package com.brirenia.elsadex.activitydata.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.bo.HealthTrainBean;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.ItemActivityTrainingBinding;

import shared.device.api.sport.SportTypeChecker;
import lib.data.core.manager.AppSettings;
import shared.sport.core.display.SportIconHelper;
import lib.common.base.log.EventTracker;
import lib.app.common.util.UnitConverter;
import lib.app.common.util.DateUtils;
import app.bluetooth.prompt.StringUtils;
import app.data.core.format.TrainingTextFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrainingItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Sessions being shown; never null, and filled with a copy of the list handed in.
     */
    private List<HealthTrainBean> items = new ArrayList<>();

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder inflates the same layout for
     * all three.
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_MANUAL = 2;
    private static final int TYPE_NO_DATA = 3;

    public TrainingItemAdapter(List<HealthTrainBean> trainBeans) {
        init(trainBeans);
    }

    /**
     * 转化速度
     */
    private String getSpeed(int speed) {
        // Swimming pace for the second line: under unit setting 1 the raw value goes through
        // convertSwimPace and is truncated to int, then formatSpeed formats it with the
        // non-average flag.
        if (AppSettings.getUnitBean().distance == 1) {
            speed = (int) UnitConverter.convertSwimPace(speed);
        }
        return TrainingTextFormatter.formatSpeed(false, speed);
    }

    /**
     * Unit text for a speed value. Swimming gets the per-100 yards or meters string. Other sports
     * use the speed_unit strings when isAvg is true, or the per-distance training_item strings
     * otherwise. Setting 1 selects the mile and yard variants.
     */
    private String getSpeedUnit(boolean isAvg, boolean isSwimming) {
        int distanceFlag = AppSettings.getUnitBean().distance;
        boolean isAvgSpeed = isAvg;
        if (distanceFlag == 1) {
            if (isSwimming) {
                return context.getString(R.string.per_hundred_yards);
            } else {
                if (isAvgSpeed) {
                    return context.getString(R.string.speed_unit_mi);
                } else {
                    return context.getString(R.string.training_item_per_mi);
                }
            }
        } else {
            if (isSwimming) {
                return context.getString(R.string.per_hundred_meters);
            } else {
                if (isAvgSpeed) {
                    return context.getString(R.string.speed_unit_km);
                } else {
                    return context.getString(R.string.training_item_per_km);
                }
            }
        }
    }

    /**
     * A null list leaves the current items in place, so resetTraings(null) just redraws the old
     * data.
     */
    private void init(List<HealthTrainBean> trainBeans) {
        if (trainBeans != null) {
            items.clear();
            items.addAll(trainBeans);
        }
    }

    /**
     * The real number of sessions, unlike getItemCount, which reports one placeholder row for an
     * empty list.
     */
    public int getDataSize(){
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemCount() {
        // One row is kept for the empty state.
        if(items.size() == 0){
            return 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first so that get(position) is never called on an empty list.
        if(items.size() == 0){
            return TYPE_NO_DATA;
        }
        // Rows with dataType 0 get TYPE_MANUAL; every other value gets TYPE_NORMAL.
        if (items.get(position).dataType == 0) { //数据类型 0 - 手工 1 - 设备
            return TYPE_MANUAL;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The size check skips the empty-state row, whose position has no bean.
        if (holder instanceof TrainingViewHolder && items.size() > 0) {
            TrainingViewHolder trainingViewHolder = (TrainingViewHolder) holder;
            final HealthTrainBean bean = items.get(position);
            trainingViewHolder.binding.setTraining(bean);
            trainingViewHolder.binding.trainingName.setText(SportIconHelper.getSportName(bean.sportType));
            trainingViewHolder.binding.trainingTime.setText(DateUtils.formatDuration(bean.durations));
            // Cleared first because holders are reused and some branches below set nothing, such
            // as heart rate when avg_hr_value is not positive.
            trainingViewHolder.binding.trainingSpeed.setText("");
            trainingViewHolder.binding.deviceTypeText.setText(bean.deviceType);
            // Computed once and used to choose both the main value and the second line.
            final boolean hasDistance = TrainingTextFormatter.isDistanceSport(bean.sportType) && bean.distance > 0;
            if (hasDistance) {
                trainingViewHolder.binding.setContent(TrainingTextFormatter.formatDistance(context, bean.sportType, bean.distance, 0, true, 0.5f));
            } else {
                if (TrainingTextFormatter.isRopeSkipping(bean.sportType)) {//跳绳
                    // Also stores a formatted time on the bean. For this, date must hold a whole
                    // number of epoch milliseconds, because Long.parseLong throws
                    // NumberFormatException on anything else.
                    bean.dateTitle = DateUtils.formatTime(new Date(Long.parseLong(bean.date)), context);
                    String stepText = StringUtils.formatNumber(bean.stepCount);
                    String unit = context.getString(R.string.jump_times);
                    trainingViewHolder.binding.setContent(TrainingTextFormatter.formatContent(stepText, unit, 0.5f));
                } else {
                    // Any other sport without a usable distance shows calories as its main value.
                    trainingViewHolder.binding.setContent(TrainingTextFormatter.formatCalorieContent(context, bean, 0.5f));
                    trainingViewHolder.binding.setContent(TrainingTextFormatter.formatCalorieContent(context, bean, 0.5f));
                }
            }

            // The first matching case wins, so a session with a distance never reaches the rope,
            // swimming or heart-rate cases.
            if (hasDistance) {
                int avgSpeedValue = bean.avgSpeed;
                String avgSpeedUnit;
                // Under setting 1 the average speed is converted and truncated to int, then shown
                // with the mile speed unit; otherwise the raw value is shown with the km unit.
                if (AppSettings.getUnitBean().distance == 1) {
                    avgSpeedUnit = context.getString(R.string.speed_unit_mi);
                    avgSpeedValue = (int) UnitConverter.convertSpeedToImperial(avgSpeedValue);
                } else {
                    avgSpeedUnit = context.getString(R.string.speed_unit_km);
                }
                String avgSpeedUnitStr = TrainingTextFormatter.formatSpeed(true, avgSpeedValue);
                CharSequence avgSpeedUnitText = TrainingTextFormatter.formatValue(avgSpeedUnitStr, avgSpeedUnit, 0.85f, true, 0, true);
                trainingViewHolder.binding.trainingSpeed.setText(avgSpeedUnitText);
            } else if (TrainingTextFormatter.isRopeSkipping(bean.sportType)) {//跳绳
                // Rope skipping puts calories on the second line, since its jump count is already
                // the main value.
                String calorieNum = StringUtils.formatNumber(bean.calories);
                String unit = context.getString(R.string.training_item_calorie);
                CharSequence calorieText = TrainingTextFormatter.formatValue(calorieNum, unit, 0.85f, true, 0, true);
                trainingViewHolder.binding.trainingSpeed.setText(calorieText);
            } else if (SportTypeChecker.isSwimming(bean.sportType)) {//游泳
                // Sport type 702 leaves the line empty; other swimming types show pace with the
                // per-100 unit.
                if (702 == bean.sportType) {
                    trainingViewHolder.binding.trainingSpeed.setText("");
                } else {
                    String speedNum = getSpeed(bean.avgSpeed);
                    String speedUnit = getSpeedUnit(false, true);
                    CharSequence speedText = TrainingTextFormatter.formatValue(speedNum, speedUnit, 0.85f, true, 0, true);
                    trainingViewHolder.binding.trainingSpeed.setText(speedText);
                }
            } else if (TrainingTextFormatter.showsHeartRate(bean.sportType)) { //显示平均心率
                // Average heart rate is shown only when positive; otherwise the line stays as
                // cleared above.
                if (bean.avg_hr_value > 0) {
                    String calorieNum = StringUtils.formatNumber(bean.avg_hr_value);
                    String unit = context.getString(R.string.unit_per_min);
                    CharSequence calorieText = TrainingTextFormatter.formatValue(calorieNum, unit, 0.85f, true, 0, true);
                    trainingViewHolder.binding.trainingSpeed.setText(calorieText);
                }
            } else {
                // Remaining sports show a value only when avgSpeed is positive. showsAvgSpeed
                // picks a speed unit over a pace unit, and the same flag goes to formatSpeed.
                // Example: under setting 1 with showsAvgSpeed false, the value passes through
                // convertSpeedToImperial, is truncated to int and is labelled per mile.
                if (bean.avgSpeed > 0) {
                    int avgSpeedValue = bean.avgSpeed;
                    String avgSpeedUnit;
                    boolean isAvgSpeed = TrainingTextFormatter.showsAvgSpeed(bean.sportType);
                    if (AppSettings.getUnitBean().distance == 1) {
                        avgSpeedUnit = context.getString(R.string.training_item_per_mi);
                        if (isAvgSpeed) {
                            avgSpeedUnit = context.getString(R.string.speed_unit_mi);
                        }
                        avgSpeedValue = (int) UnitConverter.convertSpeedToImperial(avgSpeedValue);
                    } else {
                        avgSpeedUnit = context.getString(R.string.training_item_per_km);
                        if (isAvgSpeed) {
                            avgSpeedUnit = context.getString(R.string.speed_unit_km);
                        }
                    }
                    String avgSpeedUnitStr = TrainingTextFormatter.formatSpeed(isAvgSpeed, avgSpeedValue);
                    CharSequence avgSpeedUnitText = TrainingTextFormatter.formatValue(avgSpeedUnitStr, avgSpeedUnit, 0.85f, true, 0, true);
                    trainingViewHolder.binding.trainingSpeed.setText(avgSpeedUnitText);
                } else {
                    trainingViewHolder.binding.trainingSpeed.setText("");
                }
            }
            // Reads items.get(position) at tap time and sends it as a Parcelable under "training"
            // to the detail route with slide transitions, then logs a tracking event.
            trainingViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("training", items.get(position));
                    ARouter.getInstance().build("/rentafen/DetailActivity")
                            .withTransition(com.brirenia.common.R.anim.move_right_in_activity, com.brirenia.common.R.anim.move_left_out_activity)
                            .with(bundle).navigation(context);
                    EventTracker.track("APP体能训练点击");
                }
            });
            // The sport icon is set as the background drawable of trainingImage.
            trainingViewHolder.binding.trainingImage.setBackground(SportIconHelper.getSportIcon(items.get(position).sportType));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored here because the constructor takes no context; binding and the unit helpers read
        // it.
        context = parent.getContext();
        ItemActivityTrainingBinding trainingBinding = (ItemActivityTrainingBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_activity_training, parent, false);
        return new TrainingViewHolder(trainingBinding);
    }

    /**
     * Copies the new list and redraws every row.
     */
    public void resetTraings(List<HealthTrainBean> trainBeans) {
        init(trainBeans);
        notifyDataSetChanged();
    }

    public class TrainingViewHolder extends RecyclerView.ViewHolder {
        public ItemActivityTrainingBinding binding;
        /**
         * Row area that receives the tap, looked up by layout_content in the inflated root.
         */
        private ConstraintLayout contentLayout;

        public TrainingViewHolder(ItemActivityTrainingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            contentLayout = binding.getRoot().findViewById(R.id.layout_content);
        }
    }

    public class ItemNoDataHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public ItemNoDataHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }

}
