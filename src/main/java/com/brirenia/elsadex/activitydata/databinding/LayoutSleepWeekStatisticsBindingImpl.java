/*
 * Concrete binding for the sleep week statistics layout. It maps the inflated tree into an index
 * array, hands the views to the parent constructor in its parameter order, and runs an empty
 * binding pass because no variables are declared. Its only state is a dirty flag, changed under
 * the binding's own lock, which invalidateAll sets and executeBindings clears.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class LayoutSleepWeekStatisticsBindingImpl extends LayoutSleepWeekStatisticsBinding {

    /**
     * Null because the layout pulls in no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
     * the ids take slots 1 to 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_sleep_week_statistics_title, 1);
        sViewsWithIds.put(R.id.iv_sleep_week_statistics, 2);
        sViewsWithIds.put(R.id.cl_sleep_week_statistics, 3);
        sViewsWithIds.put(R.id.txt_sleep_week_statistics_text, 4);
        sViewsWithIds.put(R.id.txt_sleep_week_statistics_unit, 5);
        sViewsWithIds.put(R.id.chart_week_pie, 6);
        sViewsWithIds.put(R.id.ll_sleep_week_ratio_layout, 7);
        sViewsWithIds.put(R.id.tv_sleep_week_ratio1, 8);
        sViewsWithIds.put(R.id.tv_sleep_week_ratio1_text, 9);
        sViewsWithIds.put(R.id.tv_sleep_week_ratio2, 10);
        sViewsWithIds.put(R.id.tv_sleep_week_ratio2_text, 11);
        sViewsWithIds.put(R.id.tv_sleep_week_ratio3, 12);
        sViewsWithIds.put(R.id.tv_sleep_week_ratio3_text, 13);
        sViewsWithIds.put(R.id.rlv_sleep_week_statistics, 14);
        sViewsWithIds.put(R.id.cl_sleep_week_statistics_text1, 15);
        sViewsWithIds.put(R.id.txt_sleep_week_statistics_text1, 16);
        sViewsWithIds.put(R.id.rlv_sleep_week_statistics_day, 17);
        sViewsWithIds.put(R.id.ll_acdata_normal, 18);
        sViewsWithIds.put(R.id.wc_acvt, 19);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutSleepWeekStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 20 covers the root plus the 19 ids, and every index registered above must
        // stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type expected at its position. For example, slot 6, registered for
     * chart_week_pie, is the first view argument and becomes chartWeekPie.
     */
    private LayoutSleepWeekStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brirenia.elsadex.activitydata.view.RoundRateView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.haibin.calendarview.CalendarView) bindings[19]
            );
        // The root is not in the id map; mapBindings puts it in slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can find it again from the view.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags becomes 1
        // and a first, empty binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
