/*
 * Resolves a tab layout, its three tab items, two dividers and a pager by id under a top
 * LinearLayout, and keeps no data state beyond a dirty flag. Construction runs mapBindings, passes
 * the found views to CheckDistanceBinding, tags root with this binding and marks it dirty. The
 * rebind the library runs later calls executeBindings, which only resets that flag because no
 * expressions are bound.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class CheckDistanceBindingImpl extends CheckDistanceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 7 index into the Object array from mapBindings; the private constructor
     * reads each slot by these same numbers, so changing one here means changing its cast below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tl_check_distance, 1);
        sViewsWithIds.put(R.id.ti_check_distance_day, 2);
        sViewsWithIds.put(R.id.ti_check_distance_week, 3);
        sViewsWithIds.put(R.id.ti_check_distance_month, 4);
        sViewsWithIds.put(R.id.vertical_divider1, 5);
        sViewsWithIds.put(R.id.vertical_divider2, 6);
        sViewsWithIds.put(R.id.nsvp_check_distance, 7);
    }
    // views
    public final LinearLayout mboundView0;

    public CheckDistanceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 8 covers slot 0 for mboundView0 plus the seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CheckDistanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tab items are passed as day, month, week, reading slots 2, 4 and 3, to match the
        // superclass parameter order rather than the id order.
        super(bindingComponent, root, 0
            , (com.brirenia.control.customview.NoScrollViewPager) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[2]
            , (com.google.android.material.tabs.TabItem) bindings[4]
            , (com.google.android.material.tabs.TabItem) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
