package app.activity.chart;

import app.util.AppUtils;
import j.n.c.a.v.e.OnOptionsSelectChangeListener;

/**
 * Only logs the picker indices as they change. The HourlyActivityDayFragment argument is not
 * stored.
 */
public class StepsOptionsChangeLogger implements OnOptionsSelectChangeListener {

    public StepsOptionsChangeLogger(HourlyActivityDayFragment fragment) {
    }

    @Override // j.n.c.a.v.e.OnOptionsSelectChangeListener
    public void onOptionsSelectChanged(int options1, int option2, int options3) {
        AppUtils.appendAndLog(AppUtils.buildMessage("onOptionsSelectChanged options1=", options1, ";options2=", option2, ";options3="), options3, false);
    }
}
