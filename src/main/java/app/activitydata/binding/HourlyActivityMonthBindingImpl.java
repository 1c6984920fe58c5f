/*
 * Wires a monthly hourly-activity layout. ViewDataBinding.mapBindings collects its views into a
 * five-slot array by id, and the private constructor casts slots 1 to 4 into
 * HourlyActivityMonthBinding's fields, keeps slot 0 as the LinearLayout root and marks the binding
 * dirty. With no variables or observed fields, rebinding only resets the dirty flag.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class HourlyActivityMonthBindingImpl extends HourlyActivityMonthBinding {

    // view ids of the layout mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 to 4, and slot 0 is the root, hence the size 5 in the public
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_hourly_activity_month, 1);
        sViewsWithIds.put(R.id.tv_fg_hourly_month_time_hour_value, 2);
        sViewsWithIds.put(R.id.tv_fg_hourly_month_time_hour_unit, 3);
        sViewsWithIds.put(R.id.bc_hourly_activity_month, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public HourlyActivityMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }
    private HourlyActivityMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: slot 4 is the BarChart, slot 1 the picker, slot 3 the hour
        // unit text and slot 2 the hour value text, in the order the parent takes them.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[4]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the library find this binding again from the root view, as
        // DataBindingUtil.getBinding does.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true right after construction, since the flag starts as all ones and
            // invalidateAll then sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
