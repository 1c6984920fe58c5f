package com.brirenia.elsadex.rentafen.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.HealthTrainItemBean;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.elsadex.rentafen.R;

import app.util.AppUtils;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.clockdial.cloud.DeviceHelper;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.LocaleUtils;
import app.bluetooth.prompt.StringUtils;
import app.core.feature.rentafen.adapter.TrainingDetailAdapter;
import rentafen.model.RankedRow;
import app.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 训练详情
 */
public class TrainingDetailView extends FrameLayout {

    public ImageView iconView;
    public TextView typeView;
    public TextView dateTimeView;
    public TextView distanceView;
    public RecyclerView recyclerView;

    public TextView deviceTypeView;
    public ImageView deviceIconView;

    public boolean forceShowDistance = false;

    public HealthTrainBean trainBean;
    public HealthTrainItemBean trainItem;

    public TrainingDetailAdapter adapter;

    public boolean compactMode = false;
    public boolean speedUnitMode = false;

    public boolean swimming = false;
    public boolean viewsInitialized = false;

    public TrainingDetailView(Context context, HealthTrainBean data) {
        super(context);
        this.trainBean = data;
        this.initViews();
    }

    public TrainingDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }


    /**
     * The previous trainBean is kept; setting an item switches the non-swimming branch to item
     * data.
     */
    public void bindItem(HealthTrainItemBean item, boolean compact) {
        this.trainItem = item;
        this.compactMode = compact;
        refreshContent();
    }

    public void refreshContent() {
        // Covers the XML constructor, where no bean exists when the view is created.
        if (!viewsInitialized) {
            initViews();
        }
        List<RankedRow> data = new ArrayList<>();
        if (!swimming) {
            // trainItem takes precedence over trainBean when both are set.
            if (trainItem != null) {
                HealthTrainItemBean item = this.trainItem;
                AppUtils.appendDeviceSource(new StringBuilder(this.getContext().getString(R.string.data_from)), item.deviceType, deviceTypeView);
                int resImg = CommonUtil.deviceImageRes(SelroVikType.getDeviceDisplayNameByType(item.deviceType));
                deviceIconView.setImageResource(resImg);
                int sportType = item.sportType;

                // Only sport types 501 and 5 show speed instead of pace. This flag decides the
                // unit strings and the formatting in formatPace.
                speedUnitMode = sportType == 501 || sportType == 5;

                if (!compactMode) {
                    typeView.setText(DeviceHelper.getSportName(item.sportType));
                    iconView.setBackground(DeviceHelper.getSportIcon(item.sportType));
                    String durations = CommonUtil.formatSeconds(item.durations);
                    String durationKey = this.getContext().getString(R.string.training_item_dur2);
                    data.add(new RankedRow(durations, "", durationKey));
                    if (!CommonUtil.isSkipType(item.sportType)) {
                        String heart = AppUtils.newBuilderString("").append(item.avgHrValue).toString();
                        String heartUnit = this.getContext().getString(R.string.training_item_heart);
                        String heartKey = this.getContext().getString(R.string.training_item_heart2);
                        data.add(new RankedRow(heart, heartUnit, heartKey));
                    }
                    if (CommonUtil.isSkipType(item.sportType)) {
                        dateTimeView.setText(CommonUtil.formatDateTimeLabel(item.startTime, this.getContext()));
                    } else {
                        dateTimeView.setText(CommonUtil.formatTimeRange(item.startTime, item.endTime, this.getContext()));
                    }
                    // Distance needs a positive value in every case. Indoor types with a distance
                    // always show it. For other types, step-counting types show it only when
                    // forceShowDistance is set.
                    boolean showDistance = CommonUtil.isIndoorType(item.sportType) && item.distance > 0;
                    if (!showDistance) {
                        showDistance = item.distance > 0
                                && (!CommonUtil.isCardioType(item.sportType) || forceShowDistance)
                                && (!CommonUtil.isIndoorType(item.sportType) || forceShowDistance && item.distance > 0);
                    }
                    //平均配速
                    RankedRow averagePaceRow = new RankedRow();
                    RankedRow secondPaceRow = new RankedRow();
                    //累计大卡
                    RankedRow calorie = new RankedRow();
                    if (showDistance) {
                        // The chained assignment gives both pace rows the same label.
                        // formatSpeedWithUnits also gives both the same unit text.
                        secondPaceRow.label = averagePaceRow.label = formatSpeedWithUnits(item.avgSpeed, averagePaceRow, secondPaceRow);
                        String tmp = AppUtils.newBuilderString("").append(item.calories).toString();
                        String unit4 = getContext().getString(R.string.training_item_calorie);
                        String key = getContext().getString(R.string.dynamic_consumption_tittle);
                        calorie.label = tmp;
                        calorie.detail = unit4;
                        calorie.extra = key;
                    }
                    data.add(calorie);
                    // When forceShowDistance is set, distance is passed to the summary even if
                    // showDistance came out false, for example with a distance of 0.
                    distanceView.setText(CommonUtil.trainItemSpan(this.getContext(), item, false, forceShowDistance || showDistance,
                            this.getContext().getColor(R.color.color_999999)));
                    // Step-count and step-rate rows appear only for pace types that are not
                    // step-counting types. Every other non-skip type gets a heart-rate row
                    // instead.
                    if (!CommonUtil.isCardioType(item.sportType) && CommonUtil.isPaceType(item.sportType)) {
                        String steps = AppUtils.newBuilderString("").append(item.step).toString();
                        String stepsKey = this.getContext().getString(R.string.steps_num);
                        data.add(new RankedRow(steps, "", stepsKey));
                        String avgStep = AppUtils.newBuilderString("").append(item.avgStep).toString();
                        String avgStepKey = this.getContext().getString(R.string.training_item_step_per_min);
                        data.add(new RankedRow(avgStep, avgStepKey, this.getContext().getString(R.string.training_item_step_per_min2)));
                        avgStep = AppUtils.newBuilderString("").append(item.avgStep).toString();
                        avgStepKey = this.getContext().getString(R.string.training_item_step_per_min);
                        data.add(new RankedRow(avgStep, avgStepKey, this.getContext().getString(R.string.training_item_step_per_min2)));
                        int distance = item.distance;
                    } else if (!CommonUtil.isSkipType(item.sportType)) {
                        String tmp = AppUtils.newBuilderString("").append(item.avgHrValue).toString();
                        String tmp2 = this.getContext().getString(R.string.training_item_heart);
                        data.add(new RankedRow(tmp, tmp2, this.getContext().getString(R.string.training_item_heart2)));
                    }
                    if (!this.speedUnitMode) {
                        averagePaceRow.extra = this.getContext().getString(R.string.training_item_per_km2);
                    } else {
                        averagePaceRow.extra = this.getContext().getString(R.string.speed_avg_unit);
                    }
                    data.add(averagePaceRow);

                    if (!this.speedUnitMode) {
                        secondPaceRow.extra = this.getContext().getString(R.string.training_item_per_km2);
                    } else {
                        secondPaceRow.extra = this.getContext().getString(R.string.speed_avg_unit);
                    }
                    data.add(secondPaceRow);
                    // The extra copy has the same key as the pace rows and is added last, so
                    // de-duplication keeps it.
                    if (showDistance && this.speedUnitMode) {
                        data.add(new RankedRow(averagePaceRow.label, averagePaceRow.detail, averagePaceRow.extra));
                    }
                    // Rope-skipping types refill the calorie row, which is the same object already
                    // added at 134, with a formatted count. De-duplication keeps only one of the
                    // two entries. The four skip rows need skipExpandBean.
                    if (CommonUtil.isSkipType(item.sportType)) {
                        calorie.label = StringUtils.formatCount(item.calories);
                        calorie.detail = this.getContext().getString(R.string.training_item_calorie);
                        calorie.extra = getContext().getString(R.string.dynamic_consumption_tittle);
                        data.add(calorie);
                        if (item.skipExpandBean != null) {
                            String distanceTxt = StringUtils.formatCount(item.skipExpandBean.interruptCount);
                            String distanceKey = this.getContext().getString(R.string.trip_rope);
                            data.add(new RankedRow(distanceTxt, "", distanceKey));
                            distanceTxt = StringUtils.formatCount(item.skipExpandBean.avgFreq);
                            distanceKey = this.getContext().getString(R.string.frequency_unit);
                            String distanceUnit = getContext().getString(R.string.average_frequency);
                            data.add(new RankedRow(distanceTxt, distanceKey, distanceUnit));
                            distanceTxt = StringUtils.formatCount(item.skipExpandBean.fastestFreq);
                            distanceKey = this.getContext().getString(R.string.frequency_unit);
                            distanceUnit = getContext().getString(R.string.fast_frequency);
                            data.add(new RankedRow(distanceTxt, distanceKey, distanceUnit));
                            distanceTxt = StringUtils.formatCount(item.skipExpandBean.mostCount);
                            distanceKey = this.getContext().getString(R.string.most_jump);
                            data.add(new RankedRow(distanceTxt, "", distanceKey));
                        }
                    }
                } else {
                    if (CommonUtil.isSkipType(item.sportType)) {
                        dateTimeView.setText(CommonUtil.formatDateTimeLabel(item.startTime, this.getContext()) + "\n"
                                + this.getContext().getString(R.string.stride));
                    } else {
                        dateTimeView.setText(CommonUtil.formatTimeRange(item.startTime, item.endTime, this.getContext()) + "\n"
                                + this.getContext().getString(R.string.stride));
                    }
                    UnitBean unitBean = DeviceSettingsFacade.getUnit();
                    // stride length in cm
                    double strideCm = CommonUtil.roundScale(CommonUtil.divideRounded((double) item.distance, (double) item.step) * 100.0, 0);
                    // A height unit of 0 shows centimetres. Anything else shows inches: 80 cm is
                    // 2.62 ft × 12 = 31.5, which rounds to 31 in.
                    if (unitBean.height == 0) {
                        distanceView.setText(CommonUtil.buildUnitSpan(AppUtils.newBuilderString("").append((int) strideCm).toString(),
                                getContext().getString(R.string.devices_info_unit_item_hight_CM), 0.286f, false,
                                getContext().getColor(R.color.color_999999), true));
                    } else {
                        double strideInches = CommonUtil.cmToFeet(strideCm) * 12.0;
                        distanceView.setText(CommonUtil.buildUnitSpan(AppUtils.newBuilderString("").append(Math.round(strideInches)).toString(),
                                getContext().getString(R.string.devices_info_unit_item_hight_in), 0.286f, false,
                                getContext().getColor(R.color.color_999999), true));
                    }
                    String durations = CommonUtil.formatSeconds(item.durations);
                    String durationKey = this.getContext().getString(R.string.training_item_dur2);
                    data.add(new RankedRow(durations, "", durationKey));
                    String paceKey;
                    if (!this.speedUnitMode) {
                        paceKey = this.getContext().getString(R.string.training_item_per_km2);
                    } else {
                        paceKey = this.getContext().getString(R.string.speed_avg_unit);
                    }
                    //平均配速
                    RankedRow averagePaceRow = new RankedRow("", "", paceKey);
                    int avgSpeed = item.avgSpeed;
                    // With the imperial distance setting, the unit text switches to miles and the
                    // value is converted with kmToMiles before formatPace.
                    if (DeviceSettingsFacade.getUnit().distance == 1) {
                        if (this.speedUnitMode) {
                            averagePaceRow.detail = getContext().getString(R.string.speed_unit_mi);
                        } else {
                            averagePaceRow.detail = getContext().getString(R.string.training_item_per_mi);
                        }
                        avgSpeed = (int) CommonUtil.kmToMiles((double) avgSpeed);
                    } else if (this.speedUnitMode) {
                        averagePaceRow.detail = getContext().getString(R.string.speed_unit_km);
                    } else {
                        averagePaceRow.detail = getContext().getString(R.string.training_item_per_km);
                    }
                    averagePaceRow.label = formatPace(avgSpeed);
                    data.add(averagePaceRow);
                    RankedRow distanceRow = new RankedRow();
                    distanceRow.label = CommonUtil.valueSpan(getContext(), item.sportType, item.distance, 0, false, 0.0f).toString();
                    int distance = item.distance;
                    if (DeviceSettingsFacade.getUnit().distance == 1) {
                        // metres to feet, compared with one mile
                        if ((int) (distance * 3.2808398950131235) < 5280) {
                            distanceRow.detail = getContext().getString(R.string.devices_info_unit_item_hight_FT);
                        } else {
                            distanceRow.detail = getContext().getString(R.string.devices_info_unit_item_distance_mi);
                        }
                    } else if (distance < 1000) {
                        distanceRow.detail = getContext().getString(R.string.meter_unit);
                    } else {
                        distanceRow.detail = getContext().getString(R.string.thousand_meter_unit);
                    }
                    distanceRow.extra = getContext().getString(R.string.acvt_distance);
                    data.add(distanceRow);
                    //累计大卡
                    RankedRow calorie = new RankedRow();
                    calorie.label = AppUtils.newBuilderString("").append(item.calories).toString();
                    calorie.detail = getContext().getString(R.string.training_item_calorie);
                    calorie.extra = getContext().getString(R.string.dynamic_consumption_tittle);
                    data.add(calorie);
                    if (!CommonUtil.isSkipType(item.sportType)) {
                        RankedRow heartRow = new RankedRow();
                        heartRow.label = AppUtils.newBuilderString("").append(item.avgHrValue).toString();
                        heartRow.detail = getContext().getString(R.string.training_item_heart);
                        heartRow.extra = getContext().getString(R.string.training_item_heart2);
                        data.add(heartRow);
                    }
                    if (CommonUtil.isPaceType(item.sportType)) {
                        String avgStep = AppUtils.newBuilderString("").append(item.avgStep).toString();
                        String avgStepKey = this.getContext().getString(R.string.training_item_step_per_min);
                        data.add(new RankedRow(avgStep, avgStepKey, this.getContext().getString(R.string.training_item_step_per_min2)));
                    }
                }
            } else if (trainBean != null) {
                AppUtils.appendDeviceSource(new StringBuilder(this.getContext().getString(R.string.data_from)), this.trainBean.deviceType, deviceTypeView);
                int resImg = CommonUtil.deviceImageRes(SelroVikType.getDeviceDisplayNameByType(trainBean.deviceType));
                deviceIconView.setImageResource(resImg);
                int sportType = this.trainBean.sportType;

                speedUnitMode = sportType == 501 || sportType == 5;

                iconView.setBackground(DeviceHelper.getSportIcon(this.trainBean.sportType));
                // The sport icon is hidden in compact mode.
                iconView.setVisibility(compactMode ? View.GONE : View.VISIBLE);
                if (!compactMode) {
                    dateTimeView.setText(this.trainBean.getDateTitle());
                    TextView textView = this.distanceView;
                    Context context = this.getContext();
                    HealthTrainBean trainBean2 = this.trainBean;
                    textView.setText(CommonUtil.buildValueSpan(context, trainBean2.sportType, trainBean2.distance, trainBean2.calories, false, 0.4f, 0, true));
                } else {
                    dateTimeView.setText(this.trainBean.getDateTitle() + "\n" + this.getContext().getString(R.string.stride));
                }
            }
        } else {
            iconView.setVisibility(View.VISIBLE);
            // With both beans set in the swimming branch, the trainBean header is written first.
            // The trainItem date below then replaces its date text.
            if (trainBean != null) {
                int resImg = CommonUtil.deviceImageRes(SelroVikType.getDeviceDisplayNameByType(trainBean.deviceType));
                deviceIconView.setImageResource(resImg);
                typeView.setText(DeviceHelper.getSportName(this.trainBean.sportType));
                iconView.setBackground(DeviceHelper.getSportIcon(this.trainBean.sportType));
                dateTimeView.setText(this.trainBean.getDateTitle());
                AppUtils.appendDeviceSource(new StringBuilder(this.getContext().getString(R.string.data_from)), this.trainBean.deviceType, deviceTypeView);
            } else if (trainItem != null) {
                HealthTrainItemBean item = this.trainItem;
                typeView.setText(DeviceHelper.getSportName(item.sportType));
                iconView.setBackground(DeviceHelper.getSportIcon(item.sportType));
                dateTimeView.setText(CommonUtil.formatDateWithYear(CommonUtil.parseTimestamp(item.startTime), true));
                int resImg = CommonUtil.deviceImageRes(SelroVikType.getDeviceDisplayNameByType(trainItem.deviceType));
                deviceIconView.setImageResource(resImg);
                AppUtils.appendDeviceSource(new StringBuilder(this.getContext().getString(R.string.data_from)), this.trainItem.deviceType, deviceTypeView);
            }

            // Grid rows in the swimming branch come only from trainItem.
            if (trainItem != null) {
                HealthTrainItemBean item = this.trainItem;
                if (CommonUtil.isSkipType(item.sportType)) {
                    dateTimeView.setText(CommonUtil.formatDateTimeLabel(item.startTime, this.getContext()));
                } else {
                    dateTimeView.setText(CommonUtil.formatTimeRange(item.startTime, item.endTime, this.getContext()));
                }
                String durations = CommonUtil.formatSeconds(item.durations);
                String durationUnit = this.getContext().getString(R.string.training_item_dur);
                String unit = this.getContext().getString(R.string.training_item_dur2);
                data.add(new RankedRow(durations, durationUnit, unit));
                UnitBean unitBean = DeviceSettingsFacade.getUnit();
                // Sport type 701 gets the pool rows. Every other swim type gets only posture and
                // stroke count.
                if (item.sportType == 701) {
                    distanceView.setText(CommonUtil.trainItemSpan(this.getContext(), item, false, true, this.getContext().getColor(R.color.color_999999)));
                    //累计大卡
                    String calorie = AppUtils.newBuilderString("").append(item.calories).toString();
                    String unit2 = getContext().getString(R.string.training_item_calorie);
                    String key = getContext().getString(R.string.dynamic_consumption_tittle);
                    data.add(new RankedRow(calorie, unit2, key));
                    //平均配速
                    RankedRow averagePaceRow = new RankedRow();
                    RankedRow swimPoolRow = new RankedRow();

                    //根据用户单位设置单位英制还是公制
                    if (unitBean != null && unitBean.distance == 1) {
                        averagePaceRow.detail = getContext().getString(R.string.per_hundred_yards);
                        swimPoolRow.detail = getContext().getString(R.string.yard);
                    } else {
                        averagePaceRow.detail = getContext().getString(R.string.per_hundred_meters);
                        swimPoolRow.detail = getContext().getString(R.string.meter_unit);
                    }
                    averagePaceRow.label = formatSpeedWithUnits(item.avgSpeed, null, null);

                    swimPoolRow.extra = getContext().getString(R.string.training_swim_pool_length);
                    // The swim pace row uses the per-km key so that it de-duplicates and sorts
                    // with the other pace rows, while its shown unit is per 100 yards or metres.
                    averagePaceRow.extra = getContext().getString(R.string.training_item_per_km2);
                    data.add(averagePaceRow);
                    // Pool length, trips, swolf and posture rows exist only when swimExpandBean is
                    // present.
                    if (item.swimExpandBean != null) {
                        //泳池长度
                        swimPoolRow.label = AppUtils.newBuilderString("")
                                .append(item.swimExpandBean.poolDistance).toString();
                        data.add(swimPoolRow);

                        //趟数
                        calorie = AppUtils.newBuilderString("").append(item.swimExpandBean.trips).toString();
                        key = getContext().getString(R.string.training_swim_count);
                        data.add(new RankedRow(calorie, "", key));

                        //swolf
                        String swolf = AppUtils.newBuilderString("").append(item.swimExpandBean.sWolf).toString();
                        String swolfKy = getContext().getString(R.string.training_swolf);
                        data.add(new RankedRow(swolf, "", swolfKy));

                        String posture = this.getSwimPostureName(item.swimExpandBean.swimPosture);
                        String swimPostureKy = getContext().getString(R.string.training_swim_type);
                        data.add(new RankedRow(posture, "", swimPostureKy));
                    }
                } else {
                    RankedRow recovery = new RankedRow();
                    RankedRow strokeRate = new RankedRow();

                    distanceView.setText(CommonUtil.trainItemSpan(this.getContext(), item, false, false, this.getContext().getColor(R.color.color_999999)));

                    recovery.detail = "";
                    recovery.extra = getContext().getString(R.string.training_swim_type);

                    strokeRate.detail = "";
                    strokeRate.extra = getContext().getString(R.string.training_swim_stroke_number);

                    // Without swimExpandBean the posture and stroke rows are still added but never
                    // given a label.
                    if (this.trainItem.swimExpandBean != null) {
                        strokeRate.label = AppUtils.newBuilderString("")
                                .append(item.swimExpandBean.strokesNumber).toString();
                        recovery.label = this.getSwimPostureName(item.swimExpandBean.swimPosture);
                    }
                    data.add(recovery);
                    data.add(strokeRate);
                }
            }
        }
        if (this.adapter != null) {
            List<RankedRow> trainingDetails2 = new ArrayList<>();
            List<String> trainingDetails3 = new ArrayList<>();
            int i = 0;
            // Drop rows whose label is blank before de-duplication, so a blank row can never win a
            // key over a filled one. The index steps back after a removal because the next row
            // shifts into slot i.
            while (i < data.size()) {
                RankedRow trainingDetail = data.get(i);
                if (StringUtils.isBlank(trainingDetail.label)) {
                    data.remove(trainingDetail);
                    i--;
                }
                i++;
            }
            // one row per key, the last added wins; the score sets the display order
            for (int j = data.size() - 1; j >= 0; j--) {
                RankedRow trainingDetail3 = data.get(j);
                String extra = trainingDetail3.extra;
                if (!trainingDetails3.contains(extra)) {
                    trainingDetails3.add(extra);
                    Context context = getContext();
                    //时长
                    String durationUnit = context.getString(R.string.training_item_dur2);
                    //累计大卡
                    String caloriesUnit = context.getString(R.string.dynamic_consumption_tittle);
                    //步数 //步数单位
                    String stepsUnit = context.getString(R.string.steps_num);
                    //平均心率//心率单位
                    String bpmUnit = context.getString(R.string.training_item_heart2);
                    //平均配速//平均单位 km
                    String kmUnit = context.getString(R.string.training_item_per_km2);
                    //平均步频 //平均单位 step/min
                    String stepsPerMinUnit = context.getString(R.string.training_item_step_per_min2);
                    //泳池长度 //游泳池距离
                    String swimPoolUnit = context.getString(R.string.training_swim_pool_length);
                    //趟数
                    String swimTinUnit = context.getString(R.string.training_swim_count);
                    //swolf //swolf
                    String swolfUnit = context.getString(R.string.training_swolf);
                    //泳姿 //泳池动作
                    String swimTypeUnit = context.getString(R.string.training_swim_type);
                    //划水次数 //划水数
                    String swimStrokeNumUnit = context.getString(R.string.training_swim_stroke_number);
                    //跳绳下 //跳绳计数
                    String tripUnit = context.getString(R.string.trip_rope);
                    //平均频率 //平均频率
                    String frequencyAverageUnit = context.getString(R.string.average_frequency);
                    //最快频率 //最快频率
                    String frequencyFastestUnit = context.getString(R.string.fast_frequency);
                    //最多连跳 //最多连跳
                    String mostCountUnit = context.getString(R.string.most_jump);
                    // The fractional scores place the rope-skipping rows (2.1–2.4) just after
                    // calories (2). They place the swim rows (4.1–5.5) between heart rate (4),
                    // pace (5) and step rate (6). Any key not listed gets 0.
                    if (extra.equals(durationUnit)) {
                        trainingDetail3.score = 1.0f;  // durationUnit:1
                    } else if (extra.equals(caloriesUnit)) {
                        trainingDetail3.score = 2.0f; // caloriesUnit:2
                    } else if (extra.equals(stepsUnit)) {
                        trainingDetail3.score = 3.0f;
                    } else if (extra.equals(bpmUnit)) {
                        trainingDetail3.score = 4.0f;
                    } else if (extra.equals(kmUnit)) {
                        trainingDetail3.score = 5.0f;
                    } else if (extra.equals(stepsPerMinUnit)) {
                        trainingDetail3.score = 6.0f;
                    } else if (extra.equals(swimPoolUnit)) {
                        trainingDetail3.score = 4.1f;
                    } else if (extra.equals(swimTinUnit)) {
                        trainingDetail3.score = 5.1f;
                    } else if (extra.equals(swolfUnit)) {
                        trainingDetail3.score = 5.3f;
                    } else if (extra.equals(swimTypeUnit)) {
                        trainingDetail3.score = 5.4f;
                    } else if (extra.equals(swimStrokeNumUnit)) {
                        trainingDetail3.score = 5.5f;
                    } else if (extra.equals(tripUnit)) {
                        trainingDetail3.score = 2.1f;
                    } else if (extra.equals(frequencyAverageUnit)) {
                        trainingDetail3.score = 2.2f;
                    } else if (extra.equals(frequencyFastestUnit)) {
                        trainingDetail3.score = 2.3f;
                    } else if (extra.equals(mostCountUnit)) {
                        trainingDetail3.score = 2.4f;
                    } else {
                        trainingDetail3.score = 0.0f;
                    }
                    trainingDetails2.add(trainingDetail3);
                }
            }
            Collections.sort(trainingDetails2);
            adapter.setList(trainingDetails2);
        }
    }

    /**
     * Redraws at once so the distance rules pick up the new flag.
     */
    public void setForceShowDistance(boolean force) {
        this.forceShowDistance = force;
        refreshContent();
    }

    public final void initViews() {
        // With neither bean set, nothing is built and viewsInitialized stays false. A later
        // refreshContent retries once a bean exists.
        if (null == trainBean && null == trainItem) {
            return;
        }

        // Each successful call adds a new root view, so refreshContent calls this only while the
        // flag is false.
        viewsInitialized = true;

        if (trainBean != null) {
            // The swimming branch is fixed when the views are first built. A later bindItem with a
            // different sport type keeps the branch chosen here.
            swimming = Logger.isSwimSport(trainBean.sportType);
        } else {
            swimming = Logger.isSwimSport(trainItem.sportType);
        }

        // The layout is inflated without a parent, so its root layout params are dropped. addView
        // below supplies MATCH_PARENT in their place.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_training_detail, null);
        distanceView = root.findViewById(R.id.txt_distance);
        CommonUtil.applyFontTypeface(getContext(), distanceView);
        dateTimeView = root.findViewById(R.id.txt_date_time);
        iconView = root.findViewById(R.id.img_icon);
        typeView = root.findViewById(R.id.txt_type);
        deviceTypeView = root.findViewById(R.id.tv_training_detail_device_type);
        deviceIconView = root.findViewById(R.id.iv_training_detail_device_type);
        recyclerView = root.findViewById(R.id.rcv_training_detail);
        // Detail rows are laid out two per line.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        List<RankedRow> data = new ArrayList<>();
        // The adapter starts empty; refreshContent supplies the rows.
        adapter = new TrainingDetailAdapter(R.layout.item_training_detail, 0, data);
        recyclerView.setAdapter(adapter);

        addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final String formatSpeedWithUnits(int speedValue, RankedRow avgSpeedRow, RankedRow secondRow) {
        int speed = speedValue;
        // A distance setting of 1 is imperial. The value is converted before formatting, and the
        // unit text is written only when both rows are given. The swim caller passes null for both
        // and sets its own per-100 units.
        if (DeviceSettingsFacade.getUnit().distance == 1) {
            if (avgSpeedRow != null && secondRow != null) {
                if (speedUnitMode) {
                    avgSpeedRow.detail = getContext().getString(R.string.speed_unit_mi);
                    secondRow.detail = getContext().getString(R.string.speed_unit_mi);
                } else {
                    avgSpeedRow.detail = getContext().getString(R.string.training_item_per_mi);
                    secondRow.detail = getContext().getString(R.string.training_item_per_mi);
                }
            }
            speed = (int) CommonUtil.kmToMiles((double) speed);
        } else if (avgSpeedRow != null && secondRow != null) {
            if (speedUnitMode) {
                avgSpeedRow.detail = getContext().getString(R.string.speed_unit_km);
                secondRow.detail = getContext().getString(R.string.speed_unit_km);
            } else {
                avgSpeedRow.detail = getContext().getString(R.string.training_item_per_km);
                secondRow.detail = getContext().getString(R.string.training_item_per_km);
            }
        }
        return formatPace(speed);
    }

    public final String formatPace(int speed) {
        if (speedUnitMode) {
            if (speed > 0) {
                String result;
                StringBuilder stringBuilder = AppUtils.newBuilderString("");
                // Speed mode shows hours per unit of the value: 3600 / speed. For speed 700, value
                // is 5.1428, the rounded hundredths are 14, and "%.1f" of 5.0928 prints "5.1".
                // Subtracting 0.05 makes the one-decimal output cut off rather than round up.
                float value = 3600.0f / speed;
                int diifdec = Math.round((value - ((float) ((int) value))) * 100.0f);
                // A fraction under 0.10 prints as a whole number: 3600 / 358 = 10.056 gives "10".
                // A fraction that rounds to 100 hundredths also prints whole, and "%.0f" then
                // rounds the value up.
                if (diifdec % 100 == 0 || diifdec < 10) {
                    result = String.format(LocaleUtils.getLocale(), "%.0f", value);
                } else {
                    result = String.format(LocaleUtils.getLocale(), "%.1f", value - 0.05);
                }
                result = stringBuilder.append(result).toString();
                return result;
            }
            // A speed of zero or below shows "--" rather than dividing by zero.
            return "--";
        }
        StringBuilder sb = new StringBuilder();
        // Pace mode reads speed as seconds. 330 gives "5'30''". 45 gives "45''" with no minute
        // part, and 5 gives "05''".
        int min = CommonUtil.safeDivide(speed, 60);
        int sec = (int) CommonUtil.safeMod((long) (speed - (min * 60)), 60L);
        if (min > 0) {
            sb.append(min);
            sb.append("'");
        }
        if (sec < 10) {
            sb.append("0");
        }
        sb.append(sec);
        sb.append("''");
        String result = sb.toString();
        if (TextUtils.isEmpty(sb.toString())) {
            return AppUtils.concatStringInt("", speed);
        }
        return result;
    }

    public final String getSwimPostureName(int swimPostureType) {
        // Types 1 and 2 have their own strings; every other value, including 0, shows the "other"
        // string.
        switch (swimPostureType) {
            case 1:
                return getContext().getString(R.string.training_swim_free);
            case 2:
                return getContext().getString(R.string.training_swim_frog);
            default:
                return getContext().getString(R.string.other);
        }
    }
}
