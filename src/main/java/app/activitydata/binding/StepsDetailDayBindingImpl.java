/*
 * Creates the binding for a steps day layout. Eight ids map to slots 1 to 8, and the views are
 * collected into a nine-slot array and passed by slot to the parent. The root is a LinearLayout
 * from slot 0; the relative layout at slot 5 is a child, not the root. No data is bound, so the
 * dirty flag only tracks whether a requested rebind has run.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;

public class StepsDetailDayBindingImpl extends StepsDetailDayBinding {

    // View ids and their slots in the array returned by ViewDataBinding.a; slot 0 is the root.
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout mboundView0;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.lrpm_steps_detail_day, 1);
        sViewsWithIds.put(R.id.tv_fg_steps_detail_day_time_hour_value, 2);
        sViewsWithIds.put(R.id.tv_fg_steps_detail_day_time_hour_unit, 3);
        sViewsWithIds.put(R.id.bc_steps_detail_day, 4);
        sViewsWithIds.put(R.id.rl_hourly_actv_to_set, 5);
        sViewsWithIds.put(R.id.tv_steps_detail_nums, 6);
        sViewsWithIds.put(R.id.tv_steps_detail_target, 7);
        sViewsWithIds.put(R.id.iv_hourly_actv_to_set, 8);
    }

    public StepsDetailDayBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Nine covers slot 0 for the root plus the eight mapped slots.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sViewsWithIds));
    }

    private StepsDetailDayBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4 is the chart, 8 the icon, 1 the control and 5 the relative layout; then 3 (hour
        // unit id) goes in as valueText, 2 (hour value id) as unitText, 6 (steps count id) as
        // targetText and 7 (target id) as titleText.
        super(bindingComponent, view, 0, (BarChart) bindings[4], (ImageView) bindings[8], (LeftRightPlusMinusView) bindings[1], (RelativeLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[7]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Any non-zero flag counts, including -1, though construction already replaces -1 with
            // 1.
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
        // Returns false: with zero local fields no observable is registered, so no field change
        // triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
