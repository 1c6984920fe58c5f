/*
 * Binds a name and a switch flag to the one ListItemView that is the root of item_account2. Each
 * setter stores its value, sets one bit in mDirtyFlags, notifies listeners of that property and
 * asks for a rebind; executeBindings then writes only the changed values into the view. Bit 0x1
 * tracks the name, 0x2 the switch, and 0x4, set by invalidateAll, forces both.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.customview.ListItemView;

import app.common.binding.ids.BindingVariables;

public class ItemAccount2BindingImpl extends ItemAccount2Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ItemAccount2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // No view ids are mapped and the count is 1, so slot 0 holds the root, which is the
    // ListItemView itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemAccount2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ListItemView) bindings[0]
        );
    this.item.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4;
    };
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
    boolean variableSet = true;
    if (BindingVariables.name == variableId) {
      setName((java.lang.String) variable);
    }
    else if (BindingVariables.enableSwitch == variableId) {
      setEnableSwitch((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnableSwitch(@Nullable Boolean EnableSwitch) {
    this.mEnableSwitch = EnableSwitch;
    synchronized(this) {
      // ORs in the bit so a pending name change survives a switch change made before the next
      // pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.enableSwitch);
    super.requestRebind();
  }

  @Override
  public void setName(@Nullable String Name) {
    this.mName = Name;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.name);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
    switch (mLocalFieldId) {
    default: return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    String name = null;
    Boolean enableSwitch = null;
    boolean enableSwitchJavaLangBooleanFalse = false;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during this pass leaves its
      // bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        name = mName;
        enableSwitch = mEnableSwitch;
        // safeUnbox turns a null flag into false; e.g. after setEnableSwitch(null), the flags are
        // 0x2, 0x2&0x6 is non-zero, and the view gets false.
        if ((dirtyFlags & 0x6L) != 0) {
          // read safeUnbox(enableSwitch)
          enableSwitchJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(enableSwitch);
        }
    // 0x5 covers the name bit and the invalidate bit; e.g. if only setName ran, the flags are 0x1:
    // 0x1&0x5 is 1 so the name is written, while 0x1&0x6 is 0 so the switch is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      this.item.setItemName(name);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.item.setItemHasSwitch(enableSwitchJavaLangBooleanFalse);
    }
  }
}
