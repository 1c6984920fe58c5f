/*
 * Pair listener for StepsDetailDayFragment that ignores every value it receives.
 */
package app.activity.chart;

import app.callback.PairListener;

/**
 * 空操作回调
 */
public class NoOpResultCallback implements PairListener {
    public NoOpResultCallback(StepsDetailDayFragment fragment) {
    }

    @Override
    public void accept(int i, String s) {

    }
}
