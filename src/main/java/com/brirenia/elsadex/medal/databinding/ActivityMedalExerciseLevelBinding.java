package com.brirenia.elsadex.medal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_medal_exercise_level: the card being edited, the same card as it will be shared, and the share
 * button.
 */
public abstract class ActivityMedalExerciseLevelBinding extends ViewDataBinding {
    public final ActivityMedalExerciseShareBinding editCard;
    public final ActivityMedalExerciseShareBinding previewCard;
    public final TextView medalShareBtn;

    public ActivityMedalExerciseLevelBinding(Object bindingComponent, View root, int localFieldCount,
            ActivityMedalExerciseShareBinding editCard,
            ActivityMedalExerciseShareBinding previewCard,
            TextView medalShareBtn) {
        super(bindingComponent, root, localFieldCount);
        this.editCard = editCard;
        this.previewCard = previewCard;
        this.medalShareBtn = medalShareBtn;
    }
}
