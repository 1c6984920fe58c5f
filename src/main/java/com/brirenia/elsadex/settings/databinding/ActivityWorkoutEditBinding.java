/*
 * Holds typed references to the six views of R.layout.activity_workout_edit: a NestedScrollView
 * root, two RecyclerViews, a notice TextView, a LinearLayout and a ListItemView. The bind methods
 * wrap an existing tree and the inflate methods build a new one. Both go through ViewDataBinding,
 * which creates the concrete binding that passes the found views to the constructor. The fields
 * are final and set only there. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class ActivityWorkoutEditBinding extends ViewDataBinding {

    @NonNull
    public final ListItemView itemAll;
    @NonNull
    public final LinearLayout layoutAllWorkout;
    @NonNull
    public final RecyclerView favoriteList;
    @NonNull
    public final RecyclerView insideList;
    /**
     * Root of the layout; the concrete binding passes index 0 of its mapped views here.
     */
    @NonNull
    public final NestedScrollView scrollRoot;
    @NonNull
    public final TextView noticeText;

    /**
     * Parameters are sorted by name, not in field order, so rcyFavorite fills favoriteList,
     * rcyInside fills insideList, rootView fills scrollRoot and txtNotice fills noticeText.
     */
    public ActivityWorkoutEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListItemView itemAll, LinearLayout layoutAllWorkout, RecyclerView rcyFavorite
        , RecyclerView rcyInside, NestedScrollView rootView, TextView txtNotice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAll = itemAll;
        this.layoutAllWorkout = layoutAllWorkout;
        this.favoriteList = rcyFavorite;
        this.insideList = rcyInside;
        this.scrollRoot = rootView;
        this.noticeText = txtNotice;
    }

    public static ActivityWorkoutEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind, which is chosen by the layout id; the component
     * may be null.
     */
    @Deprecated
    public static ActivityWorkoutEditBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityWorkoutEditBinding)bind(component, view, R.layout.activity_workout_edit);
    }

    /**
     * Inflates with no parent and no attaching, through the deprecated component overload.
     */
    @NonNull
    public static ActivityWorkoutEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the new tree to root; false keeps it detached while still using root
     * for layout parameters.
     */
    @NonNull
    public static ActivityWorkoutEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here or in the next method, and both call inflateInternal with
     * this layout id.
     */
    @Deprecated
    @NonNull
    public static ActivityWorkoutEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityWorkoutEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_workout_edit, root, attachToRoot, component);
    }

    /**
     * Passing a null parent means the root view's own layout attributes have no parent to build
     * layout parameters from.
     */
    @Deprecated
    @NonNull
    public static ActivityWorkoutEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityWorkoutEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_workout_edit, null, false, component);
    }
}
