/*
 * Declares the abstract binding for a device settings layout. It holds final references to an
 * icon, title, subtitle and value texts, two buttons, nineteen ListItemView rows, and frame,
 * scroll, list and linear containers. It also has mutable slots for a DialSettings model, two
 * Boolean flags and a DeviceBaseInfo. A concrete subclass locates the views, hands them to the
 * constructor in parameter order, and implements the three setters. Other code then reads the view
 * fields directly; the extra slots start as null because the constructor never assigns them.
 */
package app.devices.databinding;

import android.view.View;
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.dial.DialSettings;

import com.hb.devices.bo.DeviceBaseInfo;

/**
 * 数据绑定-设备设置
 */
public abstract class DeviceSettingsBinding extends ViewDataBinding {

    // variables
    @Nullable
    public DialSettings deviceViewModel;

    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final TextView footerText;
    /**
     * All the settingsItemN rows share one custom type, so the compiler cannot catch two rows
     * swapped between constructor arguments and fields; their numbers follow the constructor's
     * parameter order.
     */
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem1;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem2;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem3;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem4;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem5;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem6;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem7;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem8;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem9;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem10;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem11;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem12;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem13;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem14;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem15;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem16;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem17;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem18;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView settingsItem19;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout headerLayout;
    /**
     * Kept as a plain RecyclerView reference; this class sets no adapter or layout manager on it,
     * so whoever uses the binding must supply both before it shows any rows.
     */
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final ScrollView scrollContainer;
    /** The same view as scrollContainer. */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView statusText;
    /**
     * Typed as plain View, so any view class in the layout can fill this slot; only View methods
     * are reachable without a cast.
     */
    @NonNull
    public final View dividerView;
    /**
     * Boxed Boolean that starts as null; unboxing it directly, for example in an if test, throws
     * NullPointerException until it is assigned.
     */
    public Boolean connectedFlag;
    /**
     * Same null rule as connectedFlag: it is boxed and left null by the constructor.
     */
    public Boolean enabledFlag;
    /**
     * Starts as null and is never assigned in this class, so readers must handle a missing device
     * record.
     */
    public DeviceBaseInfo deviceInfo;

    /**
     * Receives every view the subclass finds, in a fixed parameter order, and assigns the view
     * fields from them. Changing this parameter list means changing every subclass call to match,
     * because many parameters share a type and a shifted argument still compiles.
     */
    public DeviceSettingsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , ImageView icon
            , LinearLayout arrowLayout
            , TextView titleText
            , TextView subtitleText
            , AppCompatTextView valueText
            , Button leftButton
            , Button rightButton
            , TextView footerText
            , LinearLayout linearLayout
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem1
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem2
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem3
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem4
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem5
            , com.brirenia.elsadex.settings.customview.ListItemView unboundItem1
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem6
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem7
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem8
            , com.brirenia.elsadex.settings.customview.ListItemView unboundItem2
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem9
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem10
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem11
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem12
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem13
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem14
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem15
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem16
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem17
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem18
            , com.brirenia.elsadex.settings.customview.ListItemView settingsItem19
            , FrameLayout frameContainer
            , ImageView arrowIcon
            , LinearLayout innerLayout
            , LinearLayout contentLayout
            , LinearLayout footerLayout
            , RelativeLayout iconLayout
            , LinearLayout headerLayout
            , ConstraintLayout imageLayout
            , RecyclerView recyclerList
            , ScrollView scrollContainer
            , TextView hintText
            , TextView statusText
            , View dividerView
            , View topIndicator
    ) {
        // Java requires this call first; ViewDataBinding keeps the root and component and takes
        // localFieldCount as the number of observable fields the subclass may watch.
        super(bindingComponent, root, localFieldCount);
        // Final fields can be set only here, so adding a view means adding both a parameter and an
        // assignment in this block.
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.footerText = footerText;
        this.settingsItem1 = settingsItem1;
        this.settingsItem2 = settingsItem2;
        this.settingsItem3 = settingsItem3;
        this.settingsItem4 = settingsItem4;
        this.settingsItem5 = settingsItem5;
        this.settingsItem6 = settingsItem6;
        this.settingsItem7 = settingsItem7;
        this.settingsItem8 = settingsItem8;
        this.settingsItem9 = settingsItem9;
        this.settingsItem10 = settingsItem10;
        this.settingsItem11 = settingsItem11;
        this.settingsItem12 = settingsItem12;
        this.settingsItem13 = settingsItem13;
        this.settingsItem14 = settingsItem14;
        this.settingsItem15 = settingsItem15;
        this.settingsItem16 = settingsItem16;
        this.settingsItem17 = settingsItem17;
        this.settingsItem18 = settingsItem18;
        this.settingsItem19 = settingsItem19;
        this.frameContainer = frameContainer;
        this.arrowIcon = arrowIcon;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.recyclerList = recyclerList;
        this.scrollContainer = scrollContainer;
        this.scrollView = scrollContainer;
        this.hintText = hintText;
        this.statusText = statusText;
        this.dividerView = dividerView;
    }

    /**
     * The subclass decides what a model change does to the views; null is allowed, per the
     * annotation.
     */
    public abstract void setDeviceModel(@Nullable DialSettings deviceModel);

    /**
     * Takes the connection state as a nullable Boolean; the subclass defines how null is treated.
     */
    public abstract void setConnectedFlag(@Nullable Boolean connectedFlag);

    /**
     * Takes the enabled state; unlike setConnectedFlag, its parameter carries no nullability
     * annotation.
     */
    public abstract void setEnabledFlag(Boolean enabledFlag);
}
