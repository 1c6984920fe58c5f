/*
 * Abstract binding for the password-reset form. It holds the account EditText and an HbButton as
 * final non-null fields, set once in the constructor after ViewDataBinding is set up. It declares
 * setAccount, through which an implementation records the account string so a later pass can write
 * it into accountInput.
 */
package app.devices.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.HbButton;

public abstract class ForgetPasswordBinding extends ViewDataBinding {

    @NonNull
    public final EditText accountInput;
    @NonNull
    public final HbButton loginButton;

    /**
     * Assign through setAccount. Writing this field directly raises no dirty bit in
     * ForgetPasswordBindingImpl.
     */
    public String account;

    public ForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HbButton loginButton
        , EditText accountInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.accountInput = accountInput;
    }

    public abstract void setAccount(@Nullable String account);

}
