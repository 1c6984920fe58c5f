/*
 * Concrete binding for the card screen layout. The static viewIdMap gives each view id a slot in
 * the array built by ViewDataBinding.mapBindings, and the private constructor casts those slots
 * into the base class's fields. The layout has no variables or observed fields, so binding only
 * tracks a dirty flag that invalidateAll sets and executeBindings clears.
 */
package health.card.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.control.customview.smartrefresh.SmartRefreshLayout;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.honfit.healthcard.notify.NotifyManagerView;

import eightbitlab.com.blurview.BlurView;

public class HealthCardBinding extends BaseCardBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor; any nonzero value means a
     * rebind is pending.
     */
    public long dirtyFlags = -1;

    static {
        // Fills slots 1 to 8; slot 0 is not mapped here and is read as cardFrame in the
        // constructor.
        viewIdMap.put(R.id.swprl_card, 1);
        viewIdMap.put(R.id.scrollView, 2);
        viewIdMap.put(R.id.ll_fg_health_content, 3);
        viewIdMap.put(R.id.notifyView, 4);
        viewIdMap.put(R.id.rcy_card, 5);
        viewIdMap.put(R.id.txt_overview, 6);
        viewIdMap.put(R.id.layout_title, 7);
        viewIdMap.put(R.id.txt_title, 8);
    }


    public HealthCardBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size: slot 0 plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, viewIdMap));
    }

    private HealthCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its mapped slot: layout_title in slot 7 becomes the BlurView and
        // txt_title in slot 8 becomes the last TextView.
        super(bindingComponent, root, 0, (BlurView) bindings[7], (LinearLayout) bindings[3], (FrameLayout) bindings[0], (NotifyManagerView) bindings[4], (RecyclerView) bindings[5], (NestedScrollView) bindings[2], (SmartRefreshLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[8]);
        this.cardFrame.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // dirtyFlags is read and written under the object's lock, so hasPendingBindings sees the
        // values written by invalidateAll and executeBindings.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }
}
