/*
 * Concrete binding for item_custom_choose whose root view is itself the ListItemView.
 * setCustomChoose stores the bean, sets dirty bit 0x1, notifies observers of the property and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the lock, and if either bit is set it reads title, selected and iconId from a local copy of the
 * bean. It then derives icon size and spacing from whether iconId is non-zero and pushes all
 * values onto listItem.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hb.devices.bo.set.CustomChooseBean;
import com.brirenia.elsadex.settings.R;

import app.common.binding.ids.BindingVariables;

public class ItemCustomChooseBindingImpl extends ItemCustomChooseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view besides the root needs an id mapping; the root takes slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ItemCustomChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is enough, because the only bound view is the root itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemCustomChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[0]
        );
    // Clears the tag set on the root; setRootTag then stores this binding on it.
    this.listItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any earlier 0x1 bit is dropped; 0x2 alone still passes the
        // 0x3 test in executeBindings.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Routes the customChoose id through setCustomChoose so dirty marking and notification happen;
    // any other id returns false.
    if (BindingVariables.customChoose == variableId) {
      setCustomChoose((com.hb.devices.bo.set.CustomChooseBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCustomChoose(@Nullable CustomChooseBean ChooseBean) {
    // Stored before the flag is set, so a bind triggered by the flag sees the new bean.
    this.mCustomChoose = ChooseBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.customChoose);
    // Schedules executeBindings instead of running it now, so several setter calls before the next
    // frame produce one bind.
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
      // Copying and clearing under the lock means a setter call made while views are being updated
      // sets a fresh bit and triggers another bind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String customChooseTitle = null;
    boolean customChooseSelected = false;
    int customChooseIconId = 0;
    float listItemResourcesDimensionListItemViewSd35 = 0f;
    // A local copy keeps every value in this pass from the same bean, even if setCustomChoose
    // replaces the field meanwhile.
    com.hb.devices.bo.set.CustomChooseBean customChoose = mCustomChoose;
    boolean customChooseHasIcon = false;
    float listItemResourcesDimensionListItemViewSd5ListItemResourcesDimensionListItemViewSd0 = 0f;

    // 0x3 matches either the setter bit (0x1) or the invalidateAll bit (0x2); after invalidateAll
    // with no bean set, this path still runs.
    if ((dirtyFlags & 0x3L) != 0) {

        // read customChoose
        if (customChoose != null) {
          // read customChoose.title
          customChooseTitle = customChoose.title;
          // read customChoose.selected
          customChooseSelected = customChoose.selected;
          // read customChoose.iconId
          customChooseIconId = customChoose.iconId;
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(customChooseSelected) {
                  dirtyFlags |= 0x80L;
          }
          else {
                  dirtyFlags |= 0x40L;
          }
        }

        // read customChoose.iconId != 0
        customChooseHasIcon = (customChooseIconId) != (0);
        if((dirtyFlags & 0x3L) != 0) {
          if(customChooseHasIcon) {
                  dirtyFlags |= 0x8L;
                  dirtyFlags |= 0x20L;
          }
          else {
                  dirtyFlags |= 0x4L;
                  dirtyFlags |= 0x10L;
          }
        }

        // read listItem.getResources().getDimension(customChooseHasIcon ? R.dimen.sd_5 : R.dimen.sd_0)
        listItemResourcesDimensionListItemViewSd5ListItemResourcesDimensionListItemViewSd0 = (customChooseHasIcon) ? (listItem.getResources().getDimension(R.dimen.sd_5)) : (listItem.getResources().getDimension(R.dimen.sd_0));
        // read listItem.getResources().getDimension(customChooseHasIcon ? R.dimen.sd_35 : R.dimen.sd_0)
        listItemResourcesDimensionListItemViewSd35 = (customChooseHasIcon) ? (listItem.getResources().getDimension(R.dimen.sd_35)) : (listItem.getResources().getDimension(R.dimen.sd_0));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // setItemIcon receives the raw iconId even when it is 0; only the size and spacing change
      // with hasIcon.
      this.listItem.setItemName(customChooseTitle);
      this.listItem.setItemIcon(customChooseIconId);
      this.listItem.setItemIconHeight(listItemResourcesDimensionListItemViewSd35);
      this.listItem.setItemIconWidth(listItemResourcesDimensionListItemViewSd35);
      this.listItem.setItemSpace(listItemResourcesDimensionListItemViewSd5ListItemResourcesDimensionListItemViewSd0);
      // The selected flag drives setItemHasNext, so a selected bean shows the next state and a
      // null bean clears it.
      this.listItem.setItemHasNext(customChooseSelected);
    }
  }
  // dirty flag; 0x1L is set by setCustomChoose, 0x2L by invalidateAll
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
