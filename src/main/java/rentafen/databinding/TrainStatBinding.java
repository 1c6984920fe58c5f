/*
 * Binds the training-statistics layout: a LinearLayout root, a tab strip with week and month
 * items, a mask layout with two images and a NoScrollViewPager, eight views in all found through
 * viewIdMap. The public constructor maps them once; the private one passes them to the base, tags
 * the root and marks the binding dirty. No variable or observable field is bound, so
 * executeBindings only clears dirtyFlags.
 */
package rentafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.NoScrollViewPager;
import com.brirenia.elsadex.rentafen.R;

public class TrainStatBinding extends TrainStatBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // dirty flag
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        // These are slots 1 to 8 of the 9-slot array that mapBindings fills; slot 0 holds the
        // root.
        viewIdMap.put(R.id.v_train_stat, 1);
        viewIdMap.put(R.id.tl_train_stat, 2);
        viewIdMap.put(R.id.ti_train_stat_week, 3);
        viewIdMap.put(R.id.ti_train_stat_month, 4);
        viewIdMap.put(R.id.ll_tl_mask_train_stat, 5);
        viewIdMap.put(R.id.iv_tl_mask_train_stat_week, 6);
        viewIdMap.put(R.id.iv_tl_mask_train_stat_month, 7);
        viewIdMap.put(R.id.nsvp_train_stat, 8);
    }

    public TrainStatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, viewIdMap));
    }

    // the mapped views are looked up once and shared by both constructors
    private TrainStatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order differs from the slot order: month image 7, week image 6, mask 5, pager
        // 8, month tab 4, week tab 3, tab layout 2, then slot 1.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[6], (LinearLayout) bindings[5], (NoScrollViewPager) bindings[8], (TabItem) bindings[4], (TabItem) bindings[3], (TabLayout) bindings[2], (View) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared, then the binding is stored under the data-binding id so it
        // can be found from the root.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markDirtyAndRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
                // Any non-zero value makes c() report pending work until executeBindings() clears it to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Every variable id is accepted, and none is stored.
        return true;
    }

}
