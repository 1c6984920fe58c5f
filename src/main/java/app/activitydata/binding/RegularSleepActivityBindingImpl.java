/*
 * Builds the regular sleep binding from a twenty-five-slot array. mapBindings places each view
 * whose id is in sViewsWithIds into its slot, and the private constructor casts slots 1 to 24 in
 * the order RegularSleepActivityBinding takes them. Slot 0 is kept as a NestedScrollView root
 * rather than the LinearLayout used by the other bindings shown here. Construction ends by tagging
 * the root with this binding and marking it dirty. After that, the only state is that flag, which
 * executeBindings clears without touching any view.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class RegularSleepActivityBindingImpl extends RegularSleepActivityBinding {

    // view ids of the layout mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-four ids fill slots 1 to 24 and slot 0 is the root, hence the size 25 passed to
        // mapBindings; the tab items sit at 2, 3 and 4 in day, week, month order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_regular_sleep, 1);
        sViewsWithIds.put(R.id.ti_regular_sleep_day, 2);
        sViewsWithIds.put(R.id.ti_regular_sleep_week, 3);
        sViewsWithIds.put(R.id.ti_regular_sleep_month, 4);
        sViewsWithIds.put(R.id.vertical_divider1, 5);
        sViewsWithIds.put(R.id.vertical_divider2, 6);
        sViewsWithIds.put(R.id.nsvp_regular_sleep, 7);
        sViewsWithIds.put(R.id.ll_acvt_sleep_fun_desc, 8);
        sViewsWithIds.put(R.id.tv_fun_desc_tittle, 9);
        sViewsWithIds.put(R.id.tv_fun_desc_tip, 10);
        sViewsWithIds.put(R.id.tv_fun_desc_refrence, 11);
        sViewsWithIds.put(R.id.rl_sleep_actv_to_set, 12);
        sViewsWithIds.put(R.id.tv_regualr_sleep_time, 13);
        sViewsWithIds.put(R.id.tv_regualr_sleep_time_tip, 14);
        sViewsWithIds.put(R.id.iv_sleep_actv_to_set, 15);
        sViewsWithIds.put(R.id.ll_regular_sleep_test, 16);
        sViewsWithIds.put(R.id.tv_acdata_sleep_average_oxgen, 17);
        sViewsWithIds.put(R.id.ll_regular_sleep_start_and_end_time, 18);
        sViewsWithIds.put(R.id.iv_regular_sleep_day_left, 19);
        sViewsWithIds.put(R.id.tv_regular_sleep_start_and_end_time, 20);
        sViewsWithIds.put(R.id.iv_regular_sleep_day_right, 21);
        sViewsWithIds.put(R.id.lc_regular_sleep, 22);
        sViewsWithIds.put(R.id.tv_fun_o2_tittle, 23);
        sViewsWithIds.put(R.id.tv_fun_o2_tip, 24);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public RegularSleepActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sViewsWithIds));
    }
    private RegularSleepActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot from 1 to 24 appears exactly once below. The sequence follows the parent's
        // parameter list, not the slot numbers; for example, slot 19 comes first because
        // dayLeftArrow is the first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (com.github.mikephil.charting.charts.CustomLineChart) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (com.brirenia.control.customview.WrapContentHeightViewPager) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.google.android.material.tabs.TabItem) bindings[2]
            , (com.google.android.material.tabs.TabItem) bindings[4]
            , (com.google.android.material.tabs.TabItem) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is cast to NestedScrollView, so the layout's root must be one, or this cast
        // throws during construction.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets mDirtyFlags from its all-ones initial value to 1 and asks for a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only zero means clean; both 1 after invalidateAll and the all-ones value before it
            // count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Java does not guarantee that writes to a long are atomic, and the lock shared with
        // invalidateAll and hasPendingBindings keeps each read and write of the flag whole.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
