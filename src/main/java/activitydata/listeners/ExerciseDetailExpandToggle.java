/*
 * Collapses or expands the exercise description on each click. The title label's current text is
 * the only record of which state it is in: while the label shows the collapse string, the tip is
 * visible.
 */
package activitydata.listeners;

import android.view.View;

import app.bluetooth.prompt.ThrottledClickListener;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.ExerciseDetailActivity;

public class ExerciseDetailExpandToggle extends ThrottledClickListener {

    public final ExerciseDetailActivity activity;

    public ExerciseDetailExpandToggle(ExerciseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        // The text is matched against the localized collapse string, so the label must only ever
        // be set from these two resources or the toggle stops switching back. For example, a label
        // showing the collapse text takes this branch: it switches to the know-more text and hides
        // the tip.
        if (activity.exerciseDetailBinding.descTitle.getText().toString().equals(activity.getString(R.string.pack_up))) {
            activity.exerciseDetailBinding.descTitle.setText(activity.getString(R.string.know_more));
            activity.exerciseDetailBinding.descTip.setVisibility(View.GONE);
        } else { //展开
            activity.exerciseDetailBinding.descTitle.setText(activity.getString(R.string.pack_up));
            activity.exerciseDetailBinding.descTip.setVisibility(View.VISIBLE);
        }
    }

}
