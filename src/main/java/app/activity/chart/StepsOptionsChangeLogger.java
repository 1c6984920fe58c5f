/*
 * Logs each picker scroll change: AppUtils builds a message from the three option indices, and
 * that message is then written to the log.
 */
package app.activity.chart;

import app.util.AppUtils;
import app.picker.listener.OnOptionsChangeListener;

public class StepsOptionsChangeLogger implements OnOptionsChangeListener {

    public StepsOptionsChangeLogger(HourlyActivityDayFragment fragment) {
    }

    @Override
    public void onOptionsChanged(int options1, int option2, int options3) {
        AppUtils.appendAndLog(AppUtils.buildMessage("onOptionsSelectChanged options1=", options1, ";options2=", option2, ";options3="), options3, false);
    }
}
