/*
 * Feeds a RecyclerView of training records for a health card. Each row shows a record's sport
 * name, duration and device type, a main content line, and a secondary line with speed, pace,
 * calories or heart rate. An empty list is shown as a single placeholder row that opens the
 * training screen through an ARouter route; a record row opens a detail activity with the record
 * attached. The Context used for strings, drawables and navigation is taken from the parent in
 * onCreateViewHolder, so binding and the speed helpers depend on a holder having been created
 * first. resetTraings replaces the list by copying the new records and redraws every row.
 */
package com.brirenia.honfit.healthcard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.bo.HealthTrainBean;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.activity.TrainingDetailActivity;
import com.brirenia.elsadex.rentafen.databinding.ItemTrainingBinding;

import shared.device.api.sport.SportTypeChecker;
import lib.data.core.manager.AppSettings;
import shared.sport.core.display.SportIconHelper;
import app.data.core.format.TrainingTextFormatter;
import lib.common.base.log.EventTracker;
import lib.app.common.util.UnitConverter;
import lib.app.common.util.TimeRangeFormatter;
import lib.app.common.util.DateUtils;
import lib.app.common.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrainingCardItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_MONTH = 2;
    private static final int TYPE_NO_DATA = 3;
    /**
     * Adapter-owned copy of the records; init only clears and refills it, so the field is never
     * null.
     */
    private List<HealthTrainBean> beans = new ArrayList<>();
    /**
     * Set in onCreateViewHolder from the parent view; it stays null until the first holder is
     * created.
     */
    private Context context;

    /**
     * When the distance setting is 1, converts the speed to the imperial value and drops the
     * fraction through the int cast, then formats it as a non-pace speed.
     */
    private String getSpeed(int speed) {
        if (AppSettings.getSettings().distance == 1) {
            // 英制
            speed = (int) UnitConverter.speedToMph(speed);
        }
        return TrainingTextFormatter.formatSpeed(false, speed);
    }

    /**
     * isMinute picks a per-hundred-yards or per-hundred-meters unit. Otherwise isAvg picks the
     * speed_unit string, and the per-distance string is used when isAvg is false. Example: with
     * the metric setting and both flags false, this returns training_item_per_km.
     */
    private String getSpeedUnit(boolean isAvg, boolean isMinute) {
        final int distance = AppSettings.getSettings().distance;
        if (distance == 1) {
            // 英制
            if (isMinute) {
                // 游泳
                return context.getString(R.string.per_hundred_yards);
            } else {
                final String unitSpeedMin = context.getString(R.string.speed_unit_mi);
                final String unitSpeed = context.getString(R.string.training_item_per_mi);
                return isAvg ? unitSpeedMin : unitSpeed;
            }
        } else {
            // 公制
            if (isMinute) {
                return context.getString(R.string.per_hundred_meters);
            } else {
                final String unitSpeedMin = context.getString(R.string.speed_unit_km);
                final String unitSpeed = context.getString(R.string.training_item_per_km);
                return isAvg ? unitSpeedMin : unitSpeed;
            }
        }
    }

    public TrainingCardItemAdapter(List<HealthTrainBean> beans) {
        init(beans);
    }

    /**
     * A null list leaves the current records untouched; any other list replaces them with a copy.
     */
    private void init(List<HealthTrainBean> beans) {
        if (beans != null) {
            this.beans.clear();
            this.beans.addAll(beans);
        }
    }

    /**
     * Real record count, 0 when empty, unlike getItemCount, which also counts the placeholder row.
     */
    public int getDataSize() {
        if(beans != null){
            return beans.size();
        }else{
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // With no records, one row is reported (TYPE_ITEM is 1) so the placeholder can show; with
        // 3 records, the count is 3.
        if (beans.size() == 0) {
            return TYPE_ITEM;
        } else {
            return beans.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list makes position 0 the placeholder. Records with dataType 0 get TYPE_MONTH,
        // but onCreateViewHolder builds the same record holder for that type as for TYPE_ITEM.
        if (beans.size() == 0) {
            return TYPE_NO_DATA;
        } else {
            if (beans.get(position).dataType == 0) {
                return TYPE_MONTH;
            } else {
                return TYPE_ITEM;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The placeholder holder needs no binding here, because its click is wired when it is
        // created.
        if (holder instanceof CommonItemViewHolder) {
            final CommonItemViewHolder commonHolder = (CommonItemViewHolder) holder;
            final HealthTrainBean bean = beans.get(position);
            commonHolder.binding.setTraining(bean);
            commonHolder.binding.trainingName.setText(SportIconHelper.getSportName(bean.sportType));
            commonHolder.binding.trainingTime.setText(DateUtils.formatDuration(bean.durations));
            // Cleared first so that a branch below that sets nothing, such as a heart-rate sport
            // with no average, leaves the line blank instead of showing a recycled row's text.
            commonHolder.binding.trainingSpeed.setText("");
            // 设备类型
            commonHolder.binding.deviceTypeText.setText(bean.deviceType);
            // A sport counts as distance-based only when its distance is positive; a zero-distance
            // record falls through to the step or default content.
            boolean isDistanceType = TrainingTextFormatter.hasDistance(bean.sportType) && bean.distance > 0;
            if (isDistanceType) {
                commonHolder.binding.setContent(TrainingTextFormatter.buildDistanceContent(this.context, bean.sportType, bean.distance, 0, true, 0.5f));
            } else {
                if (TrainingTextFormatter.isStepSport(bean.sportType)) {
                    // Step sports also fill the bean's dateTitle from its date, read as epoch
                    // milliseconds; Long.parseLong throws NumberFormatException if date is not a
                    // whole number.
                    bean.dateTitle = TimeRangeFormatter.formatDateTitle(new Date(Long.parseLong(bean.date)), this.context);
                    commonHolder.binding.setContent(TrainingTextFormatter.buildValueContent(NumberFormatUtils.formatInt(bean.stepCount), this.context.getString(com.brirenia.honfit.healthcard.R.string.jump_times),  0.5f));
                } else {
                    commonHolder.binding.setContent(TrainingTextFormatter.buildDefaultContent(this.context, bean,  0.5f));
                    commonHolder.binding.setContent(TrainingTextFormatter.buildDefaultContent(this.context, bean,  0.5f));
                }
            }
            //速度/配速
            if(isDistanceType){
                // Distance rows show the average speed as a pace, with the mile or kilometre
                // speed_unit string chosen by the distance setting.
                int avgSpeed = bean.avgSpeed;
                String unit;
                if (AppSettings.getSettings().distance == 1) {
                    unit = context.getString(com.brirenia.honfit.healthcard.R.string.speed_unit_mi);
                    avgSpeed = (int) UnitConverter.distanceToMiles(avgSpeed);
                } else {
                    unit = context.getString(com.brirenia.honfit.healthcard.R.string.speed_unit_km);
                }
                String speed = TrainingTextFormatter.formatSpeed( true, avgSpeed);
                commonHolder.binding.trainingSpeed.setText(TrainingTextFormatter.formatValueWithUnit(speed, unit, 0.85f, true, 0, true));
            }else{
                // Step sports show calories in the secondary line in place of a speed.
                if(TrainingTextFormatter.isStepSport(bean.sportType)){
                    // 跳绳
                    commonHolder.binding.trainingSpeed.setText(TrainingTextFormatter.formatValueWithUnit(NumberFormatUtils.formatInt(bean.calories), context.getString(com.brirenia.honfit.healthcard.R.string.training_item_calorie), 0.85f, true, 0, true));
                }else{
                    // Speed sports use getSpeed together with the per-hundred unit from
                    // getSpeedUnit(false, true); sport type 702 shows nothing on this line.
                    if (SportTypeChecker.isSpeedSport(bean.sportType)) {
                        if(702 == bean.sportType){
                            commonHolder.binding.trainingSpeed.setText("");
                        }else{
                            commonHolder.binding.trainingSpeed.setText(TrainingTextFormatter.formatValueWithUnit(getSpeed(bean.avgSpeed), getSpeedUnit(false, true), 0.85f, true, 0, true));
                        }
                    } else {
                        // Heart-rate sports show the average heart rate per minute only when it is
                        // above 0.
                        if (TrainingTextFormatter.isHeartRateSport(bean.sportType)) {
                            if(bean.avg_hr_value > 0){
                                commonHolder.binding.trainingSpeed.setText(TrainingTextFormatter.formatValueWithUnit(NumberFormatUtils.formatInt(bean.avg_hr_value), context.getString(R.string.unit_per_min), 0.85f, true, 0, true));
                            }
                        }else{
                            if(bean.avgSpeed > 0) {
                                int avgSpeed = bean.avgSpeed;
                                // For the remaining sports, pace sports swap the per-distance unit
                                // for the speed_unit string and format the value as a pace.
                                boolean isPace = TrainingTextFormatter.isPaceSport(bean.sportType);
                                String unit;
                                if (AppSettings.getSettings().distance == 1) {
                                    unit = context.getString(com.brirenia.honfit.healthcard.R.string.training_item_per_mi);
                                    if (isPace) {
                                        unit = context.getString(com.brirenia.honfit.healthcard.R.string.speed_unit_mi);
                                    }
                                    avgSpeed = (int) UnitConverter.distanceToMiles(avgSpeed);
                                } else {
                                    unit = context.getString(com.brirenia.honfit.healthcard.R.string.training_item_per_km);
                                    if (isPace) {
                                        unit = context.getString(com.brirenia.honfit.healthcard.R.string.speed_unit_km);
                                    }
                                }
                                String speed = TrainingTextFormatter.formatSpeed(isPace, avgSpeed);
                                commonHolder.binding.trainingSpeed.setText(TrainingTextFormatter.formatValueWithUnit(speed, unit, 0.85f, true, 0, true));
                            }else{
                                commonHolder.binding.trainingSpeed.setText("");
                            }
                        }
                    }
                }
            }
            // The click reads the record at the position captured in this bind and sends it as a
            // Parcelable named training inside a bundle stored as the data extra.
            commonHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bd = new Bundle();
                    HealthTrainBean trainBean = beans.get(position);
                    bd.putParcelable("training", (Parcelable) trainBean);
                    Intent intent = new Intent(context, TrainingDetailActivity.class);
                    intent.putExtra("data", bd);
                    context.startActivity(intent);
                    EventTracker.trackEvent("APP体能训练点击");
                }
            });
            commonHolder.binding.trainingImage.setBackground(SportIconHelper.getSportBackground(beans.get(position).sportType));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captures the Context that all later bindings and clicks use.
        context = parent.getContext();
        if (viewType == TYPE_NO_DATA) {
            View view = LayoutInflater.from(this.context).inflate(com.brirenia.honfit.healthcard.R.layout.adapter_card_training_item_empty, parent, false);
            // The empty row keeps this drawable as its background, and the image drawable is
            // cleared below, so only the background shows.
            view.findViewById(com.brirenia.honfit.healthcard.R.id.iv_training_img).setBackground(context.getDrawable(com.brirenia.honfit.healthcard.R.drawable.ic_outdoor_run));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the training screen through its ARouter path with a slide-in
                    // transition.
                    ARouter.getInstance().build("/rentafen/RentaFenActivity").withTransition(com.brirenia.common.R.anim.move_right_in_activity, com.brirenia.common.R.anim.move_left_out_activity).navigation(context);
                }
            });
            ImageView imageView = view.findViewById(com.brirenia.honfit.healthcard.R.id.iv_training_img);
            imageView.setImageDrawable(null);
            return new ItemNoDataHolder(view);
        } else {
            ItemTrainingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_training, parent, false);
            return new CommonItemViewHolder(binding);
        }
    }

    public class CommonItemViewHolder extends RecyclerView.ViewHolder {
        public ItemTrainingBinding binding;
        /**
         * Clickable area of a record row, looked up by id in the bound layout.
         */
        private ConstraintLayout content;

        public CommonItemViewHolder(ItemTrainingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            content = binding.getRoot().findViewById(R.id.layout_content);
        }
    }

    public class ItemNoDataHolder extends RecyclerView.ViewHolder {
        public View view;

        public ItemNoDataHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
        }
    }

    /**
     * A null list keeps the old records but still redraws all rows.
     */
    public void resetTraings(List<HealthTrainBean> beans) {
        init(beans);
        notifyDataSetChanged();
     }
}
