/*
 * Implements the control-listener interface for the exercise detail screen and only holds a
 * reference to that activity.
 */
package activitydata.listeners;

import app.control.callback.ControlListener;
import com.brirenia.elsadex.activitydata.activity.ExerciseDetailActivity;

public class ExerciseDetailListener implements ControlListener {

    public final ExerciseDetailActivity activity;

    public ExerciseDetailListener(ExerciseDetailActivity activity) {
        this.activity = activity;
    }

}
