package app.data.health.repository;

import com.hb.devices.bo.jump.JumpCardBean;

import java.util.Arrays;

import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.JumpCardCallback;
import app.device.sync2.ExcludedTrainingTypes;
import app.device.sync2.TrainingQueryByTypes;

/**
 * The data of the overview's rope-skipping card, as the live jump card loads it: the latest
 * rope-skipping trainings (3001, 3002, 3000; up to 10), their count and the newest one.
 */
public class HealthCardRepository {

    public static void loadJumpCard(ResultCallback<JumpCardBean> callback) {
        DeviceHelper.runTrainingQuery(new TrainingQueryByTypes(ExcludedTrainingTypes.getInstance(), Arrays.asList(3001, 3002, 3000), 10, new JumpCardCallback(callback)));
    }
}
