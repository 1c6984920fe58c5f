package com.brirenia.elsadex.settings.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout layout_item_recycle: one group of workout cards: its title and its list.
 */
public abstract class LayoutItemRecycleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TextView notice;
    @NonNull
    public final RecyclerView workoutList;

    protected LayoutItemRecycleBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutContent, TextView notice, RecyclerView workoutList) {
        super(bindingComponent, root, localFieldCount);
        this.layoutContent = layoutContent;
        this.notice = notice;
        this.workoutList = workoutList;
    }
}
