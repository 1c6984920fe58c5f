/*
 * Binds a single switch row to a nullable Boolean. setChecked, or setVariable with ID 2, stores
 * the value, raises flag 0x1 and requests a rebind, while markAllDirty sets 0x2 instead.
 * executeBindings takes and clears the flags under the lock, then pushes the unboxed value to the
 * row's switch if either flag is set.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.brirenia.elsadex.settings.R;

public class NoticeSwitchBinding extends NoticeSwitchBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.txt_notice, 2);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public NoticeSwitchBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, VIEW_IDS));
    }

    private NoticeSwitchBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (com.brirenia.elsadex.settings.customview.ListItemView) bindings[1], (android.widget.TextView) bindings[2]
        );
        this.switchItem.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        markAllDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other ID returns false so the caller knows it was not handled. A non-Boolean value
        // for ID 2 fails the cast with a ClassCastException.
        if (2 == variableId) {
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(Boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            // OR keeps a pending 0x2 from markAllDirty, so a full rebind is not lost if the value
            // changes before it runs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen together under the lock, so a setChecked that lands during the
            // rebind sets its flag on the cleared field and is picked up on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean Checked = this.mChecked;

        // 0x1: checked value changed, 0x2: everything marked dirty
        boolean javaLangObjectsChecked = false;
        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox turns null into false, so setChecked(null) turns the switch off.
            javaLangObjectsChecked = ViewDataBinding.safeUnbox(Checked);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.switchItem.setSwitchStatus(javaLangObjectsChecked);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
