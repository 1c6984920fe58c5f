package com.brirenia.elsadex.settings.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout activity_diy_dial_complex: the complications of a DIY dial.
 */
public abstract class ActivityDiyDialComplexBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView viewPager;

    protected ActivityDiyDialComplexBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }
}
