package com.brirenia.elsadex.settings.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout item_label: one label chip.
 */
public abstract class ItemLabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    protected ItemLabelBinding(Object bindingComponent, View root, int localFieldCount, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }
}
