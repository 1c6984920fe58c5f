/*
 * Binds a shortcut layout made of a LinearLayout root, a title text view and a recycler view, with
 * no variables. The constructor maps three slots, passes the recycler view (slot 2) and the title
 * (slot 1) to ShortcutBinding, and calls i() to set bit 0 and request a rebind. executeBindings
 * only zeroes the flags, and setVariable accepts any id without storing it.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.settings.R;

import androidx.databinding.DataBindingComponent;

public class ShortcutBindingImpl extends ShortcutBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.txt_title, 1);
        // Slot 1 is the title and slot 2 the recycler; the constructor passes slot 2 first to
        // match the base's parameter order.
        viewIndexes.put(R.id.rcy_shortcut, 2);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public ShortcutBindingImpl(DataBindingComponent bindingComponent, View itemView) {
        this(bindingComponent, itemView, ViewDataBinding.mapBindings(bindingComponent, itemView, 3, viewIndexes));
    }

    private ShortcutBindingImpl(DataBindingComponent bindingComponent, View itemView, Object[] bindings) {
        super(bindingComponent, itemView, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        itemView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        i();
    }

    /**
     * Bit 0 is the only flag. c() stays true until executeBindings() sets the flags to zero.
     */
    public void i() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
