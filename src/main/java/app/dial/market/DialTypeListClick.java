/*
 * Opens the dial type list screen for all types. It passes the localized "all" label, type id 0
 * and the market adapter's dial list as a serializable extra; clicks arrive through
 * ThrottledClickListener.
 */
package app.dial.market;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DialTypeListActivity;

import java.io.Serializable;

import app.bluetooth.prompt.ThrottledClickListener;
import app.clockdial.cloud.DeviceHelper;

public class DialTypeListClick extends ThrottledClickListener {

    public final DialMarketFragment fragment;

    public DialTypeListClick(@NonNull DialMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick() {
        // Without an adapter there is no list to pass, so the click is ignored.
        if (fragment.adapter != null) {
            Intent intent = new Intent(fragment.getContext(), DialTypeListActivity.class);
            intent.putExtra("type_name", fragment.getString(R.string.all));
            intent.putExtra("type_id", 0);
            intent.putExtra("source_list", (Serializable) fragment.adapter.getDialCloudBeans());
            DeviceHelper.startActivityWithIntent(fragment.getContext(), intent);
        }
    }
}
