package com.brirenia.elsadex.rentafen.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_jump_heart_intro: the list of heart-rate devices, the buy link and the instructions link.
 */
public abstract class ActivityJumpHeartIntroBinding extends ViewDataBinding {
    public final RelativeLayout buyDeviceView;
    public final RecyclerView recyclerView;
    public final TextView instructionsView;

    public ActivityJumpHeartIntroBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout buyDeviceView,
            RecyclerView recyclerView,
            TextView instructionsView) {
        super(bindingComponent, root, localFieldCount);
        this.buyDeviceView = buyDeviceView;
        this.recyclerView = recyclerView;
        this.instructionsView = instructionsView;
    }
}
