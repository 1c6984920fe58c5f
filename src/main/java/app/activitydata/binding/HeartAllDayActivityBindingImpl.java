/*
 * Builds the all-day heart rate view holder from an ids table. mapBindings fills a twelve-slot
 * array, and the private constructor casts slots 1 to 11 into the parent's constructor in its
 * argument order, keeping slot 0 as the root scroll view. It then tags the root with itself and
 * calls markAllDirty, which sets dirtyFlags to 1 and requests a rebind. There are no variables or
 * observed fields, so executeBindings only resets the flag, and hasPendingBindings is true from
 * construction until the first bind.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

import androidx.databinding.DataBindingComponent;

/**
 * View holder for the all-day heart rate layout activity_heart_all_day. Unlike the other holders
 * here, its root is a NestedScrollView.
 */
public class HeartAllDayActivityBindingImpl extends HeartAllDayActivityBinding {

    /**
     * Keys are view ids and values are array slots. The slots run from 1 to 11 with no gaps, and
     * slot 0 is left for the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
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
    }

    // views
    public final androidx.core.widget.NestedScrollView rootView;

    public long dirtyFlags = -1;

    public HeartAllDayActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 12 covers slot 0 plus the eleven ids above. If the table grows, this count must grow
        // with it, or reading the new slot goes past the end of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sViewsWithIds));
    }

    private HeartAllDayActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as localFieldCount registers no observable fields, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[8]
                , (com.brirenia.control.customview.WrapContentHeightViewPager) bindings[7]
                , (com.google.android.material.tabs.TabItem) bindings[2]
                , (com.google.android.material.tabs.TabItem) bindings[4]
                , (com.google.android.material.tabs.TabItem) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
        );
        this.rootView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidate all
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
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
