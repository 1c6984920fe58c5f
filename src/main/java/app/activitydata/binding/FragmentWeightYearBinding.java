/*
 * Binds the yearly weight layout with no data expressions. Eight views found by id, among them a
 * WeightLineChart, a LeftRightPlusMinusView and a RelativeLayout row, go to
 * WeightYearFragmentBinding's constructor, and the LinearLayout root stays here. The only state is
 * mDirtyFlags, shared under this object's lock by invalidateAll, executeBindings and
 * hasPendingBindings. It stays non-zero until the library runs executeBindings after
 * requestRebind.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;
import androidx.databinding.DataBindingComponent;

public class FragmentWeightYearBinding extends WeightYearFragmentBinding  {
    /**
     * Slot numbers must stay below the count of 9 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_fg_weight_year, 1);
        sViewsWithIds.put(R.id.tv_fg_check_weight_year_value, 2);
        sViewsWithIds.put(R.id.tv_fg_check_weight_year_unit, 3);
        sViewsWithIds.put(R.id.rl_weight_week, 4);
        sViewsWithIds.put(R.id.tv_weight_year_value, 5);
        sViewsWithIds.put(R.id.v_fg_weight_mid_dividing, 6);
        sViewsWithIds.put(R.id.tv_weight_year_bmi, 7);
        sViewsWithIds.put(R.id.lc_fg_weight_year, 8);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public FragmentWeightYearBinding(DataBindingComponent bindingComponent, View root) {
        // Nine is the top slot, 8, plus one for the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sViewsWithIds));
    }

    private FragmentWeightYearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Matched by position to WeightYearFragmentBinding's constructor. Four TextViews (bindings[3],
        // [2], [7], [5]) share a type, so a swapped index compiles but fills the wrong field. A
        // cast throws if a slot's layout type changes.
        super(bindingComponent, root, 0, (com.brirenia.elsadex.activitydata.view.WeightLineChart) bindings[8]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // bindings[0] is the root, which has no entry in sViewsWithIds and is found through its
        // tag.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets it be retrieved from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Replaces the initial -1L with 0x1, so after construction only the low bit is set until
     * executeBindings clears it.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock as invalidateAll and executeBindings(), so the latest flag write is visible.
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
        // Clears all bits. Nothing else happens because no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every localFieldId returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
