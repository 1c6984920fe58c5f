/*
 * Declares the binding for the activity_wash_hand layout as 21 public final view fields: one
 * CustomFrameLayout, four ImageViews, one LinearLayout, four RelativeLayouts, two SwitchButtons
 * and nine TextViews. It declares no bindable variables, so the binding only gives typed access to
 * views. The static inflate and bind methods pass R.layout.activity_wash_hand and a data binding
 * component, by default DataBindingUtil.getDefaultComponent(), to ViewDataBinding, which builds
 * the concrete subclass that fills these fields.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.CustomFrameLayout;
import com.brirenia.elsadex.settings.R;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ActivityWashHandBinding extends ViewDataBinding {

    /**
     * Every field is final and set once in the constructor, so each reference stays fixed for the
     * binding's lifetime; if a view is replaced in the hierarchy later, these fields still point
     * at the original.
     */
    @NonNull
    public final CustomFrameLayout flSedentarySettingsDecorview;
    @NonNull
    public final ImageView ivNotDisturbTimeEnd;
    @NonNull
    public final ImageView ivNotDisturbTimeStart;
    @NonNull
    public final ImageView ivSedentaryReminderBegin;
    @NonNull
    public final ImageView ivSedentaryReminderEnd;
    @NonNull
    public final LinearLayout layoutDoNotDisturbTime;
    @NonNull
    public final RelativeLayout rlNotDisturbTimeEnd;
    @NonNull
    public final RelativeLayout rlNotDisturbTimeStart;
    @NonNull
    public final RelativeLayout rlSedentaryReminderBegin;
    @NonNull
    public final RelativeLayout rlSedentaryReminderEnd;
    /**
     * The two SwitchButton fields come from the com.kyleduo.switchbutton library, so their checked
     * state is read and changed through that class.
     */
    @NonNull
    public final SwitchButton sbNotDisturbTime;
    @NonNull
    public final SwitchButton sbSedentarySettings;
    @NonNull
    public final TextView tvNotDisturbTimeEnd;
    @NonNull
    public final TextView tvNotDisturbTimeEndValue;
    @NonNull
    public final TextView tvNotDisturbTimeStart;
    @NonNull
    public final TextView tvNotDisturbTimeStartValue;
    @NonNull
    public final TextView tvSedentarySettingsBeginNoon;
    @NonNull
    public final TextView tvSedentarySettingsBeginValue;
    @NonNull
    public final TextView tvSedentarySettingsEndNoon;
    @NonNull
    public final TextView tvSedentarySettingsEndValue;
    @NonNull
    public final TextView tvSedentarySettingsStartTime;

    /**
     * Parameters arrive in field order, and the subclass must pass its mapped slots in exactly
     * this order. Neighbouring parameters share a type, for example nine TextViews in a row, so a
     * swapped pair still compiles but stores the wrong view in a field.
     */
    public ActivityWashHandBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomFrameLayout flSedentarySettingsDecorview
        , ImageView ivNotDisturbTimeEnd
        , ImageView ivNotDisturbTimeStart
        , ImageView ivSedentaryReminderBegin
        , ImageView ivSedentaryReminderEnd
        , LinearLayout layoutDoNotDisturbTime
        , RelativeLayout rlNotDisturbTimeEnd
        , RelativeLayout rlNotDisturbTimeStart
        , RelativeLayout rlSedentaryReminderBegin
        , RelativeLayout rlSedentaryReminderEnd
        , SwitchButton sbNotDisturbTime
        , SwitchButton sbSedentarySettings
        , TextView tvNotDisturbTimeEnd
        , TextView tvNotDisturbTimeEndValue
        , TextView tvNotDisturbTimeStart
        , TextView tvNotDisturbTimeStartValue
        , TextView tvSedentarySettingsBeginNoon
        , TextView tvSedentarySettingsBeginValue
        , TextView tvSedentarySettingsEndNoon
        , TextView tvSedentarySettingsEndValue
        , TextView tvSedentarySettingsStartTime
    ) {
        // _localFieldCount is the number of observable fields the base class tracks; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.flSedentarySettingsDecorview = flSedentarySettingsDecorview;
        this.ivNotDisturbTimeEnd = ivNotDisturbTimeEnd;
        this.ivNotDisturbTimeStart = ivNotDisturbTimeStart;
        this.ivSedentaryReminderBegin = ivSedentaryReminderBegin;
        this.ivSedentaryReminderEnd = ivSedentaryReminderEnd;
        this.layoutDoNotDisturbTime = layoutDoNotDisturbTime;
        this.rlNotDisturbTimeEnd = rlNotDisturbTimeEnd;
        this.rlNotDisturbTimeStart = rlNotDisturbTimeStart;
        this.rlSedentaryReminderBegin = rlSedentaryReminderBegin;
        this.rlSedentaryReminderEnd = rlSedentaryReminderEnd;
        this.sbNotDisturbTime = sbNotDisturbTime;
        this.sbSedentarySettings = sbSedentarySettings;
        this.tvNotDisturbTimeEnd = tvNotDisturbTimeEnd;
        this.tvNotDisturbTimeEndValue = tvNotDisturbTimeEndValue;
        this.tvNotDisturbTimeStart = tvNotDisturbTimeStart;
        this.tvNotDisturbTimeStartValue = tvNotDisturbTimeStartValue;
        this.tvSedentarySettingsBeginNoon = tvSedentarySettingsBeginNoon;
        this.tvSedentarySettingsBeginValue = tvSedentarySettingsBeginValue;
        this.tvSedentarySettingsEndNoon = tvSedentarySettingsEndNoon;
        this.tvSedentarySettingsEndValue = tvSedentarySettingsEndValue;
        this.tvSedentarySettingsStartTime = tvSedentarySettingsStartTime;
    }

    /**
     * Inflates without a parent, using the default component.
     */
    @NonNull
    public static ActivityWashHandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWashHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root may be null; when attachToRoot is true the inflated layout is added to root, otherwise
     * root only supplies layout params.
     */
    @NonNull
    @Deprecated
    public static ActivityWashHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWashHandBinding>inflateInternal(inflater, R.layout.activity_wash_hand, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityWashHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWashHandBinding>inflateInternal(inflater, R.layout.activity_wash_hand, null, false, component);
    }

    /**
     * Wraps an already inflated activity_wash_hand view tree instead of inflating a new one.
     */
    public static ActivityWashHandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWashHandBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWashHandBinding)bind(component, view, R.layout.activity_wash_hand);
    }
}
