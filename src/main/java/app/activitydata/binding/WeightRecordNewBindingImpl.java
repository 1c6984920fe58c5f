/*
 * Builds the weight record view holder. mapBindings fills a seven-slot array from the ids table.
 * The private constructor casts slots 5, 6, 4, 2, 1 and 3 into the parent's buttons, list and
 * labels, and keeps slot 0 as the root LinearLayout. It then tags the root with itself and marks
 * the binding dirty. There are no variables or observed fields, so binding consists of
 * executeBindings clearing dirtyFlags from 1 to 0.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

import androidx.databinding.DataBindingComponent;

public class WeightRecordNewBindingImpl extends WeightRecordNewBinding {

    /**
     * Keys are view ids and values are the slots read in the private constructor. The two buttons
     * sit at slots 5 and 6 but are the first two arguments to the parent.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_fg_check_weight_day_value, 1);
        sViewsWithIds.put(R.id.tv_fg_check_weight_day_unit, 2);
        sViewsWithIds.put(R.id.tv_fg_weight_day_time, 3);
        sViewsWithIds.put(R.id.rcy_weight_detail, 4);
        sViewsWithIds.put(R.id.bt_weight_record_delete_data, 5);
        sViewsWithIds.put(R.id.bt_weight_record_give_account, 6);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public WeightRecordNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 7 is slot 0 for the root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }

    private WeightRecordNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidate all
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings rather than binding synchronously
        // inside the constructor.
        requestRebind();
    }

    // nothing to bind; only clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    /**
     * True until executeBindings() clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
