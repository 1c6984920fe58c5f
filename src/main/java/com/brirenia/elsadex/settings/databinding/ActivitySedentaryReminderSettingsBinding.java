/*
 * Gives typed access to the views of the sedentary reminder settings layout. These are a
 * CustomFrameLayout decor view and two SwitchButton toggles. The reminder begin and end times and
 * the do-not-disturb start and end times each have a RelativeLayout row with an ImageView icon and
 * TextView labels or values. No bindable variables are declared, so the binding holds only view
 * references. Each inflate overload ends in inflateInternal with
 * R.layout.activity_sedentary_reminder_settings, and bind attaches to an inflated view. Overloads
 * that take no component use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivitySedentaryReminderSettingsBinding extends ViewDataBinding {
    @NonNull
    public final CustomFrameLayout decorView;
    @NonNull
    public final ImageView notDisturbTimeEndIcon;
    @NonNull
    public final ImageView notDisturbTimeStartIcon;
    @NonNull
    public final ImageView sedentaryReminderBeginIcon;
    @NonNull
    public final ImageView sedentaryReminderEndIcon;
    /**
     * Container for the do-not-disturb rows, separate from notDisturbTimeSwitch, which is the
     * toggle for that feature.
     */
    @NonNull
    public final LinearLayout doNotDisturbTimeLayout;
    @NonNull
    public final RelativeLayout notDisturbTimeEndLayout;
    @NonNull
    public final RelativeLayout notDisturbTimeStartLayout;
    @NonNull
    public final RelativeLayout sedentaryReminderBeginLayout;
    @NonNull
    public final RelativeLayout sedentaryReminderEndLayout;
    /**
     * Toggles from the com.kyleduo.switchbutton library, one for do-not-disturb time and one for
     * the sedentary reminder itself.
     */
    @NonNull
    public final SwitchButton notDisturbTimeSwitch;
    @NonNull
    public final SwitchButton sedentarySettingsSwitch;
    @NonNull
    public final TextView notDisturbTimeEndLabel;
    @NonNull
    public final TextView notDisturbTimeEndValue;
    @NonNull
    public final TextView notDisturbTimeStartLabel;
    @NonNull
    public final TextView notDisturbTimeStartValue;
    /**
     * Begin and end times each have a separate noon text and value text, so the two parts can be
     * set independently.
     */
    @NonNull
    public final TextView sedentaryBeginNoon;
    @NonNull
    public final TextView sedentaryBeginValue;
    @NonNull
    public final TextView sedentaryEndNoon;
    @NonNull
    public final TextView sedentaryEndValue;
    @NonNull
    public final TextView sedentaryStartTime;

    /**
     * Twenty-one views arrive by position and are stored under renamed fields. For example,
     * ivNotDisturbTimeEnd becomes notDisturbTimeEndIcon and tvSedentarySettingsStartTime becomes
     * sedentaryStartTime. Many neighbouring parameters share a type, so a caller that shifts the
     * order still compiles but wires the wrong view.
     */
    public ActivitySedentaryReminderSettingsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomFrameLayout flSedentarySettingsDecorview,
            ImageView ivNotDisturbTimeEnd, ImageView ivNotDisturbTimeStart,
            ImageView ivSedentaryReminderBegin, ImageView ivSedentaryReminderEnd,
            LinearLayout layoutDoNotDisturbTime, RelativeLayout rlNotDisturbTimeEnd,
            RelativeLayout rlNotDisturbTimeStart, RelativeLayout rlSedentaryReminderBegin,
            RelativeLayout rlSedentaryReminderEnd, SwitchButton sbNotDisturbTime,
            SwitchButton sbSedentarySettings, TextView tvNotDisturbTimeEnd,
            TextView tvNotDisturbTimeEndValue, TextView tvNotDisturbTimeStart,
            TextView tvNotDisturbTimeStartValue, TextView tvSedentarySettingsBeginNoon,
            TextView tvSedentarySettingsBeginValue, TextView tvSedentarySettingsEndNoon,
            TextView tvSedentarySettingsEndValue, TextView tvSedentarySettingsStartTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.decorView = flSedentarySettingsDecorview;
        this.notDisturbTimeEndIcon = ivNotDisturbTimeEnd;
        this.notDisturbTimeStartIcon = ivNotDisturbTimeStart;
        this.sedentaryReminderBeginIcon = ivSedentaryReminderBegin;
        this.sedentaryReminderEndIcon = ivSedentaryReminderEnd;
        this.doNotDisturbTimeLayout = layoutDoNotDisturbTime;
        this.notDisturbTimeEndLayout = rlNotDisturbTimeEnd;
        this.notDisturbTimeStartLayout = rlNotDisturbTimeStart;
        this.sedentaryReminderBeginLayout = rlSedentaryReminderBegin;
        this.sedentaryReminderEndLayout = rlSedentaryReminderEnd;
        this.notDisturbTimeSwitch = sbNotDisturbTime;
        this.sedentarySettingsSwitch = sbSedentarySettings;
        this.notDisturbTimeEndLabel = tvNotDisturbTimeEnd;
        this.notDisturbTimeEndValue = tvNotDisturbTimeEndValue;
        this.notDisturbTimeStartLabel = tvNotDisturbTimeStart;
        this.notDisturbTimeStartValue = tvNotDisturbTimeStartValue;
        this.sedentaryBeginNoon = tvSedentarySettingsBeginNoon;
        this.sedentaryBeginValue = tvSedentarySettingsBeginValue;
        this.sedentaryEndNoon = tvSedentarySettingsEndNoon;
        this.sedentaryEndValue = tvSedentarySettingsEndValue;
        this.sedentaryStartTime = tvSedentarySettingsStartTime;
    }

    @NonNull
    public static ActivitySedentaryReminderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent by forwarding to the component-only overload with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySedentaryReminderSettingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attachToRoot and fills in only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySedentaryReminderSettingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the tree is added to root. Otherwise root only supplies
        // layout parameters, as with LayoutInflater.
        return ViewDataBinding.<ActivitySedentaryReminderSettingsBinding>inflateInternal(inflater, R.layout.activity_sedentary_reminder_settings, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySedentaryReminderSettingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned root view has no parent.
        return ViewDataBinding.<ActivitySedentaryReminderSettingsBinding>inflateInternal(inflater, R.layout.activity_sedentary_reminder_settings, null, false, component);
    }

    public static ActivitySedentaryReminderSettingsBinding bind(@NonNull View view) {
        // Binds a view inflated elsewhere, defaulting the component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySedentaryReminderSettingsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind is given this layout id, and the binding it returns is cast to this type.
        return (ActivitySedentaryReminderSettingsBinding)bind(component, view, R.layout.activity_sedentary_reminder_settings);
    }
}
