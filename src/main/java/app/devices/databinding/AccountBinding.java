/*
 * Abstract base for an account layout binding: it keeps the account list item from the views its
 * subclass passes in, and leaves setAccount for the subclass to implement.
 */
package app.devices.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class AccountBinding extends ViewDataBinding {

    public final ListItemView accountItem;

    /**
     * Holds the bound account; AccountBindingImpl reads its email when rebinding.
     */
    public AccountBean account;

    public AccountBinding(Object bindingComponent, View itemView, int localFieldCount, HbButton nextButton,
                                     TextView accountView, ListItemView accountItem, TextView noticeView) {
        super(bindingComponent, itemView, localFieldCount);
        this.accountItem = accountItem;
    }

    public abstract void setAccount(AccountBean account);
}
