/*
 * Binds a layout whose root is a NestedScrollView to thirteen views found by id and passes all of
 * them, the root included, to ActivityListBinding. mapBindings fills a fourteen-slot array. The
 * private constructor casts slot 0 to NestedScrollView as the fourth parent argument instead of
 * keeping its own root field. It then clears the plain tag on the parent's scrollView field, tags
 * the root with this binding and requests a rebind. No variables are bound, so the remaining
 * methods only manage the dirty flag.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class WeightDayBindingImpl extends ActivityListBinding {

    /**
     * Thirteen ids take slots 1 to 13, and slot 0 is the root, so mapBindings is asked for
     * fourteen.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_weight_day_not_auth_data, 1);
        sViewsWithIds.put(R.id.iv_weight_day_tips, 2);
        sViewsWithIds.put(R.id.iv_weight_day_item, 3);
        sViewsWithIds.put(R.id.lrpm_check_weight_day, 4);
        sViewsWithIds.put(R.id.tv_fg_weight_day_time, 5);
        sViewsWithIds.put(R.id.tv_fg_check_weight_day_value, 6);
        sViewsWithIds.put(R.id.tv_fg_check_weight_day_unit, 7);
        sViewsWithIds.put(R.id.tv_weight_bmi, 8);
        sViewsWithIds.put(R.id.siv_weight_day_weight, 9);
        sViewsWithIds.put(R.id.siv_weight_day_bmi, 10);
        sViewsWithIds.put(R.id.rl_weight_day_record, 11);
        sViewsWithIds.put(R.id.tv_fg_weight_day_more, 12);
        sViewsWithIds.put(R.id.rcy_weight_day, 13);
    }

    public WeightDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sViewsWithIds));
    }
    private WeightDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slots 3 and 2 as ImageViews, slot 4 as
        // the plus-minus view, slot 0 as the scroll view and slot 13 as the RecyclerView. Then
        // come slots 1 and 11 as RelativeLayouts, slots 10 and 9 as indicator views, and slots 7,
        // 6, 12, 5 and 8 as TextViews.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.brirenia.elsadex.activitydata.view.SegmentedIndicatorView) bindings[10]
            , (com.brirenia.elsadex.activitydata.view.SegmentedIndicatorView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Reads scrollView from the parent, so this line must come after super(...) has stored the
        // views.
        this.scrollView.setTag(null);
        // Stores the binding under a keyed tag, separate from the plain tag just cleared.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, turning the all-ones initial flag into 1 and requesting the first rebind with
        // every field set.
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
            // True from construction until executeBindings sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is observed, so this returns false for every field.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id; the value is not kept.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The whole rebind is this reset; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
