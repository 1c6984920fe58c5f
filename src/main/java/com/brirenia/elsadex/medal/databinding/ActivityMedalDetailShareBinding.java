package com.brirenia.elsadex.medal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_medal_detail_share: the card being edited, the same card as it will be shared, and the share
 * button.
 */
public abstract class ActivityMedalDetailShareBinding extends ViewDataBinding {
    public final ActivityMedalDetailBinding editCard;
    public final ActivityMedalDetailBinding previewCard;
    public final TextView medalShareBtn;

    public ActivityMedalDetailShareBinding(Object bindingComponent, View root, int localFieldCount,
            ActivityMedalDetailBinding editCard,
            ActivityMedalDetailBinding previewCard,
            TextView medalShareBtn) {
        super(bindingComponent, root, localFieldCount);
        this.editCard = editCard;
        this.previewCard = previewCard;
        this.medalShareBtn = medalShareBtn;
    }
}
