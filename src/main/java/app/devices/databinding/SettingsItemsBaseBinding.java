/*
 * Base for a settings binding with twelve list rows, a description text, three checked states, a
 * string subtitle and a ProfileViewModel. The constructor stores the views by position. The five
 * abstract setters must be supplied by a subclass, and the public m-prefixed fields give a place
 * to hold those values; they are null until set.
 */
package app.devices.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.customview.ListItemView;
import user.profile.ProfileViewModel;

public abstract class SettingsItemsBaseBinding extends ViewDataBinding {
    public final ListItemView firstItem;
    public final ListItemView secondItem;
    public final ListItemView thirdItem;
    public final ListItemView fourthItem;
    public final ListItemView fifthItem;
    public final ListItemView sixthItem;
    public final ListItemView seventhItem;
    public final ListItemView eighthItem;
    public final ListItemView ninthItem;
    /**
     * Placed between the ninth and tenth rows, matching the constructor, where desText comes after
     * item09.
     */
    public final TextView descriptionText;
    public final ListItemView tenthItem;
    public final ListItemView eleventhItem;
    public final ListItemView twelfthItem;
    public Boolean mFirstChecked;
    public Boolean mSecondChecked;
    public Boolean mThirdChecked;
    public ProfileViewModel mViewModel;
    public String mSubtitle;

    public SettingsItemsBaseBinding(Object component
            , View root
            , int localFieldCount
            , Button savePersonalInfoBtn
            , ListItemView item01
            , ListItemView item02
            , ListItemView item03
            , ListItemView item04
            , ListItemView item05
            , ListItemView item06
            , ListItemView item07
            , ListItemView item08
            , ListItemView item09
            , TextView desText
            , ListItemView item10
            , ListItemView item11
            , ListItemView item12
    ) {
        // item01 to item12 land in firstItem to twelfthItem in order, with desText between item09
        // and item10, so inserting a row argument shifts every later one.
        super(component, root, localFieldCount);
        this.firstItem = item01;
        this.secondItem = item02;
        this.thirdItem = item03;
        this.fourthItem = item04;
        this.fifthItem = item05;
        this.sixthItem = item06;
        this.seventhItem = item07;
        this.eighthItem = item08;
        this.ninthItem = item09;
        this.descriptionText = desText;
        this.tenthItem = item10;
        this.eleventhItem = item11;
        this.twelfthItem = item12;
    }

    /**
     * Takes Boolean, not boolean, so null can be passed; how null is treated is up to the
     * subclass.
     */
    public abstract void setFirstChecked(Boolean FirstChecked);

    public abstract void setSecondChecked(Boolean SecondChecked);

    public abstract void setThirdChecked(Boolean ThirdChecked);

    public abstract void setViewModel(ProfileViewModel viewModel);

    public abstract void setSubtitle(String subtitle);
}
