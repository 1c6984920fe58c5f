/*
 * Abstract binding base that takes a button, an edit text and a tips view from its subclass, keeps
 * the edit text as emailInput, and holds account as a plain field.
 */
package app.devices.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.HbButton;

public abstract class EmailEditBinding extends ViewDataBinding {

    public final EditText emailInput;

    public AccountBean account;

    public EmailEditBinding(Object bindingComponent, View itemView, int localFieldCount, HbButton nextButton,
                               EditText emailInput, TextView tipsView) {
        super(bindingComponent, itemView, localFieldCount);
        this.emailInput = emailInput;
    }
}
