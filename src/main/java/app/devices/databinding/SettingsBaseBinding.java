/*
 * Base for the main settings screen binding. It declares the list rows and title as final fields,
 * plus two variable holders, mItemViewModel and mSwitchState, that stay null until assigned. The
 * constructor receives every view by position, forwards the component, root and local field count
 * to ViewDataBinding, and stores seventeen ListItemView rows and the title text. Many parameters
 * share a type, so a subclass that swaps two arguments still compiles but binds the wrong row.
 */
package app.devices.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.settings.dial.DialSettings;
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    /**
     * Public and not final, so it can be assigned after construction; it starts as null.
     */
    public DialSettings mItemViewModel;
    public Boolean mSwitchState;
    public final ListItemView appLanguageItem;
    public final ListItemView backgroundProcessItem;
    public final ListItemView privacyItem;
    public final ListItemView aboutItem;
    public final ListItemView feedbackItem;
    public final ListItemView updateItem;
    public final ListItemView logoutItem;
    public final ListItemView deviceItem;
    public final ListItemView notifyItem;
    public final ListItemView cacheItem;
    public final ListItemView versionItem;
    public final ListItemView helpItem;
    public final ListItemView termsItem;
    public final ListItemView policyItem;
    public final ListItemView contactItem;
    public final ListItemView rateItem;
    public final ListItemView shareItem;
    public final TextView titleText;

    public SettingsBaseBinding(Object component
            , View root
            , int localFieldCount
            , ImageView backButton
            , LinearLayout headerLayout
            , ProgressBar saveProgress
            , TextView titleText1
            , TextView footerText1
            , TextView footerText2
            , Button rateButton
            , Button shareButton
            , TextView logoutText1
            , ListItemView appLanguageItem1
            , ListItemView backgroundProcessItem1
            , ListItemView privacyItem1
            , ListItemView line01
            , ListItemView aboutItem1
            , ListItemView line02
            , ListItemView feedbackItem1
            , ListItemView updateItem1
            , ListItemView logoutItem1
            , ListItemView line03
            , ListItemView line04
            , ListItemView deviceItem1
            , ListItemView notifyItem1
            , ListItemView cacheItem1
            , ListItemView versionItem1
            , ListItemView helpItem1
            , ListItemView termsItem1
            , ListItemView policyItem1
            , ListItemView contactItem1
            , ListItemView rateItem1
            , ListItemView shareItem1
            , TextView titleText
    ) {
        // Must be the first statement; the local field count tells ViewDataBinding how many
        // observed fields to track.
        super(component, root, localFieldCount);
        this.appLanguageItem = appLanguageItem1;
        this.backgroundProcessItem = backgroundProcessItem1;
        this.privacyItem = privacyItem1;
        this.aboutItem = aboutItem1;
        this.feedbackItem = feedbackItem1;
        this.updateItem = updateItem1;
        this.logoutItem = logoutItem1;
        this.deviceItem = deviceItem1;
        this.notifyItem = notifyItem1;
        this.cacheItem = cacheItem1;
        this.versionItem = versionItem1;
        this.helpItem = helpItem1;
        this.termsItem = termsItem1;
        this.policyItem = policyItem1;
        this.contactItem = contactItem1;
        this.rateItem = rateItem1;
        this.shareItem = shareItem1;
        // The parameter has the same name as the field, so this. is needed; without it the
        // assignment would target the parameter and leave the final field unassigned, which does
        // not compile.
        this.titleText = titleText;
    }
}
