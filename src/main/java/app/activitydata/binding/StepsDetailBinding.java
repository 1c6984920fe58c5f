/*
 * Binds a layout that holds a tab layout with three tab items, two divider views and a
 * NoScrollViewPager, and passes them to StepsDetailBase. mapBindings fills an eight-slot array by
 * view id, and the private constructor casts the slots and passes them up. It then tags the root
 * view with this binding and requests a first rebind. Rebinds only clear the dirty flag.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.NoScrollViewPager;
import com.brirenia.elsadex.activitydata.R;

import androidx.databinding.DataBindingComponent;

public class StepsDetailBinding extends StepsDetailBase {

    /**
     * Slots 1 to 7 come from these ids; slot 0 is read as the root layout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    // View ids and their slots in the bound views array
    static {
        viewIndexes.put(R.id.tl_steps_detail, 1);
        viewIndexes.put(R.id.ti_steps_detail_day, 2);
        viewIndexes.put(R.id.ti_steps_detail_week, 3);
        viewIndexes.put(R.id.ti_steps_detail_month, 4);
        viewIndexes.put(R.id.vertical_divider1, 5);
        viewIndexes.put(R.id.vertical_divider2, 6);
        viewIndexes.put(R.id.nsvp_steps_detail, 7);
    }

    public long dirtyFlags;

    public final LinearLayout rootLayout;

    public StepsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is slot 0 plus the seven mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, StepsDetailBinding.viewIndexes));
    }

    private StepsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tab items go up in day, month, week order, which is slots 2, 4 and 3. The pager
        // comes first from slot 7, and the two dividers come last from slots 5 and 6.
        super(bindingComponent, root, 0, (NoScrollViewPager) bindings[7], (TabItem) bindings[2], (TabItem) bindings[4],
                (TabItem) bindings[3], (TabLayout) bindings[1], (View) bindings[5], (View) bindings[6]);
        // Replaced by 1 in markDirtyAndRebind at the end of this constructor.
        this.dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markDirtyAndRebind();
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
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
            // Only resets the pending flag; no view is updated.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object other, int branchVar) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object other) {
        // Returns true for any id without storing the value.
        return true;
    }
}
