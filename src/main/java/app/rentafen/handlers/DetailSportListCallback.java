/*
 * Fills the speed list on the training detail screen from a loaded list of rows, or hides that
 * list when the result is empty. The sport type of the activity's current training picks a flag
 * passed to SpeedChartAdapter, and the new adapter is stored on the activity as presenter before
 * being attached with a vertical LinearLayoutManager.
 */
package app.rentafen.handlers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirenia.elsadex.rentafen.activity.TrainingDetailActivity;

import java.util.List;

import app.bluetooth.prompt.CommonUtil;
import app.core.feature.rentafen.adapter.SpeedChartAdapter;
import app.callback.ResultCallback;

public class DetailSportListCallback implements ResultCallback<List> {

    public final TrainingDetailActivity holder;

    public DetailSportListCallback(final TrainingDetailActivity holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(List result) {
        List list = result;
        if (!CommonUtil.isEmptyList(list)) {

                int sportType = this.holder.trainItem.sportType;
                boolean isJumpWorkout = false;
                // Sport types 5 and 501 count as jump workouts, and the adapter receives the
                // inverse: false for those two types, true for every other type.
                if (sportType == 5 || sportType == 501) {
                    isJumpWorkout = true;
                }
                this.holder.presenter = new SpeedChartAdapter(this.holder, list, !isJumpWorkout);
                this.holder.trainingDetailBinding.speedList.setAdapter(this.holder.presenter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.holder);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                this.holder.trainingDetailBinding.speedList.setLayoutManager(layoutManager);
        } else {
            this.holder.trainingDetailBinding.speedList.setVisibility(View.GONE);
        }
    }

}
