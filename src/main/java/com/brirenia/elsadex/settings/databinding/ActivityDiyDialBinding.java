package com.brirenia.elsadex.settings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout activity_diy_dial: the DIY dial editor: preview, photos, backgrounds and complications.
 */
public abstract class ActivityDiyDialBinding extends ViewDataBinding {
    @NonNull
    public final ImageView viewPager;
    @NonNull
    public final TextView photoLabel;
    @NonNull
    public final RecyclerView photoRecycler;
    @NonNull
    public final RecyclerView backgroundRecycler;
    @NonNull
    public final RecyclerView complexRecycler;

    protected ActivityDiyDialBinding(Object bindingComponent, View root, int localFieldCount, ImageView viewPager, TextView photoLabel, RecyclerView photoRecycler, RecyclerView backgroundRecycler, RecyclerView complexRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.photoLabel = photoLabel;
        this.photoRecycler = photoRecycler;
        this.backgroundRecycler = backgroundRecycler;
        this.complexRecycler = complexRecycler;
    }
}
