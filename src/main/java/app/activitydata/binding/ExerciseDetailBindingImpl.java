/*
 * Creates the binding for the exercise detail layout. Eleven view ids map to slots 1 to 11, and
 * the public constructor collects the views into a twelve-slot array that the private constructor
 * passes by slot to the parent. With no variables or observables, the rebind cycle only moves the
 * dirty flag from 1 on invalidateAll to 0 on executeBindings. hasPendingBindings reports whether
 * the flag is non-zero, and every access holds the binding's lock.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;

public class ExerciseDetailBindingImpl extends ExerciseDetailBinding {

    // View ids and their slots in the array returned by ViewDataBinding.a; slot 0 is the root.
    public static final SparseIntArray sViewsWithIds;

    /**
     * Root view from slot 0; its plain tag is cleared once in the constructor.
     */
    public final NestedScrollView mboundView0;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tl_exercise_detail, 1);
        sViewsWithIds.put(R.id.ti_exercise_detail_day, 2);
        sViewsWithIds.put(R.id.ti_exercise_detail_week, 3);
        sViewsWithIds.put(R.id.ti_exercise_detail_month, 4);
        sViewsWithIds.put(R.id.vertical_divider1, 5);
        sViewsWithIds.put(R.id.vertical_divider2, 6);
        sViewsWithIds.put(R.id.nsvp_exercise_detail, 7);
        sViewsWithIds.put(R.id.tv_fun_desc_tittle, 8);
        sViewsWithIds.put(R.id.tv_fun_desc_tip, 9);
        sViewsWithIds.put(R.id.ll_exer_detail_img_tips, 10);
        sViewsWithIds.put(R.id.tv_fun_desc_refrence, 11);
    }

    public ExerciseDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Twelve is the highest slot, 11, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sViewsWithIds));
    }

    private ExerciseDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go by position, not by id name: slot 10 (ll_exer_detail_img_tips) becomes
        // rootLayout, slot 11 (tv_fun_desc_refrence) descTitle, slot 9 descTip and slot 8
        // (tv_fun_desc_tittle) the headingText argument; 7 is the pager, 1 the tab layout, 5 and 6
        // the dividers.
        super(bindingComponent, view, 0, (LinearLayout) bindings[10], (WrapContentHeightViewPager) bindings[7], (TabItem) bindings[2], (TabItem) bindings[4], (TabItem) bindings[3], (TabLayout) bindings[1], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[8], (View) bindings[5], (View) bindings[6]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves the flag at 1 and asks for a rebind, so the binding reports pending work until
        // the first executeBindings.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
