/*
 * Typed holder for the views of the sleep week statistics layout. Each view that has an id is
 * exposed as a public final field, so callers reach it without findViewById. The static inflate
 * methods build the view tree from that layout and return the binding, and the bind methods wrap a
 * tree that already exists. Every path hands off to the data binding library, which creates the
 * concrete subclass that looks up the views and passes them into the constructor here.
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

public abstract class LayoutSleepWeekStatisticsBinding extends ViewDataBinding {

    /**
     * Filled from the view with id chart_week_pie. The constructor's parameter order, not the
     * field names, decides which view lands in which field.
     */
    @NonNull
    public final RoundRateView chartWeekPie;

    @NonNull
    public final ConstraintLayout sleepWeekStatisticsLayout;

    @NonNull
    public final ConstraintLayout sleepWeekStatisticsTextLayout;

    @NonNull
    public final ImageView statisticsImage;

    @NonNull
    public final LinearLayout acdataNormalLayout;

    @NonNull
    public final LinearLayout sleepWeekRatioLayout;

    @NonNull
    public final RecyclerView statisticsRecycler;

    @NonNull
    public final RecyclerView statisticsDayRecycler;

    /**
     * The three ratio pairs each hold a value view and its label view. For example, ratio1Value
     * comes from tv_sleep_week_ratio1 and ratio1Text from tv_sleep_week_ratio1_text.
     */
    @NonNull
    public final TextView ratio1Value;

    @NonNull
    public final TextView ratio1Text;

    @NonNull
    public final TextView ratio2Value;

    @NonNull
    public final TextView ratio2Text;

    @NonNull
    public final TextView ratio3Value;

    @NonNull
    public final TextView ratio3Text;

    @NonNull
    public final TextView statisticsText;

    @NonNull
    public final TextView statisticsText1;

    @NonNull
    public final TextView statisticsTitle;

    @NonNull
    public final TextView statisticsUnit;

    @NonNull
    public final CalendarView calendarView;

    /**
     * Stores the looked-up views as given, with no checks. The caller must pass them in exactly
     * this order, because swapping two views of the same type would compile and bind the wrong
     * widget to the field.
     */
    public LayoutSleepWeekStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundRateView rrvSleepWeekPie, ConstraintLayout clSleepWeekStatistics, ConstraintLayout clSleepWeekStatisticsText1, ImageView ivSleepWeekStatistics, LinearLayout llAcdataNormal, LinearLayout llSleepWeekRatioLayout, RecyclerView rlvSleepWeekStatistics, RecyclerView rlvSleepWeekStatisticsDay, TextView tvSleepWeekRatio1, TextView tvSleepWeekRatio1Text, TextView tvSleepWeekRatio2, TextView tvSleepWeekRatio2Text, TextView tvSleepWeekRatio3, TextView tvSleepWeekRatio3Text, TextView txtSleepWeekStatisticsText, TextView txtSleepWeekStatisticsText1, TextView txtSleepWeekStatisticsTitle, TextView txtSleepWeekStatisticsUnit, CalendarView wcAcvt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartWeekPie = rrvSleepWeekPie;
        this.sleepWeekStatisticsLayout = clSleepWeekStatistics;
        this.sleepWeekStatisticsTextLayout = clSleepWeekStatisticsText1;
        this.statisticsImage = ivSleepWeekStatistics;
        this.acdataNormalLayout = llAcdataNormal;
        this.sleepWeekRatioLayout = llSleepWeekRatioLayout;
        this.statisticsRecycler = rlvSleepWeekStatistics;
        this.statisticsDayRecycler = rlvSleepWeekStatisticsDay;
        this.ratio1Value = tvSleepWeekRatio1;
        this.ratio1Text = tvSleepWeekRatio1Text;
        this.ratio2Value = tvSleepWeekRatio2;
        this.ratio2Text = tvSleepWeekRatio2Text;
        this.ratio3Value = tvSleepWeekRatio3;
        this.ratio3Text = tvSleepWeekRatio3Text;
        this.statisticsText = txtSleepWeekStatisticsText;
        this.statisticsText1 = txtSleepWeekStatisticsText1;
        this.statisticsTitle = txtSleepWeekStatisticsTitle;
        this.statisticsUnit = txtSleepWeekStatisticsUnit;
        this.calendarView = wcAcvt;
    }

    @NonNull
    public static LayoutSleepWeekStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component, then the two-argument overload inflates with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSleepWeekStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not turned
        // into LayoutParams, so the caller sets them when adding the view.
        return (LayoutSleepWeekStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_sleep_week_statistics, null, false, component);
    }

    @NonNull
    public static LayoutSleepWeekStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the one-argument form, but the caller supplies a parent so layout params are
        // built. If attachToRoot is true, the view is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSleepWeekStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutSleepWeekStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_sleep_week_statistics, root, attachToRoot, component);
    }

    public static LayoutSleepWeekStatisticsBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSleepWeekStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutSleepWeekStatisticsBinding) ViewDataBinding.bind(component, view, R.layout.layout_sleep_week_statistics);
    }
}
