/*
 * Fragment that inflates the fragment_device_empty layout and registers itself as the click
 * listener of the view with id mine. A tap on that view opens ChooseDeviceActivity through
 * DeviceHelper.
 */
package app.device.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;

import app.clockdial.cloud.DeviceHelper;
import com.brirenia.control.ui.BaseFragment;

public class DeviceEmptyFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks from any view whose id is not mine are ignored.
        if (id == R.id.mine) {
            //跳转选择设备页
            DeviceHelper.openActivity(getContext(), ChooseDeviceActivity.class);
        }
    }

    @Override
    public String getScreenName() {
        // Fixed name returned to BaseFragment. Changing this string changes whatever BaseFragment
        // does with the screen name.
        return "DeviceEmptyFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_device_empty, container, false);
        view.findViewById(R.id.mine).setOnClickListener(this);
        return view;
    }

}
