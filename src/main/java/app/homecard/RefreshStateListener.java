/*
 * Drives the health card's scroll-dependent visuals as the refresh header moves, is released and
 * finishes. Each callback shows blurView only when contentLayout's screen Y is negative. It then
 * lets HealthCardFragment.updateHeaderAlpha apply fragment.headerAlpha. overviewText is hidden on
 * release and shown again on finish.
 */
package app.homecard;

import android.view.View;

import app.bluetooth.prompt.CommonUtil;
import com.brirenia.control.customview.smartrefresh.constant.RefreshState;
import com.brirenia.control.customview.smartrefresh.listener.SimpleMultiListener;
import com.brirenia.control.customview.smartrefresh.api.RefreshHeader;

public class RefreshStateListener extends SimpleMultiListener {
    public final HealthCardFragment fragment;

    public RefreshStateListener(HealthCardFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onHeaderMoving(final RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        fragment.binding.refreshLayout.requestLayout();

        // Because of the offset check, a header resting at offset 0 can only hide the blur from
        // here, never show it.
        if (CommonUtil.viewScreenY(fragment.binding.contentLayout) >= 0) {
            fragment.binding.blurView.setVisibility(View.GONE);
        } else if (offset != 0 && CommonUtil.viewScreenY(fragment.binding.contentLayout) < 0) {
            fragment.binding.blurView.setVisibility(View.VISIBLE);
        }

        // headerAlpha follows the drag percent, capped at 1. A percent of 0.4 gives 0.4 and 1.3
        // gives 1. A negative percent leaves the 1 set on this line.
        fragment.headerAlpha = 1.0f;
        if (percent >= 1f) {
            fragment.headerAlpha = 1.f;
        } else if (percent >= 0f) {
            if (percent == 0) {
                fragment.binding.refreshLayout.requestLayout();
                // When the header returns to 0 during or after a refresh, the visuals are computed
                // again 50 ms later from the position at that time.
                // removeCallbacksAndMessages(null) clears every pending message on the fragment's
                // handler, so repeated zero callbacks leave only the latest recheck queued.
                if (fragment.binding.refreshLayout.getState() == RefreshState.RefreshFinish || fragment.binding.refreshLayout.getState() == RefreshState.Refreshing) {
                    fragment.handler.removeCallbacksAndMessages(null);
                    fragment.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (CommonUtil.viewScreenY(fragment.binding.contentLayout) >= 0) {
                                fragment.binding.blurView.setVisibility(View.GONE);
                            } else if (CommonUtil.viewScreenY(fragment.binding.contentLayout) < 0) {
                                fragment.binding.blurView.setVisibility(View.VISIBLE);
                            }
                            HealthCardFragment.updateHeaderAlpha(fragment);
                        }
                    }, 50);
                }
            }
            fragment.headerAlpha = percent;
        }
        HealthCardFragment.updateHeaderAlpha(fragment);
    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int height, int maxDragHeight) {
        fragment.binding.overviewText.setVisibility(View.GONE);
    }

    @Override
    public void onHeaderFinish(final RefreshHeader header, boolean success) {
        fragment.binding.refreshLayout.requestLayout();
        fragment.binding.overviewText.setVisibility(View.VISIBLE);

        if (CommonUtil.viewScreenY(fragment.binding.contentLayout) >= 0) {
            fragment.binding.blurView.setVisibility(View.GONE);
        } else if (CommonUtil.viewScreenY(fragment.binding.contentLayout) < 0) {
            fragment.binding.blurView.setVisibility(View.VISIBLE);
        }
        HealthCardFragment.updateHeaderAlpha(fragment);
    }

}
