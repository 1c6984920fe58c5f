/*
 * Resolves seven views by id under a top LinearLayout and hands them to CheckWeightDayBinding,
 * binding no variables of its own. The only mutable state is mDirtyFlags, guarded by this object's
 * monitor. invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class CheckWeightDayBindingImpl extends CheckWeightDayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets a fixed slot from 1 to 7; slot 0 holds mboundView0, which is read below without
     * an entry in this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_fg_check_weight_day_value, 1);
        sViewsWithIds.put(R.id.tv_fg_check_weight_day_unit, 2);
        sViewsWithIds.put(R.id.ll_acvt_sleep_fun_desc, 3);
        sViewsWithIds.put(R.id.tv_fun_desc_tittle, 4);
        sViewsWithIds.put(R.id.siv_weight_day_weight, 5);
        sViewsWithIds.put(R.id.tv_fun_desc_tip, 6);
        sViewsWithIds.put(R.id.tv_fun_desc_refrence, 7);
    }
    // views
    public final LinearLayout mboundView0;

    public CheckWeightDayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passing 8 sizes the array for slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CheckWeightDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.brirenia.elsadex.activitydata.view.SegmentedIndicatorView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marking everything dirty here means the first scheduled rebind runs executeBindings
        // once; because that pass sets no view values, it only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
        // Returns true for any id and ignores the value, so a caller setting a variable gets
        // success even though nothing is stored or bound.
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
