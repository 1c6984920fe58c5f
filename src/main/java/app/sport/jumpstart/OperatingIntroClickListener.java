package app.sport.jumpstart;

import android.content.Intent;

import com.brirenia.elsadex.settings.devices.DeviceOperatingIntroActivity;

import app.bluetooth.prompt.ThrottledClickListener;

/**
 * The work goes in onThrottledClick, which the base class calls in place of onClick.
 */
public class OperatingIntroClickListener extends ThrottledClickListener {

    public final JumpInfoFragment fragment;

    public OperatingIntroClickListener(JumpInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick() {
        // Show operation instructions
        Intent intent = new Intent(fragment.getContext(), DeviceOperatingIntroActivity.class);
        // The intro screen receives false under "intent_extra" when opened from this page.
        intent.putExtra("intent_extra", false);
        fragment.startActivity(intent);
    }
}
