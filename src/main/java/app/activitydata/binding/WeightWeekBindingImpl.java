/*
 * Gathers the views of a weekly weight layout into a nine-slot array with mapBindings, casts slots
 * 1 to 8 into WeightWeekBinding's constructor by position and keeps slot 0 as the LinearLayout
 * root. After construction it only tracks a dirty flag, since the layout binds no variables and
 * observes no fields.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class WeightWeekBindingImpl extends WeightWeekBinding {

    // view ids of the layout mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight ids fill slots 1 to 8 and slot 0 is the root, so mapBindings is given 9. The chart
        // is last in this table at slot 8 but first in the parent's parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_fg_weight_week, 1);
        sViewsWithIds.put(R.id.tv_fg_check_weight_week_value, 2);
        sViewsWithIds.put(R.id.tv_fg_check_weight_week_unit, 3);
        sViewsWithIds.put(R.id.rl_weight_week, 4);
        sViewsWithIds.put(R.id.tv_weight_week_value, 5);
        sViewsWithIds.put(R.id.v_fg_weight_mid_dividing, 6);
        sViewsWithIds.put(R.id.tv_weight_week_bmi, 7);
        sViewsWithIds.put(R.id.lc_fg_weight_week, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public WeightWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sViewsWithIds));
    }
    private WeightWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6, the mid dividing view, is passed last as a plain View; slots 3 and 2 go in
        // unit-then-value order to match the parent.
        super(bindingComponent, root, 0
            , (com.brirenia.elsadex.activitydata.view.WeightLineChart) bindings[8]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the views and the root tag are set, overwriting the all-ones initial flag
        // with 1.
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
        // No field is observed, which matches the local field count of 0 given to the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
