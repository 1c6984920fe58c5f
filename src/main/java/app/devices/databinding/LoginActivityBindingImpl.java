/*
 * Maps the login layout's eight views plus its ConstraintLayout root into nine slots, and passes
 * the eight to LoginActivityBinding in that class's parameter order, not in slot order.
 * Construction ends with i(), which sets bit 0 and requests a rebind; once that rebind has run
 * executeBindings, hasPendingBindings reports false.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.settings.R;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the login layout's views. It takes no variables, so executeBindings() has nothing to write and only
 * clears the dirty flags.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.txt_login_title, 1);
        viewIndexes.put(R.id.edt_email, 2);
        viewIndexes.put(R.id.edt_email_tips, 3);
        viewIndexes.put(R.id.edt_password, 4);
        viewIndexes.put(R.id.btn_pwd_switch, 5);
        viewIndexes.put(R.id.edt_password_tips, 6);
        viewIndexes.put(R.id.txt_notice, 7);
        // Slot order: title 1, email field 2, its tips 3, password 4, switch button 5, password
        // tips 6, notice 7, login button 8.
        viewIndexes.put(R.id.btn_login, 8);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public LoginActivityBindingImpl(DataBindingComponent bindingComponent, View itemView) {
        this(bindingComponent, itemView, ViewDataBinding.mapBindings(bindingComponent, itemView, 9, viewIndexes));
    }

    private LoginActivityBindingImpl(DataBindingComponent bindingComponent, View itemView, Object[] bindings) {
        // Argument order is button 8, switch 5, email 2, email tips 3, password 4, password tips
        // 6, title 1, notice 7; changing these indexes would hand the wrong views to the base
        // fields.
        super(bindingComponent, itemView, 0, (HbButton) bindings[8], (ImageButton) bindings[5],
                (EditText) bindings[2], (TextView) bindings[3], (EditText) bindings[4],
                (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[7]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        itemView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        i();
    }

    /**
     * Sets the single dirty bit, so c() reports true until executeBindings() clears it.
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
        // Nothing is observed with zero local fields, so the answer is false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for every id and value, storing nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
