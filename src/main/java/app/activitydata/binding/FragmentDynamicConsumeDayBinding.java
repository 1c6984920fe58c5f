/*
 * Binds a day consumption chart layout with no data expressions. mapBindings finds eight views by
 * id, the constructor passes them to ActivityChartBinding's constructor, and the LinearLayout root
 * is kept here. The only state is mDirtyFlags, guarded by this object's lock. invalidateAll marks
 * it and requests a rebind, executeBindings clears it without writing to any view, and
 * hasPendingBindings reads it.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;
import androidx.databinding.DataBindingComponent;

public class FragmentDynamicConsumeDayBinding extends ActivityChartBinding  {

    /**
     * Slots 1 to 8 hold the chart, its controls and the text views. Slot 0 is reserved for the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_dynamic_consume_day, 1);
        sViewsWithIds.put(R.id.tv_fg_dynamic_consume_day_time_hour_value, 2);
        sViewsWithIds.put(R.id.tv_fg_dynamic_consume_day_time_hour_unit, 3);
        sViewsWithIds.put(R.id.bc_dynamic_consume_day, 4);
        sViewsWithIds.put(R.id.rl_hourly_actv_to_set, 5);
        sViewsWithIds.put(R.id.tv_activity_detail_nums, 6);
        sViewsWithIds.put(R.id.tv_activity_detail_target, 7);
        sViewsWithIds.put(R.id.iv_hourly_actv_to_set, 8);
    }
    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public FragmentDynamicConsumeDayBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the highest mapped slot, 8, plus one for the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sViewsWithIds));
    }

    private FragmentDynamicConsumeDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position to ActivityChartBinding's constructor. The BarChart in
        // bindings[4] comes first and the TextView in bindings[2] comes last. Swapping two indexes
        // of the same type, such as the TextViews in slots 6 and 7, compiles but binds the wrong
        // view.
        super(bindingComponent, root, 0, (com.github.mikephil.charting.charts.BarChart) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is found through its tag rather than by id, and that tag is cleared once the
        // root is held.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only bit 0x1 is ever set here. requestRebind() is called after the lock is released.
     */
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // No views are updated here. Resetting the flag to 0 is all that ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the count passed to super is 0), so every id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
