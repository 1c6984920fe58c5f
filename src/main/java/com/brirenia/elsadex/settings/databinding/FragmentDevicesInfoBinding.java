/*
 * Wraps the views of the fragment_devices_info layout in typed fields and holds nine bindable
 * values that data binding expressions can read. A static inflate or bind call passes the layout
 * id to ViewDataBinding, which builds a concrete subclass of this abstract class. That subclass
 * calls the constructor with every view in parameter order, and the constructor stores each one
 * twice: once under its full field name and once under a shorter alias. The bindable values start
 * as null, their setters have no body here, and the getters simply return whatever the fields
 * currently hold.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.DeviceBaseInfo;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.common.base.device.config.DeviceInfoConfig;

/**
 * Declared abstract because every setter for a bindable value is left without a body. The object
 * returned by inflate or bind is therefore always an instance of a concrete subclass that supplies
 * those setters.
 */
public abstract class FragmentDevicesInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView activityDevicesInfoDeviceImg;
    @NonNull
    public final LinearLayout activityDevicesInfoDeviceLl;
    @NonNull
    public final TextView activityDevicesInfoEnergeTv;
    @NonNull
    public final TextView activityDevicesInfoMacTv;
    @NonNull
    public final AppCompatTextView activityDevicesInfoNameTv;
    @NonNull
    public final Button activityDevicesInfoRebootBtn;
    @NonNull
    public final Button activityDevicesInfoUnbindBtn;
    @NonNull
    public final TextView activityDevicesInfoVersionTv;
    @NonNull
    public final LinearLayout deviceInfoLayout2;
    @NonNull
    public final LinearLayout deviceInfoLayout3;
    @NonNull
    public final LinearLayout deviceInfoNotifyLayout;
    @NonNull
    public final LinearLayout deviceInfoTopLayout;
    @NonNull
    public final ListItemView devicesInfoItemAlarmItem;
    @NonNull
    public final ListItemView devicesInfoItemBtCall;
    @NonNull
    public final ListItemView devicesInfoItemContact;
    /**
     * Unlike the feature entries around it, this entry is a RelativeLayout rather than a
     * ListItemView, so ListItemView methods cannot be called through this field.
     */
    @NonNull
    public final RelativeLayout devicesInfoItemDialMarket;
    @NonNull
    public final ListItemView devicesInfoItemDrinkWaterWarm;
    @NonNull
    public final ListItemView devicesInfoItemFavorite;
    @NonNull
    public final ListItemView devicesInfoItemFindPhone;
    @NonNull
    public final ListItemView devicesInfoItemFindWatch;
    @NonNull
    public final ListItemView devicesInfoItemHandupItem;
    @NonNull
    public final ListItemView devicesInfoItemHandupItem2;
    @NonNull
    public final ListItemView devicesInfoItemHeartNotifyItem;
    @NonNull
    public final ListItemView devicesInfoItemLanguageItem;
    @NonNull
    public final ListItemView devicesInfoItemLightItem;
    @NonNull
    public final ListItemView devicesInfoItemMenstrualPeriod;
    @NonNull
    public final ListItemView devicesInfoItemMusicControlItem;
    @NonNull
    public final ListItemView devicesInfoItemNightItem;
    @NonNull
    public final ListItemView devicesInfoItemNotDisturbItem;
    @NonNull
    public final ListItemView devicesInfoItemNotityItem;
    @NonNull
    public final ListItemView devicesInfoItemQuickReply;
    @NonNull
    public final ListItemView devicesInfoItemRecoverItem;
    @NonNull
    public final ListItemView devicesInfoItemRemItem;
    @NonNull
    public final ListItemView devicesInfoItemReminder;
    @NonNull
    public final ListItemView devicesInfoItemSedentaryAlert;
    @NonNull
    public final ListItemView devicesInfoItemShortcutItem;
    @NonNull
    public final ListItemView devicesInfoItemSp02hItem;
    @NonNull
    public final ListItemView devicesInfoItemSportMonitor;
    @NonNull
    public final ListItemView devicesInfoItemTakePhoto;
    @NonNull
    public final ListItemView devicesInfoItemUpgradeItem;
    @NonNull
    public final ListItemView devicesInfoItemVibrateItem;
    @NonNull
    public final ListItemView devicesInfoItemWashHand;
    @NonNull
    public final ListItemView devicesInfoItemWeatherItem;
    @NonNull
    public final ListItemView devicesInfoItemWorkout;
    @NonNull
    public final FrameLayout flFrameView;
    @NonNull
    public final ImageView imgNext;
    @NonNull
    public final ImageView imgPoint;
    @NonNull
    public final ImageView ivConnectProgress;
    @NonNull
    public final LinearLayout layoutWatch;
    @NonNull
    public final LinearLayout llDevicesAllBt;
    @NonNull
    public final LinearLayout llDevicesAllItem;
    @NonNull
    public final RelativeLayout llDevicesInfo;
    @NonNull
    public final LinearLayout llDevicesInfoEnergeTv;
    @NonNull
    public final ConstraintLayout llDevicesInfoNameTv;
    /**
     * Nothing shown here gives this RecyclerView an adapter or a layout manager, so code that
     * wants it to display items has to attach them itself.
     */
    @NonNull
    public final RecyclerView rcvDeviceInfoDials;
    @NonNull
    public final ScrollView svDeviceInfo;
    @NonNull
    public final TextView tvStatusContent;
    @NonNull
    public final TextView txtFindPhone;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView userSubscribeText;
    /**
     * Typed as plain View, so only the methods of the View base class are available through this
     * field and through viewEmpty below.
     */
    @NonNull
    public final View vTitle;
    @NonNull
    public final View viewEmpty;
    /**
     * The bindable fields are public and not final, and no initializer is given, so each holds
     * null until something assigns it. The getters further down return the field as it stands and
     * do not re-evaluate any binding.
     */
    @Bindable
    public DeviceInfoConfig mViewModel;
    /**
     * Boxed Boolean, so there are three states: true, false, and null before a value is set.
     * Unboxing a null result from getConnected into a primitive boolean throws
     * NullPointerException. The same applies to mBound, mEnabled, mVisible, mLoading and
     * mExpanded.
     */
    @Bindable
    public Boolean mConnected;
    @Bindable
    public Boolean mBound;
    @Bindable
    public Boolean mEnabled;
    @Bindable
    public Boolean mVisible;
    @Bindable
    public String mSubtitle;
    /**
     * Holds the device record for the screen; it stays null until a DeviceBaseInfo is supplied
     * through setDeviceInfo.
     */
    @Bindable
    public DeviceBaseInfo mDeviceInfo;
    @Bindable
    public Boolean mLoading;
    @Bindable
    public Boolean mExpanded;

    /**
     * The argument order must match this parameter list exactly. Most parameters share a type, for
     * example the many ListItemView entries, so passing two of them in swapped order still
     * compiles but silently places each view in the other's field and in the other's alias.
     */
    public FragmentDevicesInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView activityDevicesInfoDeviceImg, LinearLayout activityDevicesInfoDeviceLl, TextView activityDevicesInfoEnergeTv, TextView activityDevicesInfoMacTv, AppCompatTextView activityDevicesInfoNameTv, Button activityDevicesInfoRebootBtn, Button activityDevicesInfoUnbindBtn, TextView activityDevicesInfoVersionTv, LinearLayout deviceInfoLayout2, LinearLayout deviceInfoLayout3, LinearLayout deviceInfoNotifyLayout, LinearLayout deviceInfoTopLayout, ListItemView devicesInfoItemAlarmItem, ListItemView devicesInfoItemBtCall, ListItemView devicesInfoItemContact, RelativeLayout devicesInfoItemDialMarket, ListItemView devicesInfoItemDrinkWaterWarm, ListItemView devicesInfoItemFavorite, ListItemView devicesInfoItemFindPhone, ListItemView devicesInfoItemFindWatch, ListItemView devicesInfoItemHandupItem, ListItemView devicesInfoItemHandupItem2, ListItemView devicesInfoItemHeartNotifyItem, ListItemView devicesInfoItemLanguageItem, ListItemView devicesInfoItemLightItem, ListItemView devicesInfoItemMenstrualPeriod, ListItemView devicesInfoItemMusicControlItem, ListItemView devicesInfoItemNightItem, ListItemView devicesInfoItemNotDisturbItem, ListItemView devicesInfoItemNotityItem, ListItemView devicesInfoItemQuickReply, ListItemView devicesInfoItemRecoverItem, ListItemView devicesInfoItemRemItem, ListItemView devicesInfoItemReminder, ListItemView devicesInfoItemSedentaryAlert, ListItemView devicesInfoItemShortcutItem, ListItemView devicesInfoItemSp02hItem, ListItemView devicesInfoItemSportMonitor, ListItemView devicesInfoItemTakePhoto, ListItemView devicesInfoItemUpgradeItem, ListItemView devicesInfoItemVibrateItem, ListItemView devicesInfoItemWashHand, ListItemView devicesInfoItemWeatherItem, ListItemView devicesInfoItemWorkout, FrameLayout flFrameView, ImageView imgNext, ImageView imgPoint, ImageView ivConnectProgress, LinearLayout layoutWatch, LinearLayout llDevicesAllBt, LinearLayout llDevicesAllItem, RelativeLayout llDevicesInfo, LinearLayout llDevicesInfoEnergeTv, ConstraintLayout llDevicesInfoNameTv, RecyclerView rcvDeviceInfoDials, ScrollView svDeviceInfo, TextView tvStatusContent, TextView txtFindPhone, TextView txtTitle, TextView userSubscribeText, View vTitle, View viewEmpty) {
        // Java requires this call to come first. ViewDataBinding receives the binding component,
        // the root view and the count of local observable fields it should track for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityDevicesInfoDeviceImg = activityDevicesInfoDeviceImg;
        this.activityDevicesInfoDeviceLl = activityDevicesInfoDeviceLl;
        this.activityDevicesInfoEnergeTv = activityDevicesInfoEnergeTv;
        this.activityDevicesInfoMacTv = activityDevicesInfoMacTv;
        this.activityDevicesInfoNameTv = activityDevicesInfoNameTv;
        this.activityDevicesInfoRebootBtn = activityDevicesInfoRebootBtn;
        this.activityDevicesInfoUnbindBtn = activityDevicesInfoUnbindBtn;
        this.activityDevicesInfoVersionTv = activityDevicesInfoVersionTv;
        this.deviceInfoLayout2 = deviceInfoLayout2;
        this.deviceInfoLayout3 = deviceInfoLayout3;
        this.deviceInfoNotifyLayout = deviceInfoNotifyLayout;
        this.deviceInfoTopLayout = deviceInfoTopLayout;
        this.devicesInfoItemAlarmItem = devicesInfoItemAlarmItem;
        this.devicesInfoItemBtCall = devicesInfoItemBtCall;
        this.devicesInfoItemContact = devicesInfoItemContact;
        this.devicesInfoItemDialMarket = devicesInfoItemDialMarket;
        this.devicesInfoItemDrinkWaterWarm = devicesInfoItemDrinkWaterWarm;
        this.devicesInfoItemFavorite = devicesInfoItemFavorite;
        this.devicesInfoItemFindPhone = devicesInfoItemFindPhone;
        this.devicesInfoItemFindWatch = devicesInfoItemFindWatch;
        this.devicesInfoItemHandupItem = devicesInfoItemHandupItem;
        this.devicesInfoItemHandupItem2 = devicesInfoItemHandupItem2;
        this.devicesInfoItemHeartNotifyItem = devicesInfoItemHeartNotifyItem;
        this.devicesInfoItemLanguageItem = devicesInfoItemLanguageItem;
        this.devicesInfoItemLightItem = devicesInfoItemLightItem;
        this.devicesInfoItemMenstrualPeriod = devicesInfoItemMenstrualPeriod;
        this.devicesInfoItemMusicControlItem = devicesInfoItemMusicControlItem;
        this.devicesInfoItemNightItem = devicesInfoItemNightItem;
        this.devicesInfoItemNotDisturbItem = devicesInfoItemNotDisturbItem;
        this.devicesInfoItemNotityItem = devicesInfoItemNotityItem;
        this.devicesInfoItemQuickReply = devicesInfoItemQuickReply;
        this.devicesInfoItemRecoverItem = devicesInfoItemRecoverItem;
        this.devicesInfoItemRemItem = devicesInfoItemRemItem;
        this.devicesInfoItemReminder = devicesInfoItemReminder;
        this.devicesInfoItemSedentaryAlert = devicesInfoItemSedentaryAlert;
        this.devicesInfoItemShortcutItem = devicesInfoItemShortcutItem;
        this.devicesInfoItemSp02hItem = devicesInfoItemSp02hItem;
        this.devicesInfoItemSportMonitor = devicesInfoItemSportMonitor;
        this.devicesInfoItemTakePhoto = devicesInfoItemTakePhoto;
        this.devicesInfoItemUpgradeItem = devicesInfoItemUpgradeItem;
        this.devicesInfoItemVibrateItem = devicesInfoItemVibrateItem;
        this.devicesInfoItemWashHand = devicesInfoItemWashHand;
        this.devicesInfoItemWeatherItem = devicesInfoItemWeatherItem;
        this.devicesInfoItemWorkout = devicesInfoItemWorkout;
        this.flFrameView = flFrameView;
        this.imgNext = imgNext;
        this.imgPoint = imgPoint;
        this.ivConnectProgress = ivConnectProgress;
        this.layoutWatch = layoutWatch;
        this.llDevicesAllBt = llDevicesAllBt;
        this.llDevicesAllItem = llDevicesAllItem;
        this.llDevicesInfo = llDevicesInfo;
        this.llDevicesInfoEnergeTv = llDevicesInfoEnergeTv;
        this.llDevicesInfoNameTv = llDevicesInfoNameTv;
        this.rcvDeviceInfoDials = rcvDeviceInfoDials;
        this.svDeviceInfo = svDeviceInfo;
        this.tvStatusContent = tvStatusContent;
        this.txtFindPhone = txtFindPhone;
        this.txtTitle = txtTitle;
        this.userSubscribeText = userSubscribeText;
        this.vTitle = vTitle;
        this.viewEmpty = viewEmpty;
        // The fragment reads these views under shorter names.
        findPhoneText = devicesInfoItemFindPhone;
        // findPhoneItem refers to the TextView txtFindPhone, while findPhoneText, set on the line
        // above, refers to the ListItemView devicesInfoItemFindPhone. Code using either alias has
        // to go by these types.
        findPhoneItem = txtFindPhone;
        statusText = tvStatusContent;
        nightItem = devicesInfoItemNightItem;
        heartNotifyItem = devicesInfoItemHeartNotifyItem;
        // dialsList and rcvDeviceInfoDials are the same RecyclerView object, so an adapter set
        // through one of them is visible through the other.
        dialsList = rcvDeviceInfoDials;
        sportMonitorItem = devicesInfoItemSportMonitor;
        languageItem = devicesInfoItemLanguageItem;
        washHandItem = devicesInfoItemWashHand;
        remItem = devicesInfoItemRemItem;
        notDisturbItem = devicesInfoItemNotDisturbItem;
        menstrualPeriodItem = devicesInfoItemMenstrualPeriod;
        alarmItem = devicesInfoItemAlarmItem;
        vibrateItem = devicesInfoItemVibrateItem;
        sedentaryAlertItem = devicesInfoItemSedentaryAlert;
        connectProgress = ivConnectProgress;
        upgradeItem = devicesInfoItemUpgradeItem;
        sp02hItem = devicesInfoItemSp02hItem;
        shortcutItem = devicesInfoItemShortcutItem;
        pointImage = imgPoint;
        notifyItem = devicesInfoItemNotityItem;
        lightItem = devicesInfoItemLightItem;
        frameView = flFrameView;
        // This alias and drinkWaterItem, set further down, both refer to
        // devicesInfoItemDrinkWaterWarm. Changing visibility or state through one name changes it
        // for the other too, because they are a single view.
        drinkWaterWarmItem = devicesInfoItemDrinkWaterWarm;
        weatherItem = devicesInfoItemWeatherItem;
        // takePhotoItem and cameraItem, set further down, are the same ListItemView object,
        // devicesInfoItemTakePhoto.
        takePhotoItem = devicesInfoItemTakePhoto;
        scrollView = svDeviceInfo;
        reminderItem = devicesInfoItemReminder;
        recoverItem = devicesInfoItemRecoverItem;
        // connectedLayout is the LinearLayout layoutWatch under another name; no new view is
        // created for it.
        connectedLayout = layoutWatch;
        unbindButton = activityDevicesInfoUnbindBtn;
        rebootButton = activityDevicesInfoRebootBtn;
        nameText = activityDevicesInfoNameTv;
        macText = activityDevicesInfoMacTv;
        handupItem2 = devicesInfoItemHandupItem2;
        handupItem = devicesInfoItemHandupItem;
        // firmwareText is the same TextView as activityDevicesInfoVersionTv, so text set through
        // either name shows in one place.
        firmwareText = activityDevicesInfoVersionTv;
        findWatchItem = devicesInfoItemFindWatch;
        // energeText, and energeIcon two lines below, both refer to the TextView
        // activityDevicesInfoEnergeTv. energeLayout, on the line between them, refers to the
        // separate LinearLayout llDevicesInfoEnergeTv.
        energeText = activityDevicesInfoEnergeTv;
        energeLayout = llDevicesInfoEnergeTv;
        energeIcon = activityDevicesInfoEnergeTv;
        drinkWaterItem = devicesInfoItemDrinkWaterWarm;
        deviceImg = activityDevicesInfoDeviceImg;
        contactItem = devicesInfoItemContact;
        cameraItem = devicesInfoItemTakePhoto;
        btCallItem = devicesInfoItemBtCall;
    }

    /**
     * The alias fields are final and are declared after the constructor, which Java permits
     * because the constructor assigns every one of them. Any added constructor would have to
     * assign all of them as well. Some views, such as devicesInfoItemFavorite,
     * devicesInfoItemQuickReply, devicesInfoItemWorkout and devicesInfoItemMusicControlItem, have
     * no alias and can be reached only through their full field.
     */
    public final ListItemView findPhoneText;
    public final TextView findPhoneItem;
    public final TextView statusText;
    public final ListItemView nightItem;
    public final ListItemView heartNotifyItem;
    public final RecyclerView dialsList;
    public final ListItemView sportMonitorItem;
    public final ListItemView languageItem;
    public final ListItemView washHandItem;
    public final ListItemView remItem;
    public final ListItemView notDisturbItem;
    public final ListItemView menstrualPeriodItem;
    public final ListItemView alarmItem;
    public final ListItemView vibrateItem;
    public final ListItemView sedentaryAlertItem;
    /**
     * connectProgress is ivConnectProgress under a shorter name; both names refer to one
     * ImageView.
     */
    public final ImageView connectProgress;
    public final ListItemView upgradeItem;
    public final ListItemView sp02hItem;
    public final ListItemView shortcutItem;
    public final ImageView pointImage;
    public final ListItemView notifyItem;
    public final ListItemView lightItem;
    public final FrameLayout frameView;
    public final ListItemView drinkWaterWarmItem;
    public final ListItemView weatherItem;
    public final ListItemView takePhotoItem;
    /**
     * scrollView and svDeviceInfo refer to the same ScrollView object.
     */
    public final ScrollView scrollView;
    public final ListItemView reminderItem;
    public final ListItemView recoverItem;
    public final LinearLayout connectedLayout;
    /**
     * unbindButton and rebootButton, on the next line, refer to the same Button objects as
     * activityDevicesInfoUnbindBtn and activityDevicesInfoRebootBtn. A click listener set through
     * either name replaces the listener set through the other.
     */
    public final Button unbindButton;
    public final Button rebootButton;
    public final AppCompatTextView nameText;
    public final TextView macText;
    public final ListItemView handupItem2;
    public final ListItemView handupItem;
    public final TextView firmwareText;
    public final ListItemView findWatchItem;
    public final TextView energeText;
    public final LinearLayout energeLayout;
    public final TextView energeIcon;
    public final ListItemView drinkWaterItem;
    public final ImageView deviceImg;
    public final ListItemView contactItem;
    public final ListItemView cameraItem;
    public final ListItemView btCallItem;

    /**
     * Abstract, so the concrete subclass alone decides how the value is stored and which bound
     * views are refreshed. getConnected only reads mConnected.
     */
    public abstract void setConnected(@Nullable Boolean connected);

    /**
     * Returns mViewModel as currently stored, which is null until a DeviceInfoConfig has been
     * assigned.
     */
    @Nullable
    public DeviceInfoConfig getViewModel() {
        return mViewModel;
    }

    /**
     * Returns the stored boxed value directly, null included, with no default applied.
     */
    @Nullable
    public Boolean getLoading() {
        return mLoading;
    }

    @Nullable
    public DeviceBaseInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    @Nullable
    public Boolean getConnected() {
        return mConnected;
    }

    public abstract void setBound(@Nullable Boolean bound);

    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }

    @Nullable
    public Boolean getVisible() {
        return mVisible;
    }

    /**
     * The getter reads mBound as stored and does not call setBound or any binding logic.
     */
    @Nullable
    public Boolean getBound() {
        return mBound;
    }

    @Nullable
    public Boolean getExpanded() {
        return mExpanded;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setViewModel(@Nullable DeviceInfoConfig viewModel);

    public abstract void setVisible(@Nullable Boolean visible);

    /**
     * Takes the same DeviceBaseInfo type that getDeviceInfo returns and that mDeviceInfo holds.
     */
    public abstract void setDeviceInfo(@Nullable DeviceBaseInfo deviceInfo);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setExpanded(@Nullable Boolean expanded);

    /**
     * Goes through the two-argument overload further down, which passes a null root and false for
     * attachToRoot. The returned root view therefore has no parent until the caller adds it
     * somewhere.
     */
    @NonNull
    public static FragmentDevicesInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root, LayoutInflater uses root to build layout params for the inflated view,
     * and attaches the view to root only when attachToRoot is true. The default binding component
     * is supplied here.
     */
    @NonNull
    public static FragmentDevicesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both overloads that take a component end in inflateInternal with
     * R.layout.fragment_devices_info. Every inflate path reaches one of these two calls, so the
     * layout id is fixed for every binding this class returns.
     */
    @NonNull
    @Deprecated
    public static FragmentDevicesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDevicesInfoBinding>inflateInternal(inflater, R.layout.fragment_devices_info, root, attachToRoot, component);
    }

    /**
     * Equivalent to calling the four-argument overload with a null root and false for
     * attachToRoot.
     */
    @NonNull
    @Deprecated
    public static FragmentDevicesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDevicesInfoBinding>inflateInternal(inflater, R.layout.fragment_devices_info, null, false, component);
    }

    /**
     * The view must be the root of an already inflated fragment_devices_info layout. bind does not
     * inflate anything; it wraps existing views, using the default component.
     */
    public static FragmentDevicesInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDevicesInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed to ViewDataBinding selects the binding class for that layout, and
        // the cast assumes the result is this type.
        return (FragmentDevicesInfoBinding)bind(component, view, R.layout.fragment_devices_info);
    }
}
