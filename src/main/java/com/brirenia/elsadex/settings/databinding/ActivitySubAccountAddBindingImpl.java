/*
 * Fills the four profile list items of the sub-account add layout from a ProfileViewModel and a
 * height string. The setUserInfo and setHeight setters store a value, set its dirty bit and
 * request a rebind. executeBindings later takes and clears the bits under the lock, then reads
 * only what the set bits require. A change to userInfo refreshes the name, sex, birthday and
 * height items, while a change to height alone refreshes only the height item. The sex, birthday
 * and height texts are each shown only when a boolean read from userInfo is true; otherwise the
 * item gets an empty string.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import user.profile.ProfileViewModel;

import app.common.binding.ids.BindingVariables;

public class ActivitySubAccountAddBindingImpl extends ActivitySubAccountAddBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two buttons are found by id. Slots 1 to 4 for the list items are filled by
        // mapBindings from binding tags in the layout, and the constructor clears those tags
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_delete, 5);
        sViewsWithIds.put(R.id.btn_logout, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public ActivitySubAccountAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the four list items at 1 to 4 and the buttons at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySubAccountAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (ListItemView) bindings[4]
            , (ListItemView) bindings[3]
            , (ListItemView) bindings[1]
            , (ListItemView) bindings[2]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.userBirthday.setTag(null);
        this.userHeight.setTag(null);
        this.userName.setTag(null);
        this.userSex.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to exactly 0x10, replacing the all-ones initial value. The first pass
        // therefore refreshes all four items, because 0x10 lies inside both masks 0x18 and 0x1c.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the ids from BindingVariables. An unknown id changes nothing and returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingVariables.weightEnable == variableId) {
            setWeightEnable((Boolean) variable);
        }
        else if (BindingVariables.supportGps == variableId) {
            setSupportGps((Boolean) variable);
        }
        else if (BindingVariables.height == variableId) {
            setHeight((String) variable);
        }
        else if (BindingVariables.userInfo == variableId) {
            setUserInfo((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable ProfileViewModel Bean) {
        // The field is written before the bit is set under the lock, so a pass that sees 0x8 also
        // sees the new object.
        this.userInfo = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.userInfo);
        super.requestRebind();
    }

    @Override
    public void setHeight(@Nullable String Height) {
        this.height = Height;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.height);
        super.requestRebind();
    }

    @Override
    public void setSupportGps(@Nullable Boolean SupportGPS) {
        // Stores the value only: no dirty bit is set and no rebind is requested.
        this.supportGps = SupportGPS;
    }

    @Override
    public void setWeightEnable(@Nullable Boolean WeightEnable) {
        this.weightEnable = WeightEnable;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs during this pass
            // therefore sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String height = this.height;
        ProfileViewModel userInfo = this.userInfo;
        boolean userInfoHasSex = false;
        boolean userInfoHasBirthday = false;
        boolean userInfoHasHeight = false;
        java.lang.String userInfoUserName = null;
        java.lang.String userInfoBirthdayText = null;
        java.lang.String userInfoSexText = null;
        java.lang.String birthdayDesc = null;
        java.lang.String sexDesc = null;
        java.lang.String heightDesc = null;

        // 0x1c covers height (0x4), userInfo (0x8) and invalidate all (0x10); nothing below runs
        // if none of these is set.
        if ((dirtyFlags & 0x1cL) != 0) {

            // 0x18 leaves out the height bit, so a height-only change skips reading the name,
            // loaded and changed values. For example, after setHeight alone the flags are 0x4, so
            // this block is skipped and only the height item is updated.
            if ((dirtyFlags & 0x18L) != 0) {
                // With a null userInfo the booleans stay false and the name stays null, so the sex
                // and birthday items get empty strings and the name item gets null.
                if (userInfo != null) {
                    // read userInfo.loaded
                    userInfoHasSex = userInfo.loaded;
                    // read userInfo.accountLiveData.getValue().nickName
                    userInfoUserName = userInfo.accountLiveData.getValue().nickName;
                    // read userInfo.changed
                    userInfoHasBirthday = userInfo.changed;
                }
                // Records in the local copy of the flags which branch each condition took: 0x40 or
                // 0x20 for loaded, and 0x100 or 0x80 for changed. The text getters below therefore
                // run only when their text will be shown.
                if((dirtyFlags & 0x18L) != 0) {
                    if(userInfoHasSex) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(userInfoHasBirthday) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

            // Read whenever any of the three bits is set, so the height item follows
            // userInfo.saving on a userInfo change and on a height change alike; with a null
            // userInfo it stays false.
            if (userInfo != null) {
                // read userInfo.saving
                userInfoHasHeight = userInfo.saving;
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(userInfoHasHeight) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // 0x100 is set above only when userInfo.changed was true, so getBirthdayText runs only for
        // a birthday that will be displayed.
        if ((dirtyFlags & 0x100L) != 0) {
            if (userInfo != null) {
                // read userInfo.getBirthdayText()
                userInfoBirthdayText = userInfo.getBirthdayText();
            }
        }
        // Likewise, 0x40 means userInfo.loaded was true, which gates getGenderText.
        if ((dirtyFlags & 0x40L) != 0) {
            if (userInfo != null) {
                // read userInfo.getGenderText()
                userInfoSexText = userInfo.getGenderText();
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Example: with loaded true, the text from getGenderText is shown; with loaded false,
            // an empty string is shown even if a gender text exists.
            sexDesc = ((userInfoHasSex) ? (userInfoSexText) : (""));
            birthdayDesc = ((userInfoHasBirthday) ? (userInfoBirthdayText) : (""));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // height is this binding's own string field, not a value from userInfo; with saving
            // false the item is blanked whatever height holds.
            heightDesc = ((userInfoHasHeight) ? (height) : (""));
        }

        // Views are written only after all values are computed, and only for the items whose
        // inputs changed.
        if ((dirtyFlags & 0x18L) != 0) {
            this.userBirthday.setItemDesc(birthdayDesc);
            this.userName.setItemDesc(userInfoUserName);
            this.userSex.setItemDesc(sexDesc);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.userHeight.setItemDesc(heightDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x4L: height
        0x8L: userInfo
        0x10L: invalidate all
        0x20L .. 0x400L: which branch of the sex, birthday and height conditions is taken
    flag mapping end*/
}
