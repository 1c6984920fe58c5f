package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_sleep_feel_state1: the clickable row and its title.
 */
public abstract class ItemSleepFeelState1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView titleText;

  public ItemSleepFeelState1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContent,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.titleText = titleText;
  }
}
