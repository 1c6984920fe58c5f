/*
 * Runs after the dial skin report succeeds. It flags every record in the captured list with
 * isUpLoad set to 1, then saves them asynchronously through an UpdateDownloadStatusAction on the
 * DialUserSaver instance. A failed report leaves the records untouched.
 */
package app.device.sync;

import app.callback2.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.device.sync2.DialUserSaver;
import app.device.sync2.UpdateDownloadStatusAction;

import com.hb.devices.po.dial.HbCloudDialUser;
import com.brirenia.common.net.response.DialReportResult;

import java.util.List;

public class DialUploadSuccessCallback implements ResultCallback {
    public final List devices;
    
    public DialUploadSuccessCallback(final DialSkinReporter dialSkinReporter, final List list) {
        
        this.devices = list;
    }
    
    @Override
    public void onSuccess(final Object o) {
        DialReportResult dialReportResult = (DialReportResult)o;
        // The flags are set in memory before the asynchronous save, so the action receives records
        // that already carry the new value.
        for (int i = 0; i < devices.size(); ++i) {
            ((HbCloudDialUser)devices.get(i)).isUpLoad = 1;
        }
        DialUserSaver saver = DialUserSaver.getInstance();
        if (devices != null) {
            DeviceHelper.runAsync(new UpdateDownloadStatusAction(saver, devices, null));
        }
    }
    
    
    @Override
    public void onFail(int errorCode) {
        
    }
}
