/*
 * Holds final, typed references to six views of the item_achievement layout (two ImageViews, a
 * ConstraintLayout and three TextViews) and gives static factories that inflate or bind that
 * layout. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_achievement. The overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public abstract class ItemAchievementBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgLevel;
    @NonNull
    public final ImageView imgNext;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final TextView txtCount;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtTitle;

    /**
     * Three parameters are TextViews and two are ImageViews, so the argument order alone decides
     * which view lands in which field. Each reference is final and fixed at construction.
     * localFieldCount sizes ViewDataBinding's observable-field tracking.
     */
    public ItemAchievementBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgLevel, ImageView imgNext, ConstraintLayout layoutContent, TextView txtCount, TextView txtTime, TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.imgLevel = imgLevel;
        this.imgNext = imgNext;
        this.layoutContent = layoutContent;
        this.txtCount = txtCount;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root is unattached and gets no
     * parent layout params.
     */
    @NonNull
    public static ItemAchievementBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAchievementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // component may be null; it is passed through unchanged.
        return (ItemAchievementBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_achievement, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_achievement rather than creating one.
     */
    public static ItemAchievementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAchievementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // viewGroup supplies layout params for the root and becomes its parent only when
        // attachToRoot is true.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAchievementBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library check the view and choose the binding class to build.
        return (ItemAchievementBinding) ViewDataBinding.bind(component, view, R.layout.item_achievement);
    }

    @Deprecated
    @NonNull
    public static ItemAchievementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (ItemAchievementBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_achievement, viewGroup, attachToRoot, component);
    }
}
