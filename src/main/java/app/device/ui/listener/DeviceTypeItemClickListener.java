/*
 * Handles taps on the device-type list in the chooser screen. A tap within one second of the last
 * accepted tap is ignored. Otherwise the preselected type is cleared. The first row goes to the
 * camera permission request. Any other row reads its type string from its SectionItem: a known
 * string is stored as the default type and starts a scan for that type, and an empty string takes
 * the camera permission path.
 */
package app.device.ui.listener;

import android.view.View;

import app.device.ui.model.SectionItem;

import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;

public class DeviceTypeItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final ChooseDeviceActivity activity;

    public DeviceTypeItemClickListener(ChooseDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // 1秒内的重复点击不处理
        if (activity.lastClickTime != 0 && Math.abs(System.currentTimeMillis() - activity.lastClickTime) <= 1000) {
            // A lastClickTime of 0 means there was no earlier tap, so the first tap always passes.
            // With the last tap at 10,000 ms and now at 10,800 ms, the gap is 800, so this tap is
            // dropped.
            return;
        }
        // The time is stored only for accepted taps, so a burst of rapid taps is measured from the
        // last one that got through.
        activity.lastClickTime = System.currentTimeMillis();
        // Cleared before dispatch, so a row whose string matches no case leaves no earlier type
        // behind.
        activity.defaultDeviceType = "";
        switch (position) {
            case 0:
                // Row 0 returns here before its data is read, so it never reaches the SectionItem
                // cast below.
                ChooseDeviceActivity.requestCameraPermission(activity);
                return;
        }
        // The row's data must be a String; any other type throws ClassCastException here.
        String item = (String) ((SectionItem) adapter.getData().get(position)).data;
        switch (item) {
            case "TW2":
                activity.defaultDeviceType = "TW2";
                ChooseDeviceActivity.startDeviceScan(activity, "TW2");
                break;
            case "JR02":
                activity.defaultDeviceType = "JR02";
                ChooseDeviceActivity.startDeviceScan(activity, "JR02");
                break;
            case "GBF-2008-BF":
                activity.defaultDeviceType = "GBF-2008-BF";
                ChooseDeviceActivity.startDeviceScan(activity, "GBF-2008-BF");
                break;
            case "IW1 Lite":
                activity.defaultDeviceType = "IW1 Lite";
                ChooseDeviceActivity.startDeviceScan(activity, "IW1 Lite");
                break;
            case "IW1":
                activity.defaultDeviceType = "IW1";
                ChooseDeviceActivity.startDeviceScan(activity, "IW1");
                break;
            case "IW2":
                activity.defaultDeviceType = "IW2";
                ChooseDeviceActivity.startDeviceScan(activity, "IW2");
                break;
            case "IW4":
                activity.defaultDeviceType = "IW4";
                ChooseDeviceActivity.startDeviceScan(activity, "IW4");
                break;
            case "EW3":
                activity.defaultDeviceType = "EW3";
                ChooseDeviceActivity.startDeviceScan(activity, "EW3");
                break;
            case "EW4":
                activity.defaultDeviceType = "EW4";
                ChooseDeviceActivity.startDeviceScan(activity, "EW4");
                break;
            case "ID205L":
                activity.defaultDeviceType = "ID205L";
                ChooseDeviceActivity.startDeviceScan(activity, "ID205L");
                break;
            case "ID205S":
                activity.defaultDeviceType = "ID205S";
                ChooseDeviceActivity.startDeviceScan(activity, "ID205S");
                break;
            case "EW1":
                activity.defaultDeviceType = "EW1";
                ChooseDeviceActivity.startDeviceScan(activity, "EW1");
                break;
            case "":
                activity.defaultDeviceType = "";
                ChooseDeviceActivity.requestCameraPermission(activity);
                break;
            // Unrecognised strings do nothing beyond the cleared type.
            default:
                break;
        }
    }
}
