package app.home.cards;

import com.hb.devices.bo.HealthTrainBean;

import app.callback.ResultCallback;

/**
 * Stores the fetched training bean on the adapter that owns this view holder.
 */
public class HealthTrainCallback implements ResultCallback {
    public final JumpCardAdapter.JumpCardViewHolder owner;

    public HealthTrainCallback(JumpCardAdapter.JumpCardViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object object) {
        owner.outer.trainBean = (HealthTrainBean) object;
    }
}
