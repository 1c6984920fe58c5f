/*
 * Gives typed access to three views of the activity_family_invitation layout: an HbButton from
 * com.brirenia.control.customview and two TextViews. The constructor stores them once. Every
 * static bind and inflate overload routes to ViewDataBinding with this layout id and casts the
 * result to this type. DataBindingUtil's default component is used unless one is passed.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.settings.R;

public abstract class ActivityFamilyInvitationBinding extends ViewDataBinding {
  @NonNull
  public final HbButton btnNext;

  @NonNull
  public final TextView txtInvitation;

  @NonNull
  public final TextView txtNotice;

  /**
   * Parameters follow the alphabetical field order btnNext, txtInvitation, txtNotice. The Impl
   * fills them from slots 3, 2 and 1, in that order.
   */
  public ActivityFamilyInvitationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HbButton btnNext, TextView txtInvitation, TextView txtNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.txtInvitation = txtInvitation;
    this.txtNotice = txtNotice;
  }

  public static ActivityFamilyInvitationBinding bind(@NonNull View view) {
    // Uses the default component, so the view must already be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyInvitationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class built for the view, so the cast to this type matches.
    return (ActivityFamilyInvitationBinding)bind(component, view, R.layout.activity_family_invitation);
  }

  @NonNull
  public static ActivityFamilyInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the returned root is not added to root, which then only supplies
    // layout params.
    return (ActivityFamilyInvitationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_family_invitation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view gets no layout params from a parent.
    return (ActivityFamilyInvitationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_family_invitation, null, false, component);
  }
}
