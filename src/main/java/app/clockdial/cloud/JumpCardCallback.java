package app.clockdial.cloud;

import com.hb.devices.bo.HealthTrainItemBean;
import com.hb.devices.bo.jump.JumpCardBean;

import java.util.List;

import app.callback.ResultCallback;

/**
 * Turns the latest jump-rope trainings, newest first, into the jump card's data: how many there
 * are and the newest one. With none, the item is an empty training, whose zero count the card
 * shows as "--".
 */
public class JumpCardCallback implements ResultCallback<List<HealthTrainItemBean>> {
    public final ResultCallback callback;

    public JumpCardCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(List<HealthTrainItemBean> trainings) {
        JumpCardBean card = new JumpCardBean();
        if (trainings != null && !trainings.isEmpty()) {
            card.trainTotalCount = trainings.size();
            card.itemBean = trainings.get(0);
        } else {
            card.itemBean = new HealthTrainItemBean();
        }
        callback.onResult(card);
    }
}
