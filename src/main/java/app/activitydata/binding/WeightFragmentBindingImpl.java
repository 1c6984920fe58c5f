/*
 * Creates the binding for a weight screen layout with a title bar, a four-tab layout, three
 * vertical dividers, a group of views under rl_acdata_verify_email and a pager. Eighteen ids map
 * to slots 1 to 18, and the views are collected into a nineteen-slot array and passed by slot to
 * the parent. There is nothing to bind, so markAllDirty, executeBindings and hasPendingBindings
 * only share the dirtyFlags value under the binding's lock.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

import androidx.databinding.DataBindingComponent;

public class WeightFragmentBindingImpl extends WeightFragmentBinding {

    /**
     * Filled by the static block below before any instance exists; keys are view ids and values
     * their slot in the collected array.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_weight_fragment_title, 1);
        sViewsWithIds.put(R.id.sd_iv_left, 2);
        sViewsWithIds.put(R.id.tv_acdata_tittle, 3);
        sViewsWithIds.put(R.id.sd_tv_right, 4);
        sViewsWithIds.put(R.id.v_weight_dividing, 5);
        sViewsWithIds.put(R.id.tl_weight, 6);
        sViewsWithIds.put(R.id.ti_weight_day, 7);
        sViewsWithIds.put(R.id.ti_weight_week, 8);
        sViewsWithIds.put(R.id.ti_weight_month, 9);
        sViewsWithIds.put(R.id.ti_weight_year, 10);
        sViewsWithIds.put(R.id.vertical_divider1, 11);
        sViewsWithIds.put(R.id.vertical_divider2, 12);
        sViewsWithIds.put(R.id.vertical_divider3, 13);
        sViewsWithIds.put(R.id.rl_acdata_verify_email, 14);
        sViewsWithIds.put(R.id.tv_acdata_verify_email, 15);
        sViewsWithIds.put(R.id.iv_acdata_verify_email_close, 16);
        sViewsWithIds.put(R.id.tv_acdata_verify_email_retry, 17);
        sViewsWithIds.put(R.id.nsvp_weight, 18);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    /**
     * Set to -1 by the field initializer, which runs after the parent constructor; markAllDirty
     * then replaces it with 1 at the end of construction.
     */
    public long dirtyFlags = -1;

    public WeightFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nineteen is the highest slot, 18, plus one for the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sViewsWithIds));
    }

    private WeightFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order: close icon 16, pager
        // 18, groups 14 and 1, then 2 and 4, tab items 7, 9, 8 and 10, tab layout 6, texts 3, 15
        // and 17, and views 5, 11, 12 and 13.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[16]
                , (com.brirenia.control.customview.WrapContentHeightViewPager) bindings[18]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.tabs.TabItem) bindings[7]
                , (com.google.android.material.tabs.TabItem) bindings[9]
                , (com.google.android.material.tabs.TabItem) bindings[8]
                , (com.google.android.material.tabs.TabItem) bindings[10]
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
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
        // Schedules executeBindings through the library, so several calls before it runs lead to a
        // single pass.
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
