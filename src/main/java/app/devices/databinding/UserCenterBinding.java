/*
 * Abstract binding base for a user center layout: its constructor takes twelve views from its
 * subclass and keeps the login status text and eight list items as public fields, and it declares
 * an AccountBean field for the account. ViewDataBinding receives only the component, the root and
 * the local field count.
 */
package app.devices.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class UserCenterBinding extends ViewDataBinding {

    public final ListItemView aboutItem;

    public final ListItemView languageItem;

    public final ListItemView authorDataItem;

    public final ListItemView backgroundProcessItem;

    public final ListItemView feedbackHelpItem;

    public final TextView loginStatusText;

    public final ListItemView speechItem;

    public final ListItemView officeItem;

    public final ListItemView userNameItem;

    /**
     * Has no setter here; UserCenterBindingImpl assigns it from setVariable with id 1.
     */
    public AccountBean account;

    /**
     * Parameter order is not slot order: UserCenterBindingImpl passes slot 10 first as aboutItem
     * and slot 4 last as userNameItem.
     */
    public UserCenterBinding(Object bindingComponent, View itemView, int localFieldCount,
                                ListItemView aboutItem, ListItemView languageItem, ListItemView authorDataItem,
                                ListItemView backgroundProcessItem, ListItemView feedbackHelpItem,
                                RelativeLayout userInfoTitleLayout, ListItemView speechItem, TextView companyUrlText,
                                ListItemView officeItem, TextView titleText, TextView loginStatusText,
                                ListItemView userNameItem) {
        super(bindingComponent, itemView, localFieldCount);
        this.aboutItem = aboutItem;
        this.languageItem = languageItem;
        this.authorDataItem = authorDataItem;
        this.backgroundProcessItem = backgroundProcessItem;
        this.feedbackHelpItem = feedbackHelpItem;
        this.speechItem = speechItem;
        this.officeItem = officeItem;
        this.loginStatusText = loginStatusText;
        this.userNameItem = userNameItem;
    }
}
