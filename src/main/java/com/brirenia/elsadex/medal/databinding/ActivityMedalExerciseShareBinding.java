package com.brirenia.elsadex.medal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.brirenia.control.customview.HbEditTextView;

/**
 * Views of activity_medal_exercise_share, the card of the exercise level to share: level picture, nick name, date and level text.
 */
public abstract class ActivityMedalExerciseShareBinding extends ViewDataBinding {
    public final ImageView imgLevel;
    public final HbEditTextView nickName;
    public final TextView txtDate;
    public final TextView txtLevel;
    public final LinearLayout shareView;

    public ActivityMedalExerciseShareBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imgLevel,
            HbEditTextView nickName,
            TextView txtDate,
            TextView txtLevel,
            LinearLayout shareView) {
        super(bindingComponent, root, localFieldCount);
        this.imgLevel = imgLevel;
        this.nickName = nickName;
        this.txtDate = txtDate;
        this.txtLevel = txtLevel;
        this.shareView = shareView;
    }
}
