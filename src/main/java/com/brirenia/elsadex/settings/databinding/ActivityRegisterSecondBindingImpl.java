/*
 * Fills the registration form from three inputs: isRegister picks the title and button strings,
 * the ProfileViewModel supplies the birthday, gender and weight descriptions, and height goes
 * straight to the height row. Each setter ORs its own bit into mDirtyFlags (0x1, 0x2 or 0x4),
 * invalidateAll sets 0x8, and either way a pass is scheduled. executeBindings takes and clears
 * those bits under the lock, recomputes only the values whose inputs changed, and pushes them into
 * the views.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirenia.elsadex.settings.R;

import app.common.binding.ids.BindingVariables;
import app.common.base.text.TextHelper;

public class ActivityRegisterSecondBindingImpl extends ActivityRegisterSecondBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two views without bound values are found by id. Slots 1 to 6 are found through
        // their layout tags, which is why the constructor clears those tags.
        sViewsWithIds.put(R.id.txt_notice, 7);
        sViewsWithIds.put(R.id.txt_login_why, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityRegisterSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the ScrollView root, 1 to 6 are the bound views, and 7 and 8 are the
        // notice texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brirenia.control.customview.HbButton) bindings[6]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[5]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[3]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[2]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.btnLogin.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.registerBirthday.setTag(null);
        this.registerHeight.setTag(null);
        this.registerSex.setTag(null);
        this.registerWeight.setTag(null);
        this.txtLoginTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x9, 0xa, 0xc) includes 0x8, so one call
                // recomputes and reapplies every view.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false and change nothing. A value of the wrong type for a known id
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingVariables.isRegister == variableId) {
            setIsRegister((java.lang.Boolean) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((user.profile.ProfileViewModel) variable);
        }
        else if (BindingVariables.height == variableId) {
            setHeight((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRegister(@Nullable java.lang.Boolean IsRegister) {
        this.isRegister = IsRegister;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new value, and requestRebind schedules a pass
        // instead of running one at once.
        notifyPropertyChanged(BindingVariables.isRegister);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable user.profile.ProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setHeight(@Nullable java.lang.String height) {
        this.height = height;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.height);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and gets its own pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isRegister = this.isRegister;
        user.profile.ProfileViewModel viewModel = this.viewModel;
        java.lang.String height = this.height;
        java.lang.String buttonString = null;
        java.lang.String titleString = null;
        boolean hasAge = false;
        boolean hasWeight = false;
        boolean hasGender = false;
        boolean isKg = false;
        java.lang.String genderText = null;
        java.lang.String weightText = null;
        java.lang.String birthdayText = null;

        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null isRegister into false. For example, true gives
            // R.string.register on both the button and the title, while false or null gives submit
            // on the button and userinfo_improve on the title.
            boolean isRegisterValue = ViewDataBinding.safeUnbox(isRegister);
            if (isRegisterValue) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
            }
            buttonString = btnLogin.getResources().getString(isRegisterValue ? R.string.register : R.string.submit);
            titleString = txtLoginTitle.getResources().getString(isRegisterValue ? R.string.register : R.string.userinfo_improve);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // A null viewModel leaves all three flags false, so every description below ends up
            // empty.
            if (viewModel != null) {
                hasAge = viewModel.changed;
                hasWeight = viewModel.dirty;
                hasGender = viewModel.loaded;
            }
            // 0x20, 0x800 and 0x2000 mark the descriptions that are read below
            if (hasAge) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            if (hasWeight) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            if (hasGender) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }

        // The null check matters because the first pass starts with every bit set, 0x2000
        // included, even when no viewModel has been given.
        if ((dirtyFlags & 0x2000L) != 0 && viewModel != null) {
            genderText = viewModel.getGenderText();
        }
        if ((dirtyFlags & 0x800L) != 0) {
            java.lang.String weightValue = null;
            if (viewModel != null) {
                weightValue = viewModel.getWeightText();
                isKg = viewModel.metricWeight;
            }
            // For example, metricWeight true selects the KG unit string, and false or a null
            // viewModel selects LB; TextHelper.concat then receives the weight text and that unit.
            if (isKg) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            weightText = TextHelper.concat(weightValue, registerWeight.getResources().getString(isKg ? R.string.devices_info_unit_item_wight_KG : R.string.devices_info_unit_item_wight_LB));
        }
        if ((dirtyFlags & 0x20L) != 0 && viewModel != null) {
            birthdayText = viewModel.getBirthdayText();
        }

        // On the first pass, where every bit is set, the getters run even when their flags are
        // false. Here each result becomes "" whenever its flag is false; for example, changed
        // false empties the birthday description.
        if ((dirtyFlags & 0xaL) != 0) {
            if (!hasAge) {
                birthdayText = "";
            }
            if (!hasWeight) {
                weightText = "";
            }
            if (!hasGender) {
                genderText = "";
            }
        }
        else {
            weightText = null;
            genderText = null;
            birthdayText = null;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.btnLogin, buttonString);
            TextViewBindingAdapter.setText(this.txtLoginTitle, titleString);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.registerBirthday.setItemDesc(birthdayText);
            this.registerSex.setItemDesc(genderText);
            this.registerWeight.setItemDesc(weightText);
        }
        // 0xc covers a height change or invalidateAll, so a viewModel change alone leaves the
        // height row as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            this.registerHeight.setItemDesc(height);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
