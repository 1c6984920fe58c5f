/*
 * Holds typed references to the views of the activity_devices_custom_dial layout together with one
 * bindable String device type. Overloads without a component argument fetch the default binding
 * component and forward to versions that give the layout id to the data binding runtime. The
 * runtime creates the concrete binding and fills every final field once, through the constructor.
 * The device type goes in through setDeviceType, whose effect is defined by the concrete binding,
 * and is read back through getDeviceType from mDeviceType.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.control.customview.ListViewForScrollView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class ActivityDevicesCustomDialBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView clockFaceView;

  @NonNull
  public final TextView normalTitle;

  @NonNull
  public final ListItemView powerItem;

  @NonNull
  public final ListItemView stepItem;

  @NonNull
  public final ListItemView weekItem;

  @NonNull
  public final ListItemView choosePaperItem;

  @NonNull
  public final TextView customPaperText;

  @NonNull
  public final ListItemView editPaperHistoryItem;

  /**
   * The numbered image fields are plain references fixed at construction. Which view each number
   * refers to is decided by the constructor argument order.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final ImageView img8;

  @NonNull
  public final ImageView imgText1;

  @NonNull
  public final ImageView imgText2;

  @NonNull
  public final ImageView imgText3;

  @NonNull
  public final LinearLayout colorLayout;

  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final NestedScrollView wallpaperLayout;

  @NonNull
  public final ListItemView timePositionDateWeekItem;

  @NonNull
  public final ListViewForScrollView timeTextPositionList;

  @NonNull
  public final RecyclerView dialTimeColorList;

  @NonNull
  public final RecyclerView moreDialList;

  @NonNull
  public final TextView dialTimeColorText;

  @NonNull
  public final TextView dialTimePositionText;

  @NonNull
  public final TextView dialTodayDateText;

  @NonNull
  public final TextView bgText;

  @NonNull
  public final TextView customText;

  @NonNull
  public final TextView dynamicText;

  @NonNull
  public final TextView dynamicContentText;

  @NonNull
  public final TextView fontText;

  @NonNull
  public final TextView titleText;

  /**
   * The device type is null until set. Assigning it directly bypasses setDeviceType, so whatever
   * that setter triggers does not happen.
   */
  @Bindable
  public String mDeviceType;

  /**
   * Thirty-seven views are matched by position. Many neighbours share a type, such as the eleven
   * image views and the run of text views, so a misordered argument still compiles and silently
   * wires the wrong view.
   */
  public ActivityDevicesCustomDialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView clockFaceView, TextView normalTitle,
      ListItemView powerItem, ListItemView stepItem, ListItemView weekItem,
      ListItemView choosePaperItem, TextView customPaperText, ListItemView editPaperHistoryItem,
      ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView img5, ImageView img6,
      ImageView img7, ImageView img8, ImageView imgText1, ImageView imgText2, ImageView imgText3,
      LinearLayout colorLayout, LinearLayout customLayout, LinearLayout dynamicLayout,
      LinearLayout normalLayout, NestedScrollView wallpaperLayout,
      ListItemView timePositionDateWeekItem, ListViewForScrollView timeTextPositionList,
      RecyclerView dialTimeColorList, RecyclerView moreDialList, TextView dialTimeColorText,
      TextView dialTimePositionText, TextView dialTodayDateText, TextView bgText,
      TextView customText, TextView dynamicText, TextView dynamicContentText, TextView fontText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockFaceView = clockFaceView;
    this.normalTitle = normalTitle;
    this.powerItem = powerItem;
    this.stepItem = stepItem;
    this.weekItem = weekItem;
    this.choosePaperItem = choosePaperItem;
    this.customPaperText = customPaperText;
    this.editPaperHistoryItem = editPaperHistoryItem;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.imgText1 = imgText1;
    this.imgText2 = imgText2;
    this.imgText3 = imgText3;
    this.colorLayout = colorLayout;
    this.customLayout = customLayout;
    this.dynamicLayout = dynamicLayout;
    this.normalLayout = normalLayout;
    this.wallpaperLayout = wallpaperLayout;
    this.timePositionDateWeekItem = timePositionDateWeekItem;
    this.timeTextPositionList = timeTextPositionList;
    this.dialTimeColorList = dialTimeColorList;
    this.moreDialList = moreDialList;
    this.dialTimeColorText = dialTimeColorText;
    this.dialTimePositionText = dialTimePositionText;
    this.dialTodayDateText = dialTodayDateText;
    this.bgText = bgText;
    this.customText = customText;
    this.dynamicText = dynamicText;
    this.dynamicContentText = dynamicContentText;
    this.fontText = fontText;
    this.titleText = titleText;
  }

  /**
   * getDeviceType reads only mDeviceType, so a value passed here is visible through the getter
   * only if the implementation stores it in that field.
   */
  public abstract void setDeviceType(@Nullable String DeviceType);

  @Nullable
  public String getDeviceType() {
    // Returns the stored field directly, which is null when nothing has been set.
    return mDeviceType;
  }

  @NonNull
  public static ActivityDevicesCustomDialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout parameters are not
    // resolved against a container. The caller must place getRoot into a hierarchy, for example
    // with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDevicesCustomDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicesCustomDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout by id and returns the binding class registered for that
    // layout.
    return ViewDataBinding.<ActivityDevicesCustomDialBinding>inflateInternal(inflater, R.layout.activity_devices_custom_dial, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDevicesCustomDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDevicesCustomDialBinding>inflateInternal(inflater, R.layout.activity_devices_custom_dial, null, false, component);
  }

  public static ActivityDevicesCustomDialBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_devices_custom_dial layout, because the result
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevicesCustomDialBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDevicesCustomDialBinding)bind(component, view, R.layout.activity_devices_custom_dial);
  }
}
