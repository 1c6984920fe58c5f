package com.brirenia.elsadex.settings.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Views of layout activity_menstrual_period: the period reminder: switch, last date, duration, cycle, days before and notice time.
 */
public abstract class ActivityMenstrualPeriodBinding extends ViewDataBinding {
    @NonNull
    public final SwitchButton sbMenstrualPeriodSettings;
    @NonNull
    public final RelativeLayout rlMenstrualPeriodLastDate;
    @NonNull
    public final TextView tvMenstrualPeriodLastDate;
    @NonNull
    public final RelativeLayout rlMenstrualPeriodDuration;
    @NonNull
    public final TextView tvMenstrualPeriodDuration;
    @NonNull
    public final RelativeLayout rlMenstrualPeriodCycle;
    @NonNull
    public final TextView tvMenstrualPeriodCycle;
    @NonNull
    public final RelativeLayout rlMenstrualPeriodBefore;
    @NonNull
    public final TextView tvMenstrualPeriodBefore;
    @NonNull
    public final RelativeLayout rlNotifyTime;
    @NonNull
    public final TextView tvNotifyTimeValue;

    protected ActivityMenstrualPeriodBinding(Object bindingComponent, View root, int localFieldCount, SwitchButton sbMenstrualPeriodSettings, RelativeLayout rlMenstrualPeriodLastDate, TextView tvMenstrualPeriodLastDate, RelativeLayout rlMenstrualPeriodDuration, TextView tvMenstrualPeriodDuration, RelativeLayout rlMenstrualPeriodCycle, TextView tvMenstrualPeriodCycle, RelativeLayout rlMenstrualPeriodBefore, TextView tvMenstrualPeriodBefore, RelativeLayout rlNotifyTime, TextView tvNotifyTimeValue) {
        super(bindingComponent, root, localFieldCount);
        this.sbMenstrualPeriodSettings = sbMenstrualPeriodSettings;
        this.rlMenstrualPeriodLastDate = rlMenstrualPeriodLastDate;
        this.tvMenstrualPeriodLastDate = tvMenstrualPeriodLastDate;
        this.rlMenstrualPeriodDuration = rlMenstrualPeriodDuration;
        this.tvMenstrualPeriodDuration = tvMenstrualPeriodDuration;
        this.rlMenstrualPeriodCycle = rlMenstrualPeriodCycle;
        this.tvMenstrualPeriodCycle = tvMenstrualPeriodCycle;
        this.rlMenstrualPeriodBefore = rlMenstrualPeriodBefore;
        this.tvMenstrualPeriodBefore = tvMenstrualPeriodBefore;
        this.rlNotifyTime = rlNotifyTime;
        this.tvNotifyTimeValue = tvNotifyTimeValue;
    }
}
