/*
 * Holds typed references to the views of the activity_drink_water layout. The layout has a
 * sedentary-reminder section, with a switch and begin and end rows that each hold noon and value
 * texts, and a do-not-disturb section, with a switch and start and end rows that each hold label
 * and value texts. A concrete subclass looks up the views and passes them to the constructor,
 * which stores each view twice: once under its full name and once under a shorter alias. The
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The class declares no bindable variables, so callers
 * only read views from an instance.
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

/**
 * Extends ViewDataBinding so that the library's inflate, bind and rebind machinery manages these
 * view references.
 */
public abstract class ActivityDrinkWaterBinding extends ViewDataBinding {
  /**
   * Wraps the sedentary-settings area in the custom frame layout type; no alias is made for it.
   */
  @NonNull
  public final CustomFrameLayout sedentarySettingsDecorView;

  @NonNull
  public final ImageView notDisturbTimeEndIcon;

  @NonNull
  public final ImageView notDisturbTimeStartIcon;

  @NonNull
  public final ImageView sedentaryReminderBeginIcon;

  @NonNull
  public final ImageView sedentaryReminderEndIcon;

  @NonNull
  public final LinearLayout doNotDisturbTimeLayout;

  @NonNull
  public final RelativeLayout notDisturbTimeEndRow;

  @NonNull
  public final RelativeLayout notDisturbTimeStartRow;

  @NonNull
  public final RelativeLayout sedentaryReminderBeginRow;

  @NonNull
  public final RelativeLayout sedentaryReminderEndRow;

  @NonNull
  public final SwitchButton notDisturbTimeSwitch;

  @NonNull
  public final SwitchButton sedentarySettingsSwitch;

  /**
   * The do-not-disturb rows expose a label and a value text, where the sedentary rows expose a
   * noon and a value text.
   */
  @NonNull
  public final TextView notDisturbTimeEndLabel;

  @NonNull
  public final TextView notDisturbTimeEndValue;

  @NonNull
  public final TextView notDisturbTimeStartLabel;

  @NonNull
  public final TextView notDisturbTimeStartValue;

  @NonNull
  public final TextView sedentarySettingsBeginNoon;

  @NonNull
  public final TextView sedentarySettingsBeginValue;

  @NonNull
  public final TextView sedentarySettingsEndNoon;

  @NonNull
  public final TextView sedentarySettingsEndValue;

  @NonNull
  public final TextView sedentarySettingsStartTime;

  /**
   * Parameters are positional, so a caller must pass each view in exactly this order; swapping two
   * views of the same type compiles but wires the wrong view to the field.
   */
  public ActivityDrinkWaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFrameLayout sedentarySettingsDecorView, ImageView notDisturbTimeEndIcon,
      ImageView notDisturbTimeStartIcon, ImageView sedentaryReminderBeginIcon,
      ImageView sedentaryReminderEndIcon, LinearLayout doNotDisturbTimeLayout,
      RelativeLayout notDisturbTimeEndRow, RelativeLayout notDisturbTimeStartRow,
      RelativeLayout sedentaryReminderBeginRow, RelativeLayout sedentaryReminderEndRow,
      SwitchButton notDisturbTimeSwitch, SwitchButton sedentarySettingsSwitch,
      TextView notDisturbTimeEndLabel, TextView notDisturbTimeEndValue,
      TextView notDisturbTimeStartLabel, TextView notDisturbTimeStartValue,
      TextView sedentarySettingsBeginNoon, TextView sedentarySettingsBeginValue,
      TextView sedentarySettingsEndNoon, TextView sedentarySettingsEndValue,
      TextView sedentarySettingsStartTime) {
    // The parent constructor runs before any field is set, as Java requires, and records the
    // component, root view and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.sedentarySettingsDecorView = sedentarySettingsDecorView;
    this.notDisturbTimeEndIcon = notDisturbTimeEndIcon;
    this.notDisturbTimeStartIcon = notDisturbTimeStartIcon;
    this.sedentaryReminderBeginIcon = sedentaryReminderBeginIcon;
    this.sedentaryReminderEndIcon = sedentaryReminderEndIcon;
    this.doNotDisturbTimeLayout = doNotDisturbTimeLayout;
    this.notDisturbTimeEndRow = notDisturbTimeEndRow;
    this.notDisturbTimeStartRow = notDisturbTimeStartRow;
    this.sedentaryReminderBeginRow = sedentaryReminderBeginRow;
    this.sedentaryReminderEndRow = sedentaryReminderEndRow;
    this.notDisturbTimeSwitch = notDisturbTimeSwitch;
    this.sedentarySettingsSwitch = sedentarySettingsSwitch;
    this.notDisturbTimeEndLabel = notDisturbTimeEndLabel;
    this.notDisturbTimeEndValue = notDisturbTimeEndValue;
    this.notDisturbTimeStartLabel = notDisturbTimeStartLabel;
    this.notDisturbTimeStartValue = notDisturbTimeStartValue;
    this.sedentarySettingsBeginNoon = sedentarySettingsBeginNoon;
    this.sedentarySettingsBeginValue = sedentarySettingsBeginValue;
    this.sedentarySettingsEndNoon = sedentarySettingsEndNoon;
    this.sedentarySettingsEndValue = sedentarySettingsEndValue;
    this.sedentarySettingsStartTime = sedentarySettingsStartTime;
    // The screen reads these views under shorter names.
    startNoon = sedentarySettingsBeginNoon;
    startValue = sedentarySettingsBeginValue;
    endNoon = sedentarySettingsEndNoon;
    endValue = sedentarySettingsEndValue;
    reminderSwitch = sedentarySettingsSwitch;
    dndSwitch = notDisturbTimeSwitch;
    dndStartValue = notDisturbTimeStartValue;
    // The do-not-disturb "noon" aliases point at the Label views, because those rows have no
    // separate noon text.
    dndStartNoon = notDisturbTimeStartLabel;
    dndEndValue = notDisturbTimeEndValue;
    dndEndNoon = notDisturbTimeEndLabel;
    startRow = sedentaryReminderBeginRow;
    endRow = sedentaryReminderEndRow;
    dndStartRow = notDisturbTimeStartRow;
    dndEndRow = notDisturbTimeEndRow;
    // hiddenRow is the whole doNotDisturbTimeLayout LinearLayout, not a RelativeLayout row like
    // the other *Row aliases.
    hiddenRow = doNotDisturbTimeLayout;
  }

  /**
   * Every alias is final and set only in the constructor, so it always holds the same object as
   * its long-named field; there is no separate view behind any alias.
   */
  public final TextView startNoon;
  public final TextView startValue;
  public final TextView endNoon;
  public final TextView endValue;
  public final SwitchButton reminderSwitch;
  public final SwitchButton dndSwitch;
  public final TextView dndStartValue;
  public final TextView dndStartNoon;
  public final TextView dndEndValue;
  public final TextView dndEndNoon;
  public final RelativeLayout startRow;
  public final RelativeLayout endRow;
  public final RelativeLayout dndStartRow;
  public final RelativeLayout dndEndRow;
  public final LinearLayout hiddenRow;

  /**
   * Inflates with no parent and attachToRoot false, by going through the two-argument overload
   * with the default binding component.
   */
  @NonNull
  public static ActivityDrinkWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, root must be non-null for the view to be added to it; the default
   * component is supplied here.
   */
  @NonNull
  public static ActivityDrinkWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrinkWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that belongs to its root view.
    return ViewDataBinding.<ActivityDrinkWaterBinding>inflateInternal(inflater, R.layout.activity_drink_water, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDrinkWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new view tree is left detached for the
    // caller to place.
    return ViewDataBinding.<ActivityDrinkWaterBinding>inflateInternal(inflater, R.layout.activity_drink_water, null, false, component);
  }

  /**
   * Wraps an existing view tree that was already inflated from this layout, using the default
   * component.
   */
  public static ActivityDrinkWaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrinkWaterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; ViewDataBinding.bind checks the
    // view against the layout id.
    return (ActivityDrinkWaterBinding)ViewDataBinding.bind(component, view, R.layout.activity_drink_water);
  }
}
