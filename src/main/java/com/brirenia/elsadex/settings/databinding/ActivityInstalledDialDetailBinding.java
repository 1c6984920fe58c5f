/*
 * Gives typed access to the forty-three views of the installed-dial detail screen (recycler and
 * list views, images, labels, ListItemView entries and the layouts that group them), plus one
 * bindable deviceType string. Its static methods either inflate activity_installed_dial_detail or
 * attach to a view already built from it. The constructor receives the views in a fixed positional
 * order and stores each under a field whose name differs from its parameter, so the parameter list
 * records which view feeds which field. Inflate and bind calls use the library's default component
 * unless the caller supplies one.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.control.customview.ListViewForScrollView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class ActivityInstalledDialDetailBinding extends ViewDataBinding {
  /**
   * Comes from the activity_devices_custom_dial_clock_face_view id. The field drops the prefix of
   * its parameter, as most fields here do.
   */
  @NonNull
  public final RecyclerView dialClockFaceView;

  /**
   * Comes from activity_devices_normal_title.
   */
  @NonNull
  public final TextView normalTitle;

  /**
   * power, step and week come from activity_devices_power, activity_devices_step and
   * activity_devices_week. The id table numbers week before power and step, even though the fields
   * are declared in the opposite order.
   */
  @NonNull
  public final ListItemView power;

  @NonNull
  public final ListItemView step;

  @NonNull
  public final ListItemView week;

  /**
   * Comes from choose_new_paper. customPaper below comes from custom_paper, and paperHistory comes
   * from edit_paper_history.
   */
  @NonNull
  public final ListItemView newPaper;

  @NonNull
  public final TextView customPaper;

  @NonNull
  public final ListItemView paperHistory;

  /**
   * image1 to image8 come from img_1 to img_8, in matching order, through slots 16 to 23.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

  /**
   * Comes from img_text_1. imageText2 and imageText3 follow the same numbering, in slots 26 and
   * 27.
   */
  @NonNull
  public final ImageView imageText1;

  @NonNull
  public final ImageView imageText2;

  @NonNull
  public final ImageView imageText3;

  /**
   * Comes from layout_color and is the only RelativeLayout among the fields.
   */
  @NonNull
  public final RelativeLayout colorLayout;

  /**
   * This field and customLayout, dynamicLayout and normalLayout come from ids that start with
   * layout_.
   */
  @NonNull
  public final LinearLayout complexFunctionTopBottomLayout;

  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final LinearLayout normalLayout;

  /**
   * Comes from layout_wallpaper. It is a scroll container, unlike the other layout fields.
   */
  @NonNull
  public final NestedScrollView wallpaperLayout;

  /**
   * complexFunctionDown, complexFunctionTop and timePositionDateWeek come from ids that start with
   * liv_.
   */
  @NonNull
  public final ListItemView complexFunctionDown;

  @NonNull
  public final ListItemView complexFunctionTop;

  @NonNull
  public final ListItemView timePositionDateWeek;

  /**
   * This field and digitalDialRoundColorLayout come from ll_digital_dial_rect_color and
   * ll_digital_dial_round_color.
   */
  @NonNull
  public final LinearLayout digitalDialRectColorLayout;

  @NonNull
  public final LinearLayout digitalDialRoundColorLayout;

  /**
   * Comes from lsv_time_text_position. Its type is the list view from the control library, not a
   * RecyclerView.
   */
  @NonNull
  public final ListViewForScrollView timeTextPositionList;

  /**
   * The three recycler views here come from rcv_dial_time_color, rcv_digital_dial_color and
   * rcv_more_dial.
   */
  @NonNull
  public final RecyclerView dialTimeColorView;

  @NonNull
  public final RecyclerView digitalDialColorView;

  @NonNull
  public final RecyclerView moreDialView;

  /**
   * This label and the two after it come from tv_ ids, and the six labels from bgText onward come
   * from txt_ ids.
   */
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
   * Holds the last value passed to setDeviceType and is null until one is set.
   * ActivityInstalledDialDetailBindingImpl's executeBindings never reads it, so changing it alters
   * no view.
   */
  @Bindable
  public String deviceType;

  /**
   * Arguments are assigned to fields strictly by position, and
   * ActivityInstalledDialDetailBindingImpl passes the mapped views in this same order. Reordering
   * either list would still compile but would swap views of the same type, for example power and
   * step, which are both ListItemView.
   */
  public ActivityInstalledDialDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView activityDevicesCustomDialClockFaceView,
      TextView activityDevicesNormalTitle, ListItemView activityDevicesPower,
      ListItemView activityDevicesStep, ListItemView activityDevicesWeek,
      ListItemView chooseNewPaper, TextView customPaper, ListItemView editPaperHistory,
      ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView img5, ImageView img6,
      ImageView img7, ImageView img8, ImageView imgText1, ImageView imgText2, ImageView imgText3,
      RelativeLayout layoutColor, LinearLayout layoutComplexFunctionTopBottom,
      LinearLayout layoutCustom, LinearLayout layoutDynamic, LinearLayout layoutNormal,
      NestedScrollView layoutWallpaper, ListItemView livComplexFunctionDown,
      ListItemView livComplexFunctionTop, ListItemView livTimePositionDateWeek,
      LinearLayout llDigitalDialRectColor, LinearLayout llDigitalDialRoundColor,
      ListViewForScrollView lsvTimeTextPosition, RecyclerView rcvDialTimeColor,
      RecyclerView rcvDigitalDialColor, RecyclerView rcvMoreDial, TextView tvDialTimeColor,
      TextView tvDialTimePosition, TextView tvDialTodayDate, TextView txtBg, TextView txtCustom,
      TextView txtDynamic, TextView txtDynamicContent, TextView txtFont, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialClockFaceView = activityDevicesCustomDialClockFaceView;
    this.normalTitle = activityDevicesNormalTitle;
    this.power = activityDevicesPower;
    this.step = activityDevicesStep;
    this.week = activityDevicesWeek;
    this.newPaper = chooseNewPaper;
    this.customPaper = customPaper;
    this.paperHistory = editPaperHistory;
    this.image1 = img1;
    this.image2 = img2;
    this.image3 = img3;
    this.image4 = img4;
    this.image5 = img5;
    this.image6 = img6;
    this.image7 = img7;
    this.image8 = img8;
    this.imageText1 = imgText1;
    this.imageText2 = imgText2;
    this.imageText3 = imgText3;
    this.colorLayout = layoutColor;
    this.complexFunctionTopBottomLayout = layoutComplexFunctionTopBottom;
    this.customLayout = layoutCustom;
    this.dynamicLayout = layoutDynamic;
    this.normalLayout = layoutNormal;
    this.wallpaperLayout = layoutWallpaper;
    this.complexFunctionDown = livComplexFunctionDown;
    this.complexFunctionTop = livComplexFunctionTop;
    this.timePositionDateWeek = livTimePositionDateWeek;
    this.digitalDialRectColorLayout = llDigitalDialRectColor;
    this.digitalDialRoundColorLayout = llDigitalDialRoundColor;
    this.timeTextPositionList = lsvTimeTextPosition;
    this.dialTimeColorView = rcvDialTimeColor;
    this.digitalDialColorView = rcvDigitalDialColor;
    this.moreDialView = rcvMoreDial;
    this.dialTimeColorText = tvDialTimeColor;
    this.dialTimePositionText = tvDialTimePosition;
    this.dialTodayDateText = tvDialTodayDate;
    this.bgText = txtBg;
    this.customText = txtCustom;
    this.dynamicText = txtDynamic;
    this.dynamicContentText = txtDynamicContent;
    this.fontText = txtFont;
    this.titleText = txtTitle;
  }

  /**
   * Implementations decide whether a new value triggers a rebind.
   */
  public abstract void setDeviceType(@Nullable String deviceType);

  @Nullable
  public String getDeviceType() {
    return deviceType;
  }

  @NonNull
  public static ActivityInstalledDialDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInstalledDialDetailBinding inflateViewWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the component overload, with the default component filled in.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInstalledDialDetailBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the inflated root is added to
    // it.
    return (ActivityInstalledDialDetailBinding)ViewDataBinding.<ActivityInstalledDialDetailBinding>inflateInternal(inflater, R.layout.activity_installed_dial_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInstalledDialDetailBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, but with no parent and no attachment.
    return (ActivityInstalledDialDetailBinding)ViewDataBinding.<ActivityInstalledDialDetailBinding>inflateInternal(inflater, R.layout.activity_installed_dial_detail, null, false, component);
  }

  public static ActivityInstalledDialDetailBinding bindView(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInstalledDialDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from activity_installed_dial_detail instead of inflating a new
    // tree.
    return (ActivityInstalledDialDetailBinding)bind(component, view, R.layout.activity_installed_dial_detail);
  }
}
