package app.dial.core.manager;

import com.hb.devices.bo.clockdial.ClockFaceItem;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.device.sync2.CloudDialManager;
import app.device2.DeviceManager;
import lib.common.base.event.DialUpdateEvent;

/**
 * The watch faces of the bound device as the device page shows them: the installed ones, and
 * whether the dial market has something new for it.
 */
public class DialManager {
    private static volatile boolean dialUpdate;

    /** The faces installed on the device. */
    @SuppressWarnings("unchecked")
    public static void queryDialList(ResultCallback<List<ClockFaceItem>> callback) {
        DeviceHelper.queryClockFaces(result -> callback.onResult((List<ClockFaceItem>) result));
    }

    /**
     * Matches the cloud dials with the device's user, then asks whether a newer dial is on offer;
     * DialUpdateEvent tells the page the answer is in.
     */
    public static void requestDialUpdate() {
        CloudDialManager.getInstance().findDialBySkin(DeviceManager.getInstance().getDeviceView().getDialUser());
        DeviceHelper.queryStatus(0, result -> {
            dialUpdate = Boolean.TRUE.equals(result);
            EventBus.getDefault().post(new DialUpdateEvent());
        });
    }

    /** A dial is being sent to the device. */
    public static boolean isInstalling() {
        return lib.device.core.bind.ActivityRecordManager.isDialReplacing();
    }

    public static boolean hasDialUpdate() {
        return dialUpdate;
    }

    /** Takes the dial settings of the bound device again after its settings changed. */
    public static void syncDialState() {
        DeviceHelper.reloadSettings();
    }
}
