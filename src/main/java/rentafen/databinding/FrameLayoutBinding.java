/*
 * Binds a layout whose root is a single FrameLayout, exposed as flMessage, and binds no variables.
 * Construction maps the root, tags it with this binding and schedules a first rebind.
 * executeBindings then only clears the dirty flag, so hasPendingBindings turns false once it has
 * run.
 */
package rentafen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class FrameLayoutBinding extends FrameLayoutBaseBinding {

    // dirty flag
    public long dirtyFlags = -1;

    public FrameLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With a size of 1 and no id map, mapBindings yields just the root in slot 0, which
        // becomes flMessage.
        super(bindingComponent, root, 0, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null)[0]);
        this.flMessage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        markDirtyAndRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Set before requestRebind() is called, so c() already reports pending work from then on.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Every variable id is reported as accepted, and nothing is stored.
        return true;
    }

}
