/*
 * Tracks the intro pager so that, when the skip option is enabled, the screen closes itself after
 * repeated settles on the page at index 2.
 */
package app.device.callback3;

import androidx.viewpager.widget.ViewPager;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceOperatingIntroActivity;

public class OperatingIntroPageListener implements ViewPager.OnPageChangeListener {
    public final DeviceOperatingIntroActivity operatingIntroActivity;

    public OperatingIntroPageListener(DeviceOperatingIntroActivity activity) { this.operatingIntroActivity = activity; }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (this.operatingIntroActivity.showJumpSkip) {
            // State 0 is the ViewPager idle state. Each idle settle on index 2 adds one, and an
            // idle settle before index 2 resets the count.
            if (this.operatingIntroActivity.currentIndex == 2 && state == 0) {
                this.operatingIntroActivity.pageCount++;
            } else {
                if (this.operatingIntroActivity.currentIndex < 2 && state == 0) {
                    this.operatingIntroActivity.pageCount = 0;
                }
            }
            // After two idle settles without leaving index 2, the activity finishes with the same
            // transition as the close button.
            if (this.operatingIntroActivity.pageCount == 2) {
                this.operatingIntroActivity.finishWithAnimation(false);
                this.operatingIntroActivity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        this.operatingIntroActivity.currentIndex = position;
    }
}
