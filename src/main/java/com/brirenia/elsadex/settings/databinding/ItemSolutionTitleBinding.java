package com.brirenia.elsadex.settings.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout item_solution_title: a title line of the notification help.
 */
public abstract class ItemSolutionTitleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView title;

    protected ItemSolutionTitleBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout content, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.title = title;
    }
}
