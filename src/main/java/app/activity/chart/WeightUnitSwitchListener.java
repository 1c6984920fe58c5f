/*
 * Logs each weight-scale unit switch, writing the sport type and the weight joined by "::" under a
 * fixed log tag.
 */
package app.activity.chart;

import app.callback.PairListener;
import app.log.Logger;

public class WeightUnitSwitchListener implements PairListener {

    public WeightUnitSwitchListener(ActivityDataFragment fragment) {
    }

    @Override
    public void accept(int sportType, String weight) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("体重秤切换单位++++");
        stringBuilder.append(sportType);
        stringBuilder.append("::");
        stringBuilder.append(weight);
        Logger.logInfoWithTag(" 体重秤", stringBuilder.toString(), false);
    }
}
