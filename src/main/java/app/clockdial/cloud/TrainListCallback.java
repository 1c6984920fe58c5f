package app.clockdial.cloud;

import com.hb.devices.bo.HealthTrainBean;

import java.util.ArrayList;
import java.util.List;

import app.callback.IndexedCallback;
import app.callback.ResultCallback;

/**
 * Hands a page of the training list to a card, which needs the trainings only: not the month rows
 * that head them in the list, nor the total count.
 */
public class TrainListCallback implements IndexedCallback {
    public final ResultCallback card;

    public TrainListCallback(ResultCallback card) {
        this.card = card;
    }

    @Override
    public void accept(int totalCount, Object rows) {
        List<HealthTrainBean> trainings = new ArrayList<>();
        for (HealthTrainBean row : (List<HealthTrainBean>) rows) {
            if (row.dataType == HealthTrainBean.HEALTHTRAIN_TYPE_DATA) {
                trainings.add(row);
            }
        }
        card.onResult(trainings);
    }
}
