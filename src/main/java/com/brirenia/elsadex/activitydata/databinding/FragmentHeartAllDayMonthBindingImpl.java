package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Binding of fragment_heart_all_day_month for this version's month pages (BloodOxygenMonthFragment,
 * HeartAllDayMonthFragment): no variables, views found by id.
 */
public class FragmentHeartAllDayMonthBindingImpl extends FragmentHeartAllDayMonthBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bc_hourly_activity_week, 1);
        sViewsWithIds.put(R.id.ll_fragment, 2);
        sViewsWithIds.put(R.id.ll_min_title, 3);
        sViewsWithIds.put(R.id.ll_min_value, 4);
        sViewsWithIds.put(R.id.lrpm_hourly_activity_week, 5);
        sViewsWithIds.put(R.id.tv_fg_exercise_day_time_minute_unit, 6);
        sViewsWithIds.put(R.id.tv_fg_exercise_day_time_minute_value, 7);
        sViewsWithIds.put(R.id.txt_chart_unit, 8);
        sViewsWithIds.put(R.id.txt_max_unit, 9);
        sViewsWithIds.put(R.id.txt_min_title, 10);
        sViewsWithIds.put(R.id.txt_min_unit, 11);
        sViewsWithIds.put(R.id.txt_min_value, 12);
    }

    public FragmentHeartAllDayMonthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }

    private FragmentHeartAllDayMonthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BarChart) bindings[1], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LeftRightPlusMinusView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
