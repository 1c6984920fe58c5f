/*
 * Binds a user-info screen's views to five variables: three Booleans, a String and a
 * UserInfoViewModel. Each setter stores its value, ORs one bit into mDirtyFlags under the object
 * lock, reports the change with notifyPropertyChanged and asks for a rebind. executeBindings later
 * takes and clears the flags, works out visibilities and item texts only for the dirty groups, and
 * writes them into the views. invalidateAll sets bit 0x20, which every group's mask includes, so a
 * full rebind refreshes every view. The local field count is 0 and onFieldChange returns false, so
 * values inside the view model are read only when a rebind runs.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

import app.common.base.text.TextHelper;
import app.common.binding.ids.BindingVariables;

public class ActivityUserinfoBindingImpl extends ActivityUserinfoBinding  {

    /**
     * With no included layouts passed to mapBindings, every slot holds a view from this layout
     * itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Only the two button ids are mapped by id, to fixed slots 13 and 14; the other bound views
     * are found by mapBindings through their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.btn_logout, 13);
        sViewIds.put(R.id.btn_upgrade, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 0, the root ScrollView, and slot 9, a LinearLayout whose visibility follows subscribed,
     * are kept here because the constructor passes only the other slots to the super constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * mapBindings fills a 15-slot array, indices 0 to 14, from the root view, and the private
     * constructor then casts each slot to its view type.
     */
    public ActivityUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludedLayouts, sViewIds));
    }
    private ActivityUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the super constructor in its parameter order, not in index order, so each
        // index must match the view type the layout puts there; a wrong index fails the cast with
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[5]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[1]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[6]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[2]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[10]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[4]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[8]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[3]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to find that view, so the tag no
        // longer holds binding data.
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.userBirthday.setTag(null);
        this.userEmail.setTag(null);
        this.userHeight.setTag(null);
        this.userName.setTag(null);
        this.userSafe.setTag(null);
        this.userSex.setTag(null);
        this.userStepLength.setTag(null);
        this.userSubAccount.setTag(null);
        this.userSubscribe.setTag(null);
        this.userSubscribeText.setTag(null);
        this.userWeight.setTag(null);
        // setRootTag links the root view to this binding so it can be looked up from the view,
        // then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x20 instead of ORing it in; any pending variable bits are
        // dropped, which loses nothing because every mask in executeBindings includes 0x20.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll call until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id, and the ids map to differently named setters, for example
        // BindingVariables.weightEnable goes to setSafeSet. An unknown id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingVariables.weightEnable == variableId) {
            setSafeSet((java.lang.Boolean) variable);
        }
        else if (BindingVariables.supportStride == variableId) {
            setSubAccount((java.lang.Boolean) variable);
        }
        else if (BindingVariables.offlineAccount == variableId) {
            setSubscribed((java.lang.Boolean) variable);
        }
        else if (BindingVariables.text == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.brirenia.elsadex.settings.viewmodel.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSafeSet(@Nullable java.lang.Boolean WeightEnable) {
        this.mSafeSet = WeightEnable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.weightEnable);
        super.requestRebind();
    }
    @Override
    public void setSubAccount(@Nullable java.lang.Boolean SupportStride) {
        this.mSubAccount = SupportStride;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.supportStride);
        super.requestRebind();
    }
    @Override
    public void setSubscribed(@Nullable java.lang.Boolean IsOfflineAccount) {
        this.mSubscribed = IsOfflineAccount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.offlineAccount);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Height) {
        // The string is stored unchanged and only shown as userHeight's item text.
        this.mTitle = Height;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.text);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brirenia.elsadex.settings.viewmodel.UserInfoViewModel Bean) {
        // The view model is read once per rebind, so replacing it (bit 0x10) refreshes the five
        // text items together, including the weight text.
        this.mViewModel = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs during the rebind
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once so every view in this pass sees the same values.
        java.lang.Boolean safeSet = this.mSafeSet;
        java.lang.Boolean subAccount = this.mSubAccount;
        java.lang.Boolean subscribed = this.mSubscribed;
        java.lang.String title = this.mTitle;
        com.brirenia.elsadex.settings.viewmodel.UserInfoViewModel viewModel = this.mViewModel;
        java.lang.String userWeightDesc = null;
        java.lang.String weightSuffix = null;
        int safeSetViewVISIBLEViewGONE = 0;
        boolean viewModelIsWeightKg = false;
        java.lang.String viewModelBirthday = null;
        java.lang.String viewModelGetWeightText = null;
        int subAccountViewVISIBLEViewGONE = 0;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelGenderText = null;
        java.lang.String viewModelNickName = null;
        int subscribedUserSubscribeViewGONEViewVISIBLE = 0;

        // 0x21 is safeSet's bit 0x1 plus the full-rebind bit 0x20; the later masks pair 0x20 with
        // 0x2 for subAccount, 0x4 for subscribed, 0x8 for title and 0x10 for viewModel. safeUnbox
        // turns null into false, so a null safeSet hides userSubAccount with View.GONE.
        if ((dirtyFlags & 0x21L) != 0) {
            // read safeSet
            boolean safeSetUnboxed = ViewDataBinding.safeUnbox(safeSet);

            if((dirtyFlags & 0x21L) != 0) {
                if(safeSetUnboxed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read safeSet ? View.VISIBLE : View.GONE
                safeSetViewVISIBLEViewGONE = ((safeSetUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // read subAccount
            boolean subAccountUnboxed = ViewDataBinding.safeUnbox(subAccount);

            if((dirtyFlags & 0x22L) != 0) {
                if(subAccountUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read subAccount ? View.VISIBLE : View.GONE
                subAccountViewVISIBLEViewGONE = ((subAccountUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Unlike the other two Booleans this one is inverted: true gives View.GONE for the five
        // views set below, while null or false shows them.
        if ((dirtyFlags & 0x24L) != 0) {
            // read subscribed
            boolean subscribedUnboxed = ViewDataBinding.safeUnbox(subscribed);

            if((dirtyFlags & 0x24L) != 0) {
                if(subscribedUnboxed) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read subscribed ? View.GONE : View.VISIBLE
                subscribedUserSubscribeViewGONEViewVISIBLE = ((subscribedUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // With a null view model every text stays null and viewModelIsWeightKg stays false, so
            // the weight text gets the LB suffix.
            if(viewModel != null) {
                // read viewModel.isWeightKg
                viewModelIsWeightKg = viewModel.isWeightKg;
                // read viewModel.email
                viewModelEmail = viewModel.getEmail();
                // read viewModel.birthday
                viewModelBirthday = viewModel.getBirthday();
                // read viewModel.nickName
                viewModelNickName = viewModel.getNickName();
                // read viewModel.genderText
                viewModelGenderText = viewModel.getGenderText();
                // read viewModel.getWeightText
                viewModelGetWeightText = viewModel.getWeightText();
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(viewModelIsWeightKg) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.isWeightKg ? KG unit : LB unit
                weightSuffix = viewModelIsWeightKg ? this.userWeight.getResources().getString(R.string.devices_info_unit_item_wight_KG) : this.userWeight.getResources().getString(R.string.devices_info_unit_item_wight_LB);

            // Worked case: getWeightText() returns "70" and isWeightKg is true, so the suffix is
            // the KG string resource and userWeight's item text becomes TextHelper.concat("70",
            // that string).
            userWeightDesc = TextHelper.concat(viewModelGetWeightText, weightSuffix);
        }
        // Views are written only for groups whose bits were dirty, so setting title alone (0x8)
        // reaches only the userHeight write below.
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView9.setVisibility(subscribedUserSubscribeViewGONEViewVISIBLE);
            this.userEmail.setVisibility(subscribedUserSubscribeViewGONEViewVISIBLE);
            this.userSafe.setVisibility(subscribedUserSubscribeViewGONEViewVISIBLE);
            this.userSubscribe.setVisibility(subscribedUserSubscribeViewGONEViewVISIBLE);
            this.userSubscribeText.setVisibility(subscribedUserSubscribeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.userBirthday.setItemDesc(viewModelBirthday);
            this.userEmail.setItemDesc(viewModelEmail);
            this.userName.setItemDesc(viewModelNickName);
            this.userSex.setItemDesc(viewModelGenderText);
            this.userWeight.setItemDesc(userWeightDesc);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.userHeight.setItemDesc(title);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.userStepLength.setVisibility(subAccountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.userSubAccount.setVisibility(safeSetViewVISIBLEViewGONE);
        }
    }
    // dirty flag: bits 0-4 mark the bound variables, bit 5 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
