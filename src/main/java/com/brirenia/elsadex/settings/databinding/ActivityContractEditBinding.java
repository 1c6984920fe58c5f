/*
 * Declares the contract editing screen's single exposed view, a RecyclerView, as a public final
 * field that the subclass sets once. Static factories inflate R.layout.activity_contract_edit or
 * bind a view already inflated from it. The variants without a component pass DataBindingUtil's
 * default component to the variants that take one, which call into ViewDataBinding.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.settings.R;

public abstract class ActivityContractEditBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView contractList;

  /**
   * Only the list is exposed; the subclass holds the root LinearLayout privately, and it is
   * reached through getRoot.
   */
  public ActivityContractEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcyContract) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contractList = rcyContract;
  }

  @NonNull
  public static ActivityContractEditBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContractEditBinding inflateViewWithoutRoot(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root's layout_ attributes are not applied, and
    // the caller attaches the returned view.
    return ViewDataBinding.<ActivityContractEditBinding>inflateInternal(inflater, R.layout.activity_contract_edit, null, false, component);
  }

  @NonNull
  public static ActivityContractEditBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies the layout
    // parameters.
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContractEditBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContractEditBinding>inflateInternal(inflater, R.layout.activity_contract_edit, root, attachToRoot, component);
  }

  public static ActivityContractEditBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContractEditBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_contract_edit.
    return (ActivityContractEditBinding)bind(component, view, R.layout.activity_contract_edit);
  }
}
