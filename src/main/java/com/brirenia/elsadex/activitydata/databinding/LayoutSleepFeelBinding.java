/*
 * Holds typed references to the views of R.layout.layout_sleep_feel, including two containers,
 * three recycler lists and their labels. It also offers static factories that create an instance.
 * Each factory reaches inflateInternal or bind with that layout id and casts the result to this
 * type. The constructor copies the views, already looked up by a subclass, into public final
 * fields that never change.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.activitydata.R;

public abstract class LayoutSleepFeelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView sleepDiaryIcon;
    @NonNull
    public final ImageView sleepStatusFoldIcon;
    @NonNull
    public final ConstraintLayout layoutSleepFeel;
    @NonNull
    public final ConstraintLayout layoutSleepStatus;
    @NonNull
    public final RecyclerView sleepFeelRecycler;
    @NonNull
    public final RecyclerView sleepStatusRecycler;
    @NonNull
    public final RecyclerView sleepStatusBadRecycler;
    @NonNull
    public final TextView sleepDiaryText;
    @NonNull
    public final TextView sleepFeelTitle;
    @NonNull
    public final TextView sleepStatusTitle;

    /**
     * The order of the ten view parameters is the contract with subclasses. A swap between two
     * parameters of the same type would compile and silently point a field at the wrong view.
     */
    public LayoutSleepFeelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivSleepDiary
            , ImageView ivSleepStatusFold
            , ConstraintLayout layoutSleepFeel
            , ConstraintLayout layoutSleepStatus
            , RecyclerView rcySleepFeel
            , RecyclerView rcySleepStatus
            , RecyclerView rcySleepStatusBad
            , TextView txtSleepDiary
            , TextView txtSleepFeelTitle
            , TextView txtSleepStatusTitle
    ) {
        // Passes the count of observable fields to the base class before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.sleepDiaryIcon = ivSleepDiary;
        this.sleepStatusFoldIcon = ivSleepStatusFold;
        this.layoutSleepFeel = layoutSleepFeel;
        this.layoutSleepStatus = layoutSleepStatus;
        this.sleepFeelRecycler = rcySleepFeel;
        this.sleepStatusRecycler = rcySleepStatus;
        this.sleepStatusBadRecycler = rcySleepStatusBad;
        this.sleepDiaryText = txtSleepDiary;
        this.sleepFeelTitle = txtSleepFeelTitle;
        this.sleepStatusTitle = txtSleepStatusTitle;
    }

    /**
     * A shortcut that fills in the default component and inflates detached from any parent.
     */
    @NonNull
    public static LayoutSleepFeelBinding inflateView(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root view's layout params are not resolved against a
        // container.
        return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSleepFeelBinding inflateViewWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The parent and attach flag go through unchanged; with attachToRoot true the new tree
        // becomes a child of root.
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSleepFeelBinding bindView(@NonNull View view) {
        // Suits a view tree that was inflated elsewhere; no new views are created.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * These three component-taking factories are marked deprecated, while the plain factories
     * above still delegate to them.
     */
    @Deprecated
    @NonNull
    public static LayoutSleepFeelBinding inflateViewDetached(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // With a null parent and no attachment, the caller decides where the returned root view
        // goes.
        return (LayoutSleepFeelBinding)inflateInternal(inflater, R.layout.layout_sleep_feel, null,
                false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutSleepFeelBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // The same call as inflateViewDetached except that the parent and attach flag come from
        // the caller.
        return (LayoutSleepFeelBinding)inflateInternal(inflater, R.layout.layout_sleep_feel,
                root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutSleepFeelBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The layout id lets bind pick the binding class for the view; the cast then expects this
        // type.
        return (LayoutSleepFeelBinding)bind(component, view, R.layout.layout_sleep_feel);
    }
}
