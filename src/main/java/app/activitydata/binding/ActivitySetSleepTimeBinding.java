/*
 * Binds the sleep-time settings layout with no data expressions. The constructor walks the
 * inflated view tree once with mapBindings, passes ten of the found views to SleepTimeBinding's
 * constructor in its parameter order, and keeps the LinearLayout root itself. The only state
 * afterwards is mDirtyFlags. invalidateAll sets it and asks for a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is non-zero, each under the lock on this object.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;
import androidx.databinding.DataBindingComponent;

public class ActivitySetSleepTimeBinding extends SleepTimeBinding  {
    /**
     * Maps each layout view id to its slot in the array that mapBindings returns. Slots 1 to 10
     * are used, and slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_set_sleep_time_value, 1);
        sViewsWithIds.put(R.id.rl_set_sleep_time_to_sleep_time, 2);
        sViewsWithIds.put(R.id.tv_set_sleep_go_to_bed_time, 3);
        sViewsWithIds.put(R.id.sb_set_sleep_go_to_bed_time, 4);
        sViewsWithIds.put(R.id.rl_set_sleep_time_to_get_up_time, 5);
        sViewsWithIds.put(R.id.tv_set_sleep_get_up_time, 6);
        sViewsWithIds.put(R.id.sb_set_sleep_get_up_ring, 7);
        sViewsWithIds.put(R.id.tv_fun_desc_tittle, 8);
        sViewsWithIds.put(R.id.tv_fun_desc_tip, 9);
        sViewsWithIds.put(R.id.tv_fun_desc_refrence, 10);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ActivitySetSleepTimeBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 11 is the highest slot, 10, plus one for slot 0. A new id given slot 11
        // would need this count raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sViewsWithIds));
    }

    private ActivitySetSleepTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are matched to SleepTimeBinding's parameters by position, not by id. For example,
        // getUpRow takes bindings[5] and value takes bindings[1]. A cast throws ClassCastException
        // if the layout changes that view's type.
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[7]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is not in sViewsWithIds, so mapBindings finds the root by its tag, and that tag
        // is cleared here once the view is held.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key, so the binding
        // can be looked up again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Uses the same lock as invalidateAll and executeBindings(), so their writes are seen.
     */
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
        // No view is written here. Resetting the flag to 0 is what makes hasPendingBindings return
        // false after a rebind.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no field is observed. Every id falls to
        // false, and no change ever triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
