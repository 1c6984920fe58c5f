/*
 * Creates the binding for a month chart layout. Four ids map to slots 1 to 4, and the views are
 * collected into a five-slot array and passed by slot to the parent. No variables or observables
 * exist, so the rebind cycle only flips a dirty flag that invalidateAll sets, executeBindings
 * clears and hasPendingBindings reads, each under the binding's lock.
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

public class StepsDetailMonthBindingImpl extends StepsDetailMonthBinding {

    // View ids and their slots in the array returned by ViewDataBinding.a; slot 0 is the root.
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout mboundView0;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.lrpm_steps_detail_month, 1);
        sViewsWithIds.put(R.id.tv_fg_steps_detail_month_time_hour_value, 2);
        sViewsWithIds.put(R.id.tv_fg_steps_detail_month_time_hour_unit, 3);
        sViewsWithIds.put(R.id.bc_steps_detail_month, 4);
    }

    public StepsDetailMonthBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sViewsWithIds));
    }

    private StepsDetailMonthBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4 is the chart, 1 the control, 3 the hour unit text and 2 the hour value text,
        // matching the parent's parameter order.
        super(bindingComponent, view, 0, (BarChart) bindings[4], (LeftRightPlusMinusView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the binding on its root under the library's key so it can be found from the
        // view later; this keyed tag is separate from the plain tag cleared just above.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
