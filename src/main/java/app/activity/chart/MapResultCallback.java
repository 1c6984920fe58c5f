/*
 * Routes map results to the activity tab fragment. onResult logs the map and, when it is not null,
 * updates the views with false as the flag; accept passes the map to updateViewsForMap even when
 * it is null.
 */
package app.activity.chart;

import java.util.Map;

import app.callback.TypedListener;
import app.common.util.LogUtils;

public class MapResultCallback implements TypedListener {
    public final ActivityDataFragment owner;

    public MapResultCallback(ActivityDataFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onResult(Object obj) {
        Map map = (Map) obj;
        LogUtils.logObject("【活动TAB】页 --- 结果onResult回调了----> ", map, true);
        if (map != null) {
            ActivityDataFragment.updateViewsFor(this.owner, map, false);
        }
    }

    @Override
    public void accept(Object obj) {
        Map map = (Map) obj;
        ActivityDataFragment.updateViewsForMap(this.owner, map);
    }
}
