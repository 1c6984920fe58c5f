/*
 * Binds a layout that holds a tab layout with four tab items, four plain views and a
 * WrapContentHeightViewPager, and passes them to WeightBase. mapBindings fills an eleven-slot
 * array by view id, and the private constructor casts each slot into the base parameter order. It
 * then attaches this binding to the root view and requests a first rebind. A rebind only clears
 * the dirty flag, because no variables or observed fields exist.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;

import androidx.databinding.DataBindingComponent;

public class WeightBinding extends WeightBase {

    /**
     * Slots 1 to 10 come from these ids, and slot 0 is read as the root layout. Tab items are
     * listed day, week, month, year in slots 3 to 6.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    // View ids and their slots in the bound views array
    static {
        viewIndexes.put(R.id.v_weight_dividing, 1);
        viewIndexes.put(R.id.tl_weight, 2);
        viewIndexes.put(R.id.ti_weight_day, 3);
        viewIndexes.put(R.id.ti_weight_week, 4);
        viewIndexes.put(R.id.ti_weight_month, 5);
        viewIndexes.put(R.id.ti_weight_year, 6);
        viewIndexes.put(R.id.vertical_divider1, 7);
        viewIndexes.put(R.id.vertical_divider2, 8);
        viewIndexes.put(R.id.vertical_divider3, 9);
        viewIndexes.put(R.id.nsvp_weight, 10);
    }

    /**
     * Nonzero while a rebind is pending; guarded by this object's lock.
     */
    public long dirtyFlags;

    public final LinearLayout rootLayout;

    public WeightBinding(DataBindingComponent bindingComponent, View root) {
        // 11 covers slot 0 and slots 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, WeightBinding.viewIndexes));
    }

    private WeightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tab items go up as day, month, week, year, which means slots 3, 5, 4, 6 and not slot
        // order. weightDividing comes from slot 1, and the three dividers from slots 7, 8 and 9.
        super(bindingComponent, root, 0, (WrapContentHeightViewPager) bindings[10], (TabItem) bindings[3],
                (TabItem) bindings[5], (TabItem) bindings[4], (TabItem) bindings[6], (TabLayout) bindings[2],
                (View) bindings[1], (View) bindings[7], (View) bindings[8], (View) bindings[9]);
        // Replaced by 1 in markDirtyAndRebind before the constructor returns.
        this.dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Registers this binding on the root view under the library's dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markDirtyAndRebind();
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called outside the lock; the library later runs executeBindings, which resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all a rebind does here.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object other, int branchVar) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object other) {
        // Any variable id is accepted with true and nothing is kept.
        return true;
    }
}
