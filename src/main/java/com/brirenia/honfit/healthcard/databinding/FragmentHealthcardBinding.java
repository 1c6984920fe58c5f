/*
 * Typed binding for the fragment_healthcard layout that exposes ten of its views as final fields,
 * among them the card RecyclerView, a SmartRefreshLayout, a NotifyManagerView and a BlurView.
 * FragmentHealthcardBindingImpl builds it: it maps the layout's views into an array and passes
 * them to the constructor in parameter order. The short bind and inflate overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones, which cast the
 * ViewDataBinding produced for this layout id.
 */
package com.brirenia.honfit.healthcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.control.customview.smartrefresh.SmartRefreshLayout;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.honfit.healthcard.notify.NotifyManagerView;

import eightbitlab.com.blurview.BlurView;

public abstract class FragmentHealthcardBinding extends ViewDataBinding {
  @NonNull
  public final BlurView layoutTitle;

  @NonNull
  public final LinearLayout llFgHealthContent;

  @NonNull
  public final FrameLayout mine;

  @NonNull
  public final NotifyManagerView notifyView;

  @NonNull
  public final RecyclerView rcyCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout swprlCard;

  @NonNull
  public final TextView txtHomeEdit;

  @NonNull
  public final TextView txtOverview;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameter order must match the casts in FragmentHealthcardBindingImpl; for example rcyCard
   * comes from bindings[5] and mine from bindings[0], the layout root.
   */
  public FragmentHealthcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView layoutTitle, LinearLayout llFgHealthContent, FrameLayout mine,
      NotifyManagerView notifyView, RecyclerView rcyCard, NestedScrollView scrollView,
      SmartRefreshLayout swprlCard, TextView txtHomeEdit, TextView txtOverview, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.llFgHealthContent = llFgHealthContent;
    this.mine = mine;
    this.notifyView = notifyView;
    this.rcyCard = rcyCard;
    this.scrollView = scrollView;
    this.swprlCard = swprlCard;
    this.txtHomeEdit = txtHomeEdit;
    this.txtOverview = txtOverview;
    this.txtTitle = txtTitle;
  }

  /**
   * Binds to a view inflated from fragment_healthcard without inflating it again.
   */
  public static FragmentHealthcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHealthcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot false the root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthcardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHealthcardBinding)ViewDataBinding.bind(component, view, R.layout.fragment_healthcard);
  }

  @Deprecated
  @NonNull
  public static FragmentHealthcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHealthcardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_healthcard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHealthcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHealthcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return (FragmentHealthcardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_healthcard, null, false, component);
  }
}
