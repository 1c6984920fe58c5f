/*
 * Handles each picker scroll by building a message from the first two option indexes. That message
 * is passed with options3 to AppUtils.setBoolFlag, and the selection itself is untouched.
 */
package app.activity.chart;

import app.picker.listener.OnOptionsChangeListener;

import app.util.AppUtils;

public class OptionsChangeLogger implements OnOptionsChangeListener {
    public OptionsChangeLogger(ExerciseDayFragment exerciseDayFragment) {
    }

    @Override
    public void onOptionsChanged(int options1, int options2, int options3) {
        AppUtils.setBoolFlag(AppUtils.buildMixed("onOptionsSelectChanged options1=", options1, ";options2=", options2, ";options3="), options3, false);
    }
}
