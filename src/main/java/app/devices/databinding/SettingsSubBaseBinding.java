/*
 * Base for a settings sub-page binding with eight list rows, two checked states and a description
 * string. The constructor stores the rows by position and also points nameItem and descriptionItem
 * at the same objects as secondItem and thirdItem, so two fields refer to each of those views. The
 * three abstract setters are left to a subclass.
 */
package app.devices.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class SettingsSubBaseBinding extends ViewDataBinding {
    public final ListItemView firstItem;
    public final ListItemView secondItem;
    public final ListItemView thirdItem;
    public final ListItemView fourthItem;
    public final ListItemView fifthItem;
    public final ListItemView sixthItem;
    public final ListItemView seventhItem;
    public final ListItemView eighthItem;
    /** The second and third items under the names the item-settings page binds them by. */
    public final ListItemView nameItem;
    public final ListItemView descriptionItem;
    public Boolean mSecondChecked;
    public String mDescription;
    public Boolean mFirstChecked;

    public SettingsSubBaseBinding(Object component
            , View root
            , int localFieldCount
            , ListItemView item1
            , ListItemView item2
            , ListItemView item3
            , ListItemView line2
            , ListItemView line3
            , ListItemView line4
            , ListItemView line5
            , ListItemView line6
    ) {
        super(component, root, localFieldCount);
        this.firstItem = item1;
        this.secondItem = item2;
        this.thirdItem = item3;
        // From here, the parameters named line2 to line6 fill the fourth to eighth rows.
        this.fourthItem = line2;
        this.fifthItem = line3;
        this.sixthItem = line4;
        this.seventhItem = line5;
        this.eighthItem = line6;
        // Same reference, not a copy, so a change made through nameItem is visible through
        // secondItem.
        this.nameItem = item2;
        this.descriptionItem = item3;
    }

    public abstract void setSecondChecked(Boolean secondChecked);

    public abstract void setDescription(String Description);

    public abstract void setFirstChecked(Boolean firstChecked);
}
