/*
 * Binds three variables to the rows of a settings list. A first Boolean controls whether four rows
 * are shown and whether the description row draws its line. A second Boolean shows or hides two
 * more rows and picks one of two strings for the name row, and a String becomes the description
 * row's name. Each setter marks one dirty bit and requests a rebind; executeBindings copies and
 * clears the flags under the lock, then updates only the row groups whose bits are set.
 * invalidateAll sets a bit that every group tests, forcing a full update.
 */
package app.devices.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

import androidx.databinding.DataBindingComponent;

/**
 * 数据绑定-itemSetting
 */
public class ItemSettingsBindingImpl extends SettingsSubBaseBinding {

    /**
     * Root view from slot 0 of the bindings array, cast to LinearLayout.
     */
    public final LinearLayout mboundView0;
    // pending binding flags, -1 marks every binding as pending
    public long mDirtyFlags = -1L;

    public ItemSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight rows; with no id map, mapBindings locates views only
        // through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null));
    }

    private ItemSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Slot order here must match SettingsSubBaseBinding's parameter order; all eight are
        // ListItemView, so a misplaced index still compiles and binds the wrong row.
        super(bindingComponent, root, 0
                , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[3]
                , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[1]
                , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[4]
                , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[5]
                , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[2]
                , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[8]
                , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[7]
                , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[6]
        );
        // Each row's tag is reset to null once the binding holds a reference to it.
        this.firstItem.setTag(null);
        this.nameItem.setTag(null);
        this.fourthItem.setTag(null);
        this.fifthItem.setTag(null);
        this.descriptionItem.setTag(null);
        this.eighthItem.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seventhItem.setTag(null);
        this.sixthItem.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside every mask tested in executeBindings (0x9, 0xa, 0xc), so this pass
            // refreshes all rows.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 32, 35 and 44 route to the three setters; a value of the wrong type throws
        // ClassCastException from the cast, and any other id returns false.
        if (32 == variableId) {
            setFirstChecked((Boolean) variable);
        } else if (35 == variableId) {
            setSecondChecked((Boolean) variable);
        } else if (44 == variableId) {
            setDescription((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstChecked(@Nullable Boolean firstChecked) {
        this.mFirstChecked = firstChecked;
        synchronized (this) {
            // Bit 0x1 marks the first Boolean dirty; the setter then announces id 32 to listeners
            // and schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setSecondChecked(@Nullable Boolean secondChecked) {
        this.mSecondChecked = secondChecked;
        synchronized (this) {
            // Bit 0x2 belongs to the second Boolean, announced as id 35.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.mDescription = description;
        synchronized (this) {
            // Bit 0x4 belongs to the description, announced as id 44.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setter running meanwhile sets a fresh bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean aBoolean = mFirstChecked;
        // This local holds mSecondChecked despite its name; it feeds only the 0xa group below.
        java.lang.Boolean firstChecked = mSecondChecked;
        java.lang.String description = mDescription;

        boolean aBooleanNot = false;

        int integer10Not = 0;
        java.lang.String string1StringLogDisableString = null;

        int integer20 = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns null into false, so a null first Boolean behaves like false and the
            // rows stay visible.
            aBooleanNot = !(ViewDataBinding.safeUnbox(aBoolean));
            if ((dirtyFlags & 0x9L) != 0) {
                if (aBooleanNot) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE: a true first value gives 8 and hides the
            // four rows, while false or null gives 0.
            integer20 = (aBooleanNot) ? 0 : 8;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // Null becomes false here, so the two rows below are hidden and the enable string is
            // chosen.
            firstChecked = (ViewDataBinding.safeUnbox(firstChecked));
            if ((dirtyFlags & 0xaL) != 0) {
                if (firstChecked) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
            }
            integer10Not = (firstChecked) ? 0 : 8;
            // Example: a true second value gives visibility 0 and the factory_log_disable string;
            // false gives 8 and factory_log_enable.
            string1StringLogDisableString = ((firstChecked) ? this.nameItem.getResources().getString(R.string.factory_log_disable) : this.nameItem.getResources().getString(R.string.factory_log_enable));
        }

        // Runs only when bit 0x1 or 0x8 is set: e.g. setFirstChecked(true) alone leaves 0x1, so
        // this group applies and the 0xa and 0xc groups are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            this.firstItem.setVisibility(integer20);
            this.fourthItem.setVisibility(integer20);
            this.fifthItem.setVisibility(integer20);
            this.descriptionItem.setItemShowLine(aBooleanNot);
            this.sixthItem.setVisibility(integer20);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.nameItem.setItemName(string1StringLogDisableString);
            this.eighthItem.setVisibility(integer10Not);
            this.seventhItem.setVisibility(integer10Not);
        }

        // Runs when bit 0x4 or 0x8 is set; a null description is passed through unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            this.descriptionItem.setItemName(description);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing outside the setters triggers a rebind.
        return false;
    }

}
