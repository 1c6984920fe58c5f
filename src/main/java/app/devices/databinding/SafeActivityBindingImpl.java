/*
 * Maps a LinearLayout root and three list items into four slots, and passes the items to
 * SafeActivityBinding in the order logoff, modify mail, modify password. The constructor ends with
 * i(), which sets bit 0 and requests a rebind, so hasPendingBindings is true until that rebind has
 * run executeBindings.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the account safety layout activity_safe: three items and no variables, so executeBindings() only clears the flags.
 */
public class SafeActivityBindingImpl extends SafeActivityBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.user_modify_mail, 1);
        viewIndexes.put(R.id.user_modify_pwd, 2);
        // Slot numbers are fixed by these puts: mail 1, password 2, logoff 3; the constructor
        // reads slot 3 first because the base takes logoff first.
        viewIndexes.put(R.id.user_logoff, 3);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public SafeActivityBindingImpl(DataBindingComponent bindingComponent, View itemView) {
        this(bindingComponent, itemView, ViewDataBinding.mapBindings(bindingComponent, itemView, 4, viewIndexes));
    }

    private SafeActivityBindingImpl(DataBindingComponent bindingComponent, View itemView, Object[] bindings) {
        super(bindingComponent, itemView, 0, (ListItemView) bindings[3], (ListItemView) bindings[1],
                (ListItemView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        itemView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        i();
    }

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
        // Zero local fields are passed to super, so no field change is handled and false is
        // returned.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every id counts as set; nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
