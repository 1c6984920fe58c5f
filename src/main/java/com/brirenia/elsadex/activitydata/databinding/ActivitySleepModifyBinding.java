package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_sleep_modify: the begin and end rows (value and am/pm texts) and the confirm button.
 */
public abstract class ActivitySleepModifyBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout reminderBeginLayout;

  @NonNull
  public final TextView beginValueText;

  @NonNull
  public final TextView beginNoonText;

  @NonNull
  public final RelativeLayout reminderEndLayout;

  @NonNull
  public final TextView endValueText;

  @NonNull
  public final TextView endNoonText;

  @NonNull
  public final Button confirmButton;

  public ActivitySleepModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout reminderBeginLayout,
      TextView beginValueText,
      TextView beginNoonText,
      RelativeLayout reminderEndLayout,
      TextView endValueText,
      TextView endNoonText,
      Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reminderBeginLayout = reminderBeginLayout;
    this.beginValueText = beginValueText;
    this.beginNoonText = beginNoonText;
    this.reminderEndLayout = reminderEndLayout;
    this.endValueText = endValueText;
    this.endNoonText = endNoonText;
    this.confirmButton = confirmButton;
  }
}
