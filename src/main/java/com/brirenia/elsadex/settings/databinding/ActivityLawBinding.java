/*
 * Gives typed access to thirteen views of the law screen: a button, three images, four linear
 * layouts, two ListItemView entries and three labels. Its static methods either inflate
 * activity_law or attach to a view already inflated from it. The constructor stores each view by
 * position under a field named differently from its parameter. Each inflate or bind call uses the
 * library's default component when none is passed. Unlike the other bindings here, this one
 * declares no bindable variables, so it only holds views.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class ActivityLawBinding extends ViewDataBinding {
  /**
   * Comes from the btnLogin parameter.
   */
  @NonNull
  public final HbButton loginButton;

  /**
   * squareImage, squareAgeImage and squareMessageImage come from imgSquare, imgSquareAge and
   * imgSquareMessage, in that order.
   */
  @NonNull
  public final ImageView squareImage;

  @NonNull
  public final ImageView squareAgeImage;

  @NonNull
  public final ImageView squareMessageImage;

  /**
   * Comes from the lawTopLayout parameter.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout agreeLayout;

  /**
   * messageTermLayout and useTermLayout come from layoutTermOfMessage and layoutTermOfUse, with
   * the word order of the names reversed.
   */
  @NonNull
  public final LinearLayout messageTermLayout;

  @NonNull
  public final LinearLayout useTermLayout;

  /**
   * privacyItem and termsOfUseItem come from the privacy and termsOfUse parameters.
   */
  @NonNull
  public final ListItemView privacyItem;

  @NonNull
  public final ListItemView termsOfUseItem;

  /**
   * ageText, agreeText and messageText come from txtAge, txtAgree and txtMessage.
   */
  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView messageText;

  /**
   * Arguments are assigned to fields strictly by position. The three ImageView parameters and the
   * four LinearLayout parameters share a type, so passing them in another order would still
   * compile and would swap views.
   */
  public ActivityLawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HbButton btnLogin, ImageView imgSquare, ImageView imgSquareAge, ImageView imgSquareMessage,
      LinearLayout lawTopLayout, LinearLayout layoutAgree, LinearLayout layoutTermOfMessage,
      LinearLayout layoutTermOfUse, ListItemView privacy, ListItemView termsOfUse, TextView txtAge,
      TextView txtAgree, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = btnLogin;
    this.squareImage = imgSquare;
    this.squareAgeImage = imgSquareAge;
    this.squareMessageImage = imgSquareMessage;
    this.topLayout = lawTopLayout;
    this.agreeLayout = layoutAgree;
    this.messageTermLayout = layoutTermOfMessage;
    this.useTermLayout = layoutTermOfUse;
    this.privacyItem = privacy;
    this.termsOfUseItem = termsOfUse;
    this.ageText = txtAge;
    this.agreeText = txtAgree;
    this.messageText = txtMessage;
  }

  @NonNull
  public static ActivityLawBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLawBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the component overload, with the default component filled in.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLawBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the inflated root is added to
    // it.
    return (ActivityLawBinding)ViewDataBinding.<ActivityLawBinding>inflateInternal(inflater, R.layout.activity_law, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLawBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attachment.
    return (ActivityLawBinding)ViewDataBinding.<ActivityLawBinding>inflateInternal(inflater, R.layout.activity_law, null, false, component);
  }

  public static ActivityLawBinding bindView(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLawBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from activity_law instead of inflating a new tree.
    return (ActivityLawBinding)bind(component, view, R.layout.activity_law);
  }
}
