/*
 * Concrete binding for activity_usersetting. The constructor maps five slots from the root, passes
 * four ListItemView slots to the base class and schedules one bind with invalidateAll. Its
 * variable setters only store their values: they set no dirty bit, send no change notice and
 * request no rebind. executeBindings only clears the flags, so stored values reach no view and
 * come back only through the base-class getters.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

import app.common.binding.ids.BindingVariables;

public class ActivityUsersettingBindingImpl extends ActivityUsersettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // Each ListItemView id gets its own slot, and slot 0 is the root ScrollView, which gives
        // the array size of 5. Example: R.id.devices_info_unit_item_week_start_item goes to slot
        // 4, which the constructor passes as the second view argument and the base class stores as
        // weekStartItem.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.app_language, 1);
        sViewIds.put(R.id.user_target, 2);
        sViewIds.put(R.id.user_unit, 3);
        sViewIds.put(R.id.devices_info_unit_item_week_start_item, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityUsersettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewIds));
    }
    private ActivityUsersettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[1]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[4]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[2]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag from mapping before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, but executeBindings here does not check which bits
                // are set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction this stays true until the first executeBindings, because
            // invalidateAll leaves 0x20 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Uses the same id dispatch as the user-info binding, for example BindingVariables.text
        // goes to setDesc; an unknown id returns false and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.weightEnable == variableId) {
            setWeightEnable((java.lang.Boolean) variable);
        }
        else if (BindingVariables.supportStride == variableId) {
            setSupportStride((java.lang.Boolean) variable);
        }
        else if (BindingVariables.offlineAccount == variableId) {
            setOfflineAccount((java.lang.Boolean) variable);
        }
        else if (BindingVariables.text == variableId) {
            setDesc((java.lang.String) variable);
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
    public void setViewModel(@Nullable com.brirenia.elsadex.settings.viewmodel.UserInfoViewModel Bean) {
        // Only stores the value; getViewModel returns it, but no view changes as a result.
        this.mViewModel = Bean;
    }
    @Override
    public void setDesc(@Nullable java.lang.String Height) {
        this.mDesc = Height;
    }
    @Override
    public void setOfflineAccount(@Nullable java.lang.Boolean IsOfflineAccount) {
        this.mOfflineAccount = IsOfflineAccount;
    }
    @Override
    public void setSupportStride(@Nullable java.lang.Boolean SupportStride) {
        this.mSupportStride = SupportStride;
    }
    @Override
    public void setWeightEnable(@Nullable java.lang.Boolean WeightEnable) {
        this.mWeightEnable = WeightEnable;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole bind step, and it is what makes hasPendingBindings
        // return false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: bits 0-4 mark the bound variables, bit 5 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
