/*
 * Wires a monthly weight layout with two line charts to WeightNewMonthBinding. mapBindings fills a
 * fifteen-slot array by id, and the private constructor casts slots 1 to 14 and passes them up by
 * position, keeping slot 0 here as the LinearLayout root. Like the other bindings shown here, it
 * has no variables. One dirty flag records whether a rebind is pending, and executeBindings only
 * clears it.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class WeightNewMonthBindingImpl extends WeightNewMonthBinding {

    // view ids of the layout mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen ids take slots 1 to 14; the two line charts are at 11 and 14, with ids
        // lc_fg_weight_month and lc_fg_weight_pbf_month.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_fg_weight_month, 1);
        sViewsWithIds.put(R.id.tv_weight_text, 2);
        sViewsWithIds.put(R.id.tv_fg_check_weight_month_value, 3);
        sViewsWithIds.put(R.id.tv_fg_check_weight_month_unit, 4);
        sViewsWithIds.put(R.id.vertical_divider2, 5);
        sViewsWithIds.put(R.id.tv_fg_check_weight_pbf_month_value, 6);
        sViewsWithIds.put(R.id.tv_fg_check_weight_pbf_month_unit, 7);
        sViewsWithIds.put(R.id.tv_weight_month_value, 8);
        sViewsWithIds.put(R.id.tv_weight_month_value_unit, 9);
        sViewsWithIds.put(R.id.tv_weight_month_bmi, 10);
        sViewsWithIds.put(R.id.lc_fg_weight_month, 11);
        sViewsWithIds.put(R.id.tv_weight_pbf_month_value, 12);
        sViewsWithIds.put(R.id.tv_weight_pbf_month_value_unit, 13);
        sViewsWithIds.put(R.id.lc_fg_weight_pbf_month, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public WeightNewMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sViewsWithIds));
    }
    private WeightNewMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unit and value order is not uniform here. Slots 4 and 7, which are unit texts, come
        // before their value texts 3 and 6, while slots 8 and 12 come before their unit texts 9
        // and 13. The parent's parameter list, not a pattern, decides each position.
        super(bindingComponent, root, 0
            , (com.brirenia.elsadex.activitydata.view.WeightLineChart) bindings[11]
            , (com.brirenia.elsadex.activitydata.view.WeightLineChart) bindings[14]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves the binding dirty at 1, so hasPendingBindings returns true until the scheduled
        // pass runs executeBindings.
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
        // No variable is kept, yet the result reports every id as handled.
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
