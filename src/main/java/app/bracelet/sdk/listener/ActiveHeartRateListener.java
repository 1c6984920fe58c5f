package app.bracelet.sdk.listener;

import java.util.ArrayList;

import health.device.sdk.model.OxygenRecord;

/**
 * Heart rate readings the band measured on request.
 */
public interface ActiveHeartRateListener {
    void onActiveHeartRate(ArrayList<OxygenRecord> heartRateInfo);
}
