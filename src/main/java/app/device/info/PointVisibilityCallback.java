/*
 * Applies a Boolean result to the fragment's extra item: it sets whether the dot is shown and
 * gives the dot the point_red_bg drawable.
 */
package app.device.info;

import com.brirenia.elsadex.settings.R;

import app.callback.ResultCallback;

public class PointVisibilityCallback implements ResultCallback {

    public final DeviceInfoFragment fragment;

    public PointVisibilityCallback(DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a Boolean; a null is passed on to setItemShowPoint as is.
        Boolean isVisibility = (Boolean) result;
        fragment.extraItem.setItemShowPoint(isVisibility);
        fragment.extraItem.setItemShowPointColor(R.drawable.point_red_bg);
    }
}
