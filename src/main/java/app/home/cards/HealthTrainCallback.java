/*
 * Stores the loaded health training data on the owning JumpCardAdapter's trainBean field,
 * replacing any earlier value.
 */
package app.home.cards;

import com.hb.devices.bo.HealthTrainBean;

import app.callback.ResultCallback;

public class HealthTrainCallback implements ResultCallback {
    public final JumpCardAdapter owner;

    public HealthTrainCallback(JumpCardAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object object) {
        owner.trainBean = (HealthTrainBean) object;
    }
}
