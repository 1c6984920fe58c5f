package app.common.data.target;

import com.hb.devices.bo.query.HeartRateLevelBean;

import app.clockdial.cloud.DeviceSettingsFacade;

/**
 * The training targets that follow the user's age: the heart-rate zones of a moderate and a
 * vigorous workout.
 */
public class TrainTargetManager {

    private static TrainTargetManager instance;

    public HeartRateLevelBean levels;

    public static synchronized TrainTargetManager getInstance() {
        if (instance == null) {
            instance = new TrainTargetManager();
        }
        return instance;
    }

    /** Works the zones out again, after the age changed. */
    public void resetTrain() {
        levels = DeviceSettingsFacade.computeHeartRateLevels();
    }
}
