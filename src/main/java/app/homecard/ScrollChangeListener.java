/*
 * Updates the blur overlay and header alpha on every scroll change. It uses the same rule as
 * RefreshStateListener: blurView is visible only while contentLayout's screen Y is negative.
 */
package app.homecard;

import android.view.View;

import app.bluetooth.prompt.CommonUtil;
import com.brirenia.control.customview.smartrefresh.constant.RefreshState;

public class ScrollChangeListener implements View.OnScrollChangeListener {
    public final HealthCardFragment fragment;

    public ScrollChangeListener(HealthCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // While refreshing, scroll events are ignored and RefreshStateListener alone sets these
        // visuals.
        if (fragment.binding.refreshLayout.getState() == RefreshState.Refreshing)
            return;
        if (CommonUtil.viewScreenY(fragment.binding.contentLayout) >= 0) {
            fragment.binding.blurView.setVisibility(View.GONE);
        } else if (CommonUtil.viewScreenY(fragment.binding.contentLayout) < 0) {
            fragment.binding.blurView.setVisibility(View.VISIBLE);
        }
        HealthCardFragment.updateHeaderAlpha(fragment);
    }
}
