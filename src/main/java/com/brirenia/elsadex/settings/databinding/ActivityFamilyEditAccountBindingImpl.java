/*
 * Looks up 14 views plus the root ScrollView and passes them to the abstract parent. It dispatches
 * variable ids to their setters and, on rebind, copies the user's nickname into the userName
 * item's description. Only setUserInfo marks the binding dirty and requests a rebind; the other
 * three setters just store their value. executeBindings takes a snapshot of the flags and clears
 * them under a lock, then reads mUserInfo to decide what to write.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.viewmodel.UserInfoViewModel;

import app.common.binding.ids.BindingVariables;

public class ActivityFamilyEditAccountBindingImpl extends ActivityFamilyEditAccountBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 has no entry in this table; userName fills it, and its tag is cleared in the
    // constructor.
    sViewsWithIds.put(R.id.layout_content, 2);
    sViewsWithIds.put(R.id.user_sex, 3);
    sViewsWithIds.put(R.id.user_birthday, 4);
    sViewsWithIds.put(R.id.user_height, 5);
    sViewsWithIds.put(R.id.user_weight, 6);
    sViewsWithIds.put(R.id.tv_normal_activity_title, 7);
    sViewsWithIds.put(R.id.layout_switch, 8);
    sViewsWithIds.put(R.id.activity_status, 9);
    sViewsWithIds.put(R.id.health_status, 10);
    sViewsWithIds.put(R.id.tv_chaperone, 11);
    sViewsWithIds.put(R.id.layout_chaperone, 12);
    sViewsWithIds.put(R.id.chaperone_status, 13);
    sViewsWithIds.put(R.id.btn_next, 14);
  }

  @NonNull
  private final ScrollView mboundView0;

  public ActivityFamilyEditAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots: index 0 is the root, index 1 is userName, and 2 to 14 come from the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityFamilyEditAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Cast order follows the parent's parameters; for example, userName is slot 1 but only the
    // twelfth view argument.
    super(bindingComponent, root, 0
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[9]
        , (android.widget.Button) bindings[14]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[13]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[10]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[4]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[5]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[1]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[3]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[6]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // userName is the one view with a bound value, so its tag is cleared like the root's.
    this.userName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 alone falls inside the 0x18 mask, so a full invalidation rewrites the nickname.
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
    // Unknown ids return false. A value of the wrong type throws ClassCastException at the cast.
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
    else if (BindingVariables.userInfo == variableId) {
      setUserInfo((UserInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setUserInfo(@Nullable UserInfoViewModel Bean) {
    this.mUserInfo = Bean;
    synchronized(this) {
      // Sets the flag under the lock before notifying listeners and requesting a rebind, so the
      // next pass sees the change.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariables.userInfo);
    super.requestRebind();
  }

  @Override
  public void setHeight(@Nullable String Height) {
    // Stores the value only; no flag is set and no rebind is requested, and executeBindings does
    // not read it.
    this.mHeight = Height;
  }

  @Override
  public void setSupportStride(@Nullable Boolean SupportStride) {
    // Stores the value only, with no rebind.
    this.mSupportStride = SupportStride;
  }

  @Override
  public void setWeightEnable(@Nullable Boolean WeightEnable) {
    // Stores the value only, with no rebind.
    this.mWeightEnable = WeightEnable;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    String userInfoNickName = null;

    synchronized(this) {
      // Copying and clearing the flags under the lock means a setter called during this pass sets
      // a fresh flag for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserInfoViewModel userInfo = mUserInfo;
    // 0x18 is 0x8 plus 0x10. For example, after construction the flags are 0x10, and after
    // setUserInfo they are 0x8; either one passes this test, as does the initial all-ones value.
    if ((dirtyFlags & 0x18L) != 0) {
        // With a null model the nickname stays null, and null is still passed to setItemDesc.
        if (userInfo != null) {
          userInfoNickName = userInfo.getNickName();
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // The description is written whenever either flag is set, including when the nickname is
      // unchanged.
      this.userName.setItemDesc(userInfoNickName);
    }
  }

  // 0x8L: user info changed, 0x10L: full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
