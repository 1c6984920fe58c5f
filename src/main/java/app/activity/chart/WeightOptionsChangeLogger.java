package app.activity.chart;

import app.util.AppUtils;
import j.n.c.a.v.e.OnOptionsSelectChangeListener;

/**
 * Only logs the three picker indices on each change. The fragment argument is ignored.
 */
public class WeightOptionsChangeLogger implements OnOptionsSelectChangeListener {

    public WeightOptionsChangeLogger(DynamicConsumptionDayFragment fragment) {
    }

    @Override
    public void onOptionsSelectChanged(int options1, int option2, int options3) {
        AppUtils.appendAndLog(AppUtils.buildMessage("onOptionsSelectChanged options1=", options1, ";options2=", option2, ";options3="), options3, false);
    }
}
