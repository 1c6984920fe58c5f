/*
 * Shows the latest weight record on the home list and compares it with a target weight.
 * refreshData asks HealthDataRepository.getLatestWeight for the newest record, and the callback
 * built in the constructor stores a non-null result in mResult and rebinds through displayData.
 * onBindViewHolder converts the weight to the unit chosen in AppSettings. It takes the target from
 * the user's setting or, when that is 0, derives it from a standard BMI and the user's height,
 * then picks a text saying the target is met, exceeded or not reached. A UnitChangedEvent also
 * rebinds the card, and a tap opens the weight summary screen.
 */
package com.brirenia.honfit.healthcard.imp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bean.weight.WeightingItem;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.honfit.healthcard.base.AbsHealthCard;
import com.brirenia.elsadex.activitydata.activity.WeightSummaryActivity;
import com.brirenia.elsadex.theme.R;

import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import lib.data.core.manager.AppSettings;
import base.app.data.AppConfig;
import app.event.UnitChangedEvent;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.TimeParser;
import lib.app.common.util.TimeRangeFormatter;
import lib.app.common.util.UnitConverter;
import lib.scale.core.data.HealthDataRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 健康卡片 - 体重
 */
public class WeightCard extends AbsHealthCard {

    /**
     * Stays null until a non-null record arrives. A later null result leaves the previous record
     * in place.
     */
    private WeightingItem mResult;

    public WeightCard(Activity activity) {
        super(activity);
        EventBus.getDefault().register(this);
        // Null results are dropped, so the card keeps showing the last known record.
        comCallBack = new ResultCallback<WeightingItem>() {
            @Override
            public void onResult(WeightingItem value) {
                ErrorLogger.log("WeightDayFragment", value);
                if (value != null) {
                    mResult = value;
                    displayData(mResult);
                }
            }
        };
    }



    /**
     * The result argument is not read. Binding reads mResult, so the caller must store the record
     * there first, as comCallBack does.
     */
    private void displayData(WeightingItem result) {
        //更新界面
        adapter.notifyItemChanged(position);

    }

    @NonNull
    @Override
    public String getTitle() {
        return activity.getString(R.string.weight_record);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup parent) {
        RecyclerView.ViewHolder holder = new WeightItemHolder(layoutInflater.inflate(
                com.brirenia.honfit.healthcard.R.layout.layout_card_weight, parent, false));
        return holder;
    }

    public class WeightItemHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        public ImageView ivImage;
        public TextView tvName;
        public TextView tvWeight;
        public TextView tvWeightUnit;
        public TextView tvDate;
        public TextView tvDetail;
        public View view;

        public WeightItemHolder(View itemView) {
            super(itemView);
            view = itemView;
            txtTitle = view.findViewById(com.brirenia.honfit.healthcard.R.id.txt_title);
            ivImage = view.findViewById(com.brirenia.honfit.healthcard.R.id.iv_image);
            tvName = view.findViewById(com.brirenia.honfit.healthcard.R.id.tv_name);
            tvWeight = view.findViewById(com.brirenia.honfit.healthcard.R.id.tv_weight);
            tvWeightUnit = view.findViewById(com.brirenia.honfit.healthcard.R.id.tv_weight_unit);
            tvDate = view.findViewById(com.brirenia.honfit.healthcard.R.id.tv_date);
            tvDetail = view.findViewById(com.brirenia.honfit.healthcard.R.id.tv_detail);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof WeightItemHolder) {
            final WeightItemHolder weightItemHolder = (WeightItemHolder) holder;
            weightItemHolder.tvName.setText(this.activity.getString(com.brirenia.honfit.healthcard.R.string.user_weight));
            // Falls back to the profile weight when there is no record. That value only passes
            // through the unit handling, because the no-record branch below shows "--".
            double weight = (mResult != null) ? mResult.weight : UserDataManager.getUserInfo().weight;
            UnitBean unitBean = AppSettings.getUnitBean();
            double inputWeight;
            // A unit value of 0 selects kilograms and rounds to one decimal. Any other value
            // treats the figure as kilograms and converts it to pounds without rounding here.
            if (unitBean.weight == 0) {
                weightItemHolder.tvWeightUnit.setText(this.activity.getString(com.brirenia.elsadex.activitydata.R.string.devices_info_unit_item_wight_KG));
                weight = AxisUtils.round(weight, 1);

            } else {
                weightItemHolder.tvWeightUnit.setText(this.activity.getString(com.brirenia.elsadex.activitydata.R.string.devices_info_unit_item_wight_LB));
                weight = UnitConverter.kgToLb(weight);
            }

            // Despite the name, this holds the weight in the display unit, which is pounds when
            // that unit is selected.
            float weightKG = (float) weight;
            // Read as kilograms, since both branches below treat it so. A value of 0 means no
            // target was set.
            inputWeight = (double) AppConfig.getInstance().getUserInfo().targe_weight;
            if(inputWeight == 0){
                // no target set: derive one from the standard BMI and the user's height
                float height = UserDataManager.getUserInfo().height;
                float idealWeight = HealthDataRepository.getStandardBmi(DateUtils.getAge(UserDataManager.getUserInfo().birthday), UserDataManager.getUserInfo().gender == 1);

                float heightM = height / 100.0F;
                // The target is standard BMI times height in metres squared: a BMI of 22 and a
                // height of 170 give 22 * 1.7 * 1.7 = 63.58 kg. A height of 0 leaves the target at
                // 0.
                inputWeight = (double)(idealWeight * heightM * heightM);
            }


            if (mResult != null) {
                // The detail text is hidden only when the target is still 0 after derivation.
                boolean status = inputWeight == 0;
                weightItemHolder.tvDetail.setVisibility(status ? View.GONE : View.VISIBLE);
                float weight_diff = 0.0F;
                if(unitBean.weight == 0){
                    // In kilograms, the target is rounded to one decimal before subtracting. A
                    // record of 65.3 against 63.58, rounded to 63.6, gives a weight_diff of about
                    // 1.7, so the too-high text is chosen.
                    weight_diff = (float) (weightKG - AxisUtils.round(inputWeight, 1));
                    weightItemHolder.tvWeightUnit.setText(activity.getString(com.brirenia.elsadex.activitydata.R.string.devices_info_unit_item_wight_KG));
                    weightItemHolder.tvWeight.setText(NumberFormatUtils.format(weightKG));

                    // With a positive target, the sign of weight_diff selects the text. Only an
                    // exact float zero counts as reaching the target, and the too-high and too-low
                    // texts receive the absolute difference and the unit label.
                    if(inputWeight > 0.0){
                        if (weight_diff == 0.0F) {
                            weightItemHolder.tvDetail.setText(this.activity.getString(com.brirenia.honfit.healthcard.R.string.weight_achieve));
                        } else if (weight_diff > 0.0F) {
                            weightItemHolder.tvDetail.setText(this.activity.getString(com.brirenia.honfit.healthcard.R.string.weight_too_high, NumberFormatUtils.format(weight_diff), this.activity.getString(com.brirenia.elsadex.activitydata.R.string.devices_info_unit_item_wight_KG)));
                        } else {
                            weightItemHolder.tvDetail.setText(this.activity.getString(com.brirenia.honfit.healthcard.R.string.weight_too_low,  NumberFormatUtils.format(Math.abs(weight_diff)), this.activity.getString(com.brirenia.elsadex.activitydata.R.string.devices_info_unit_item_wight_KG)));
                        }
                    }

                }else{
                    // In pounds, the kilogram target is converted and subtracted without rounding,
                    // so an exact zero difference needs the two values to match exactly.
                    weight_diff = (float) (weightKG - UnitConverter.kgToLb(inputWeight));
                    weightItemHolder.tvWeightUnit.setText(activity.getString(com.brirenia.elsadex.activitydata.R.string.devices_info_unit_item_wight_LB));
                    weightItemHolder.tvWeight.setText(NumberFormatUtils.format(weightKG));

                    if(inputWeight > 0.0){
                        if (weight_diff == 0.0F) {
                            weightItemHolder.tvDetail.setText(this.activity.getString(com.brirenia.honfit.healthcard.R.string.weight_achieve));
                        } else if (weight_diff > 0.0F) {
                            weightItemHolder.tvDetail.setText(this.activity.getString(com.brirenia.honfit.healthcard.R.string.weight_too_high,  NumberFormatUtils.format(weight_diff), this.activity.getString(com.brirenia.elsadex.activitydata.R.string.devices_info_unit_item_wight_LB)));
                        } else {
                            weightItemHolder.tvDetail.setText(this.activity.getString(com.brirenia.honfit.healthcard.R.string.weight_too_low, NumberFormatUtils.format(Math.abs(weight_diff)), this.activity.getString(com.brirenia.elsadex.activitydata.R.string.devices_info_unit_item_wight_LB)));
                        }
                    }

                }


                if (this.mResult != null) {
                    // The record's date string is parsed and then reformatted for display.
                    weightItemHolder.tvDate.setText(TimeRangeFormatter.format(TimeParser.parse(this.mResult.date)));
                    weightItemHolder.tvDate.setVisibility(View.VISIBLE);
                }

            } else {
                // Without a record, no weight, comparison or date is shown, although the unit
                // label set above remains.
                weightItemHolder.tvWeight.setText("--");
                weightItemHolder.tvDetail.setVisibility(View.GONE);
                weightItemHolder.tvDate.setVisibility(View.GONE);
            }

            weightItemHolder.view.setOnClickListener(new OnSingleClickListener() {
                public void onSingleClick() {
                    // The date goes under "time" only when a record exists; otherwise the activity
                    // starts with an empty bundle.
                    Bundle bundle = new Bundle();
                    if (mResult != null) {
                        bundle.putString("time", mResult.date);
                    }
                    HelpDialogHelper.startActivityWithBundle(activity,WeightSummaryActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Delivered on the main thread, so the rebind runs where views may be touched. Events with
     * changed false are ignored.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onUnitChangedEvent(UnitChangedEvent event) {
        if (event.changed) {
            this.adapter.notifyItemChanged(this.position);
        }

    }

    /**
     * Assigned in the constructor and reused by every refreshData call.
     */
    private ResultCallback<WeightingItem> comCallBack;

    /**
     * The position argument is not stored here; the rebind in displayData uses the position field.
     * The string "-1" is passed to the repository as it is.
     */
    @Override
    public void refreshData(int position) {
        HealthDataRepository.getLatestWeight("-1", comCallBack);
    }

}
