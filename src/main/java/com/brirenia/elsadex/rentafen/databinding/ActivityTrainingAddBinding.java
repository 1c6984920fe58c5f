package com.brirenia.elsadex.rentafen.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;
import com.brirenia.control.customview.DialogEditTextView;
import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * Views of activity_training_add, the form of a training entered by hand: type, duration, date, start time, distance, calories and the confirm button.
 */
public abstract class ActivityTrainingAddBinding extends ViewDataBinding {
    public final Button btnConfirm;
    public final DialogEditTextView edtCalorie;
    public final ListItemView trainingCalorie;
    public final ListItemView trainingDate;
    public final ListItemView trainingDistance;
    public final ListItemView trainingDuration;
    public final ListItemView trainingStartTime;
    public final ListItemView trainingType;

    public ActivityTrainingAddBinding(Object bindingComponent, View root, int localFieldCount,
            Button btnConfirm,
            DialogEditTextView edtCalorie,
            ListItemView trainingCalorie,
            ListItemView trainingDate,
            ListItemView trainingDistance,
            ListItemView trainingDuration,
            ListItemView trainingStartTime,
            ListItemView trainingType) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.edtCalorie = edtCalorie;
        this.trainingCalorie = trainingCalorie;
        this.trainingDate = trainingDate;
        this.trainingDistance = trainingDistance;
        this.trainingDuration = trainingDuration;
        this.trainingStartTime = trainingStartTime;
        this.trainingType = trainingType;
    }
}
