/*
 * Gives typed access to five views of the activity_medal_grade layout and offers static ways to
 * inflate or bind it. Every inflate path ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_medal_grade. Every bind path ends in ViewDataBinding.bind with the same
 * layout. The concrete binding the library returns fills the final view fields once, in its
 * constructor. The methods without a component argument read DataBindingUtil.getDefaultComponent()
 * and pass it to the variants that take one.
 */
package com.brirenia.elsadex.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.medal.R;
import com.brirenia.elsadex.medal.utils.MedalCircleView;

public abstract class ActivityMedalGradeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final MedalCircleView medalCircleView;

  @NonNull
  public final RecyclerView medalGradeList;

  @NonNull
  public final NestedScrollView medalNest;

  @NonNull
  public final TextView txtNotice;

  /**
   * Stores the views found in the layout. _localFieldCount goes to ViewDataBinding and sets how
   * many observable fields the binding can track.
   */
  public ActivityMedalGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLevel, MedalCircleView medalCircleView, RecyclerView medalGradeList,
      NestedScrollView medalNest, TextView txtNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLevel = imgLevel;
    this.medalCircleView = medalCircleView;
    this.medalGradeList = medalGradeList;
    this.medalNest = medalNest;
    this.txtNotice = txtNotice;
  }

  /**
   * Inflates with no parent and attachToRoot false. The view is therefore detached and gets no
   * layout params from a parent, so the caller must add getRoot() itself.
   */
  @NonNull
  public static ActivityMedalGradeBinding inflateViewDefault(@NonNull LayoutInflater inflater) {
      return inflateDetachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. When attachToRoot is true the inflated view is added to root; otherwise root
   * only supplies layout params.
   */
  @NonNull
  public static ActivityMedalGradeBinding inflateViewInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalGradeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is needed because inflateInternal is declared to return the ViewDataBinding
    // supertype.
    return (ActivityMedalGradeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_medal_grade, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from activity_medal_grade instead of inflating a new
   * one.
   */
  public static ActivityMedalGradeBinding bindView(@NonNull View view) {
      return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalGradeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMedalGradeBinding)ViewDataBinding.bind(component, view, R.layout.activity_medal_grade);
  }

  @Deprecated
  @NonNull
  public static ActivityMedalGradeBinding inflateDetachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as inflateViewWithComponent with a null parent and no attaching.
    return (ActivityMedalGradeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_medal_grade, null, false, component);
  }
}
