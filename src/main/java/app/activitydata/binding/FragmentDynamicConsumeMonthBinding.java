/*
 * Binds the monthly consumption bar-chart layout. mapBindings finds the chart, the
 * LeftRightPlusMinusView and two hour texts by id. The constructor passes them to
 * BarChartMonthBinding and keeps the LinearLayout root. A single dirty flag, read and written
 * under the object's lock, tracks whether a rebind is pending, and executeBindings only clears it.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;
import androidx.databinding.DataBindingComponent;

public class FragmentDynamicConsumeMonthBinding extends BarChartMonthBinding  {
    /**
     * Slots 1 to 4 feed BarChartMonthBinding's four fields. Slot 0 is kept for the root, which has
     * no id entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_dynamic_consume_month, 1);
        sViewsWithIds.put(R.id.tv_fg_dynamic_consume_month_time_hour_value, 2);
        sViewsWithIds.put(R.id.tv_fg_dynamic_consume_month_time_hour_unit, 3);
        sViewsWithIds.put(R.id.bc_dynamic_consume_month, 4);
    }
    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public FragmentDynamicConsumeMonthBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the highest mapped slot, 4, plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private FragmentDynamicConsumeMonthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] becomes barChart, [1] becomes plusMinusView, [2] becomes hourValueText and
        // [3] becomes hourUnitText. Swapping [2] and [3] would still compile because both are
        // TextViews.
        super(bindingComponent, root, 0, (com.github.mikephil.charting.charts.BarChart) bindings[4]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets the pending bit and then calls requestRebind outside the synchronized block, so the
     * rebind is requested without holding the lock.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Shares the lock with invalidateAll and executeBindings(), so it reads their latest write.
     */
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, because this layout has no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
