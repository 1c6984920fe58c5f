/*
 * Binds a layout with a LinearLayout root to eight views found by id and passes them to
 * WeightMonthBinding. mapBindings fills a nine-slot array from the map below. The private
 * constructor casts each slot in the parent's parameter order and keeps slot 0 as the root. No
 * variables are bound, so the other methods only set, report and clear a single dirty flag.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class WeightMonthBindingImpl extends WeightMonthBinding {

    /**
     * Eight ids take slots 1 to 8; the constructor reads the array by these numbers.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_fg_weight_month, 1);
        sViewsWithIds.put(R.id.tv_fg_check_weight_month_value, 2);
        sViewsWithIds.put(R.id.tv_fg_check_weight_month_unit, 3);
        sViewsWithIds.put(R.id.rl_weight_week, 4);
        sViewsWithIds.put(R.id.tv_weight_month_value, 5);
        sViewsWithIds.put(R.id.v_fg_weight_mid_dividing, 6);
        sViewsWithIds.put(R.id.tv_weight_month_bmi, 7);
        sViewsWithIds.put(R.id.lc_fg_weight_month, 8);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public WeightMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is eight mapped slots plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sViewsWithIds));
    }
    private WeightMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's order: slot 8 as the chart, slot 1 as the plus-minus view and
        // slot 4 as the RelativeLayout. Then slots 3, 2, 7 and 5 become weightValue, weightUnit,
        // bmiValue and weightTime, and slot 6 is passed as a plain View.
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
        // Clears the root's plain tag; the binding is stored next under the keyed tag.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Last step, so the all-ones initial flag becomes 1 and the first rebind is requested with
        // the fields in place.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false for every field, since nothing is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without keeping the value.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
