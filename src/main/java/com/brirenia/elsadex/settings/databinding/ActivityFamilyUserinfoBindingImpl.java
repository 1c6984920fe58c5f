/*
 * Concrete binding for activity_family_userinfo. It locates seven views with mapBindings and
 * passes six of them up to the parent, keeping slot 0 as the root ScrollView. It writes the view
 * model's nick name into the userName row. State changes travel through a long bit mask:
 * invalidateAll sets 0x10 and setViewModel ORs in 0x8, each followed by a rebind request.
 * executeBindings then reads and clears the mask and refreshes userName when either bit is
 * present. The other three variables are only stored.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.viewmodel.UserInfoViewModel;

import app.common.binding.ids.BindingVariables;

public class ActivityFamilyUserinfoBindingImpl extends ActivityFamilyUserinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // No id entry exists for user_name, yet the constructor takes it from slot 1, so
        // mapBindings must find that view some other way. Slots 2 to 6 come from this table.
        sViewsWithIds.put(R.id.user_sex, 2);
        sViewsWithIds.put(R.id.user_birthday, 3);
        sViewsWithIds.put(R.id.user_height, 4);
        sViewsWithIds.put(R.id.user_weight, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityFamilyUserinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root, userName in slot 1 and the five ids mapped here to slots 2 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyUserinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parent's parameter order: btn_next (6) comes first, then
        // birthday (3), height (4), name (1), sex (2) and weight (5). A new view must be placed by
        // parameter, not by slot.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[3]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[4]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[1]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[2]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // userName is the one row that executeBindings writes to, and its tag is cleared here as
        // the root's is.
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; it falls inside the 0x18 mask, so the next pass
                // reloads the nick name even when no model was set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, so this reports true even before invalidateAll sets
            // 0x10.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false. A value of the wrong type for a known id throws
        // ClassCastException at the matching cast.
        boolean variableSet = true;
        if (BindingVariables.weightEnable == variableId) {
            setWeightEnable((Boolean) variable);
        }
        else if (BindingVariables.supportStride == variableId) {
            setSupportStride((Boolean) variable);
        }
        else if (BindingVariables.height == variableId) {
            setHeight((String) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeightEnable(@Nullable Boolean WeightEnable) {
        // Only stores the value: it sets no dirty bit and requests no rebind, so the bound views
        // do not change when it is called.
        this.mWeightEnable = WeightEnable;
    }
    @Override
    public void setSupportStride(@Nullable Boolean SupportStride) {
        this.mSupportStride = SupportStride;
    }
    @Override
    public void setHeight(@Nullable String Height) {
        this.mHeight = Height;
    }
    @Override
    public void setViewModel(@Nullable UserInfoViewModel Bean) {
        // The field is written before the flag is set, so the pass that the flag starts reads the
        // new model.
        this.mViewModel = Bean;
        synchronized(this) {
            // 0x8 is the view-model bit. If only setViewModel has run, the mask is 0x8, 0x8 & 0x18
            // is non-zero, and userName is refreshed.
            mDirtyFlags |= 0x8L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed inside the lock, so a setter that runs during the pass
            // sets fresh bits and starts another pass instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNickName = null;
        com.brirenia.elsadex.settings.viewmodel.UserInfoViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x18L) != 0) {



                // With a null model, viewModelNickName stays null, and null is what gets passed to
                // setItemDesc.
                if (viewModel != null) {
                    // read viewModel.nickName
                    viewModelNickName = viewModel.getNickName();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.userName.setItemDesc(viewModelNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
