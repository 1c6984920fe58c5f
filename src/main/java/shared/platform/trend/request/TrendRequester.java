package shared.platform.trend.request;

import com.brirenia.datamining.trend.bean.TrendMainBean;

import java.util.List;

import app.callback.ResultCallback;
import core.app.data.trend.TrendProvider;

/**
 * Looks up one trend of the trend list by its type command.
 */
public class TrendRequester {

    /**
     * Reports the stored trend whose type has this command, or null when the list has none.
     */
    public static void requestTrend(final int command, final ResultCallback<TrendMainBean> callback) {
        TrendProvider.queryTrendList(false, new ResultCallback<List<TrendMainBean>>() {
            @Override
            public void onResult(List<TrendMainBean> trends) {
                TrendMainBean found = null;
                if (trends != null) {
                    for (TrendMainBean trend : trends) {
                        if (trend.trendType != null && trend.trendType.getCommand() == command) {
                            found = trend;
                            break;
                        }
                    }
                }
                if (callback != null) {
                    callback.onResult(found);
                }
            }
        });
    }
}
