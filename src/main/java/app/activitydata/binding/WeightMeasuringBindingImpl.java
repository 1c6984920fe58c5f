/*
 * Finds four TextViews by id under a top LinearLayout and passes them to WeightMeasuringBinding.
 * Nothing is bound from data: the constructor marks the binding dirty and requests a rebind, and
 * executeBindings only clears that flag.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class WeightMeasuringBindingImpl extends WeightMeasuringBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The value, unit, up-tip and down-tip ids take slots 1 to 4; the private constructor reads
     * them in reverse, 4 to 1, to match the superclass parameter order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_weight_measuring_value, 1);
        sViewsWithIds.put(R.id.tv_weight_measuring_unit, 2);
        sViewsWithIds.put(R.id.tv_weight_measure_up_tips, 3);
        sViewsWithIds.put(R.id.tv_weight_measure_down_tips, 4);
    }
    // views
    public final LinearLayout mboundView0;

    public WeightMeasuringBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is slot 0 for mboundView0 plus four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WeightMeasuringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 is enough, because any nonzero value counts as pending; it replaces
                // the initial -1L, which has all 64 bits set.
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
        // Returns false only after executeBindings has reset the flag to 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
