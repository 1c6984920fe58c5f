/*
 * Holds typed references to the views of R.layout.layout_sleep_month_statistics and offers static
 * factories that create an instance. The views include a RoundRateView from the project's view
 * package, a CalendarView from the haibin calendar library, two recycler lists, and three pairs of
 * ratio values and labels. Each factory reaches inflateInternal or bind with that layout id and
 * casts the result to this type. The constructor copies views, already looked up by a subclass,
 * into public final fields that are never reassigned.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.RoundRateView;

public abstract class LayoutSleepMonthStatisticsBinding extends ViewDataBinding {
    @NonNull
    public final RoundRateView weekPieChart;
    @NonNull
    public final ConstraintLayout sleepWeekStatisticsLayout;
    @NonNull
    public final ImageView sleepWeekStatisticsIcon;
    @NonNull
    public final LinearLayout acdataNormalLayout;
    @NonNull
    public final LinearLayout sleepWeekRatioLayout;
    @NonNull
    public final RecyclerView sleepWeekStatisticsList;
    @NonNull
    public final RecyclerView sleepWeekStatisticsDayList;
    /**
     * The three ratio values each have a matching label field right after them; callers filling
     * them must keep the pairs together, since 1, 2 and 3 are separate views.
     */
    @NonNull
    public final TextView sleepWeekRatio1;
    @NonNull
    public final TextView sleepWeekRatio1Text;
    @NonNull
    public final TextView sleepWeekRatio2;
    @NonNull
    public final TextView sleepWeekRatio2Text;
    @NonNull
    public final TextView sleepWeekRatio3;
    @NonNull
    public final TextView sleepWeekRatio3Text;
    @NonNull
    public final TextView sleepWeekStatisticsText;
    @NonNull
    public final TextView sleepWeekStatisticsText1;
    @NonNull
    public final TextView sleepWeekStatisticsTitle;
    @NonNull
    public final TextView sleepWeekStatisticsUnit;
    @NonNull
    public final CalendarView weekCalendarView;

    /**
     * Eighteen views arrive in a fixed order, and each is assigned to the field in the same
     * position. Several parameters share the TextView type, so a subclass that shuffles them would
     * still compile but bind wrong views. For example, tvSleepWeekRatio2Text is the eleventh view
     * argument and ends up in sleepWeekRatio2Text.
     */
    public LayoutSleepMonthStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundRateView chartWeekPie
            , ConstraintLayout clSleepWeekStatistics
            , ImageView ivSleepWeekStatistics
            , LinearLayout llAcdataNormal
            , LinearLayout llSleepWeekRatioLayout
            , RecyclerView rlvSleepWeekStatistics
            , RecyclerView rlvSleepWeekStatisticsDay
            , TextView tvSleepWeekRatio1
            , TextView tvSleepWeekRatio1Text
            , TextView tvSleepWeekRatio2
            , TextView tvSleepWeekRatio2Text
            , TextView tvSleepWeekRatio3
            , TextView tvSleepWeekRatio3Text
            , TextView txtSleepWeekStatisticsText
            , TextView txtSleepWeekStatisticsText1
            , TextView txtSleepWeekStatisticsTitle
            , TextView txtSleepWeekStatisticsUnit
            , CalendarView wcAcvt
    ) {
        // The local field count goes to the base class first; it is the number of observable
        // fields the binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.weekPieChart = chartWeekPie;
        this.sleepWeekStatisticsLayout = clSleepWeekStatistics;
        this.sleepWeekStatisticsIcon = ivSleepWeekStatistics;
        this.acdataNormalLayout = llAcdataNormal;
        this.sleepWeekRatioLayout = llSleepWeekRatioLayout;
        this.sleepWeekStatisticsList = rlvSleepWeekStatistics;
        this.sleepWeekStatisticsDayList = rlvSleepWeekStatisticsDay;
        this.sleepWeekRatio1 = tvSleepWeekRatio1;
        this.sleepWeekRatio1Text = tvSleepWeekRatio1Text;
        this.sleepWeekRatio2 = tvSleepWeekRatio2;
        this.sleepWeekRatio2Text = tvSleepWeekRatio2Text;
        this.sleepWeekRatio3 = tvSleepWeekRatio3;
        this.sleepWeekRatio3Text = tvSleepWeekRatio3Text;
        this.sleepWeekStatisticsText = txtSleepWeekStatisticsText;
        this.sleepWeekStatisticsText1 = txtSleepWeekStatisticsText1;
        this.sleepWeekStatisticsTitle = txtSleepWeekStatisticsTitle;
        this.sleepWeekStatisticsUnit = txtSleepWeekStatisticsUnit;
        // The calendar view is the last parameter, so any subclass's final cast must be the
        // CalendarView type.
        this.weekCalendarView = wcAcvt;
    }

    /**
     * Inflates with the default component from DataBindingUtil and no parent.
     */
    @NonNull
    public static LayoutSleepMonthStatisticsBinding inflateView(@NonNull LayoutInflater inflater) {
        // Because the parent is null and not attached, the caller must add the returned root view
        // to a container itself.
        return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Keeps the caller's parent and attach choice while filling in the default component.
     */
    @NonNull
    public static LayoutSleepMonthStatisticsBinding inflateViewWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view tree instead of creating one; the result is cast to this
     * type.
     */
    public static LayoutSleepMonthStatisticsBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three component-taking factories below are marked deprecated, but the plain factories
     * above still delegate to them.
     */
    @Deprecated
    @NonNull
    public static LayoutSleepMonthStatisticsBinding inflateViewDetached(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // The layout id fixes which layout resource is inflated, and the cast relies on it
        // producing this binding type.
        return (LayoutSleepMonthStatisticsBinding)inflateInternal(inflater, R.layout.layout_sleep_month_statistics, null,
                false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutSleepMonthStatisticsBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // Identical to inflateViewDetached apart from using the caller's parent and attach flag.
        return (LayoutSleepMonthStatisticsBinding)inflateInternal(inflater, R.layout.layout_sleep_month_statistics,
                root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutSleepMonthStatisticsBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // bind uses the layout id to choose the binding class for the given view, and the result
        // is cast back to this type.
        return (LayoutSleepMonthStatisticsBinding)bind(component, view, R.layout.layout_sleep_month_statistics);
    }
}
