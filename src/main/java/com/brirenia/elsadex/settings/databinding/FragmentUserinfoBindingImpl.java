/*
 * Concrete binding for fragment_userinfo that looks up its 22 views once and holds the ten
 * bindable values without writing any of them into a view. The public constructor calls
 * mapBindings with a table from view ids to array slots, then hands the slots to the parent
 * constructor in the order it expects. Values arrive through the typed setters or through
 * setVariable, which maps a BindingVariables id to the matching setter; every setter only stores
 * its field. mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings under
 * the object's lock, and executeBindings only clears it.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hb.devices.bo.DeviceBaseInfo;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.settings.R;

import app.common.binding.ids.BindingVariables;

public class FragmentUserinfoBindingImpl extends FragmentUserinfoBinding {
  /**
   * No included layouts, so mapBindings has no nested bindings to build.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id in the layout to its slot in the bindings array; slots 1 to 21 are filled
   * this way and slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Filled once when the class loads; each slot number must match the index read in the private
    // constructor, e.g. R.id.btn_login goes to slot 20, which is cast to Button and passed as
    // btnLogin.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_userinfo_tittle, 1);
    sViewsWithIds.put(R.id.txt_title, 2);
    sViewsWithIds.put(R.id.user_login_status, 3);
    sViewsWithIds.put(R.id.user_name, 4);
    sViewsWithIds.put(R.id.user_family, 5);
    sViewsWithIds.put(R.id.layout_setting, 6);
    sViewsWithIds.put(R.id.app_setting, 7);
    sViewsWithIds.put(R.id.speech, 8);
    sViewsWithIds.put(R.id.background_process, 9);
    sViewsWithIds.put(R.id.author_data, 10);
    sViewsWithIds.put(R.id.feedback_help, 11);
    sViewsWithIds.put(R.id.app_about, 12);
    sViewsWithIds.put(R.id.clear_cache, 13);
    sViewsWithIds.put(R.id.layout_help, 14);
    sViewsWithIds.put(R.id.txt_office, 15);
    sViewsWithIds.put(R.id.txt_help, 16);
    sViewsWithIds.put(R.id.txt_feebback, 17);
    sViewsWithIds.put(R.id.layout_target, 18);
    sViewsWithIds.put(R.id.item_target, 19);
    sViewsWithIds.put(R.id.btn_login, 20);
    sViewsWithIds.put(R.id.txt_company_url, 21);
  }

  /**
   * The root ConstraintLayout, read from slot 0; kept only so its tag can be cleared.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it; accessed
   * only inside synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public FragmentUserinfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 is the size of the bindings array: the root plus the 21 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private FragmentUserinfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means nothing is observed, which is why onFieldChange has no cases. Each
    // slot is cast to its parameter's view type, so a layout change that alters a view's type
    // throws ClassCastException here.
    super(bindingComponent, root, 0
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[12]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[7]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[10]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[9]
        , (android.widget.Button) bindings[20]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[13]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[11]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[19]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[8]
        , (android.widget.TextView) bindings[21]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[17]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[16]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[15]
        , (android.widget.TextView) bindings[2]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root view now that the array is built.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so a later lookup of that view's binding returns this
    // instance.
    setRootTag(root);
    // Marks work as pending and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing any earlier bits; any non-zero value makes
      // hasPendingBindings report true.
      mDirtyFlags = 1024;
    };
    // Called after the lock is released.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // After invalidateAll this stays true until executeBindings resets the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stays true unless the id is unknown, so callers can tell whether the variable belongs to
    // this layout.
    boolean variableSet = true;
    if (BindingVariables.weight == variableId) {
      // The cast throws ClassCastException for a value of the wrong type; null passes any cast and
      // is stored as null.
      setWeight((com.hb.devices.bo.DeviceBaseInfo) variable);
    }
    else if (BindingVariables.device == variableId) {
      setDevice((com.hb.devices.bo.DeviceBaseInfo) variable);
    }
    else if (BindingVariables.connectHighlight == variableId) {
      setConnectHighlight((java.lang.Boolean) variable);
    }
    else if (BindingVariables.weightStatusContent == variableId) {
      setWeightStatusContent((java.lang.String) variable);
    }
    else if (BindingVariables.weightConnected == variableId) {
      setWeightConnected((java.lang.Boolean) variable);
    }
    else if (BindingVariables.account == variableId) {
      setAccount((com.brirenia.common.net.request.AccountBean) variable);
    }
    else if (BindingVariables.isConnected == variableId) {
      setIsConnected((java.lang.Boolean) variable);
    }
    else if (BindingVariables.isBind == variableId) {
      setIsBind((java.lang.Boolean) variable);
    }
    else if (BindingVariables.connectWeightHighlight == variableId) {
      setConnectWeightHighlight((java.lang.Boolean) variable);
    }
    else if (BindingVariables.statusContent == variableId) {
      setStatusContent((java.lang.String) variable);
    }
    else {
      // Unknown ids store nothing and are reported with false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsBind(@Nullable Boolean IsBind) {
    // Only stores the value; no dirty bit is set and no rebind is requested.
    this.mIsBind = IsBind;
  }

  @Override
  public void setIsConnected(@Nullable Boolean IsConnected) {
    this.mIsConnected = IsConnected;
  }

  @Override
  public void setWeightConnected(@Nullable Boolean IsWeightConnected) {
    this.mWeightConnected = IsWeightConnected;
  }

  @Override
  public void setStatusContent(@Nullable String StatusContent) {
    this.mStatusContent = StatusContent;
  }

  @Override
  public void setWeight(@Nullable DeviceBaseInfo Weight) {
    this.mWeight = Weight;
  }

  @Override
  public void setWeightStatusContent(@Nullable String WeightStatusContent) {
    this.mWeightStatusContent = WeightStatusContent;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flags; no bound value is read or written into a view during this pass.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setAccount(@Nullable AccountBean Account) {
    // Stores the reference as given, so getAccount returns the same object.
    this.mAccount = Account;
  }

  @Override
  public void setConnectHighlight(@Nullable Boolean ConnectHighlight) {
    this.mConnectHighlight = ConnectHighlight;
  }

  @Override
  public void setConnectWeightHighlight(@Nullable Boolean ConnectWeightHighlight) {
    this.mConnectWeightHighlight = ConnectWeightHighlight;
  }

  @Override
  public void setDevice(@Nullable DeviceBaseInfo Device) {
    this.mDevice = Device;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since the local field count is 0 and nothing is observed.
    return false;
  }
}
