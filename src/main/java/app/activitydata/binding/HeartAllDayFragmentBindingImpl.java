/*
 * Creates the binding for an all-day chart layout. Seven ids map to slots 1 to 7, and the views
 * are collected into an eight-slot array and handed by slot to the parent. The root is typed only
 * as ViewGroup, so any container root casts without error. No data is bound; invalidateAll and
 * executeBindings toggle a shared flag that hasPendingBindings reads under the binding's lock.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;

public class HeartAllDayFragmentBindingImpl extends HeartAllDayFragmentBinding {

    // View ids and their slots in the array returned by ViewDataBinding.a; slot 0 is the root.
    public static final SparseIntArray sViewsWithIds;

    // the layout is shared with the other version's FragmentHeartAllDayBinding, whose root is a scroll view
    public final android.view.ViewGroup mboundView0;

    /**
     * Non-zero means a rebind is outstanding; after construction it is 1 until the first
     * executeBindings sets it to 0.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.lrpm_exercise_day, 1);
        sViewsWithIds.put(R.id.txt_min_title, 2);
        sViewsWithIds.put(R.id.txt_min_value, 3);
        sViewsWithIds.put(R.id.vertical_divider2, 4);
        sViewsWithIds.put(R.id.tv_fg_exercise_day_time_minute_value, 5);
        sViewsWithIds.put(R.id.tv_fg_exercise_day_time_minute_unit, 6);
        sViewsWithIds.put(R.id.bc_exercise_day, 7);
    }

    public HeartAllDayFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sViewsWithIds));
    }

    private HeartAllDayFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Positional mapping: slot 7 is the chart, 1 the control, 6 (the minute unit id) goes in
        // as hourText, 5 (the minute value id) as timeValueText, 2 and 3 are the min title and
        // value texts, and 4 is the divider.
        super(bindingComponent, view, 0, (BarChart) bindings[7], (LeftRightPlusMinusView) bindings[1], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[4]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 and requests a rebind, so the new binding reports pending work until
        // the library runs executeBindings.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
