/*
 * Declares the abstract binding for a list item layout with one custom ListItemView and one
 * TextView, both stored as final fields by the constructor.
 */
package app.devices.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 数据绑定-列表项
 */
public abstract class ListItemBinding extends ViewDataBinding {


    // views
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView itemView;
    @NonNull
    public final TextView summaryText;

    /**
     * Arguments are kept in the order given; the subclass passing them decides which views they
     * are.
     */
    public ListItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , com.brirenia.elsadex.settings.customview.ListItemView itemView
            , TextView summaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itemView = itemView;
        this.summaryText = summaryText;
    }
}
