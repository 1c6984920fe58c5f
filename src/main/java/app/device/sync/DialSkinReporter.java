/*
 * Builds and sends a report of cloud dial skins. Each HbCloudDialUser record with a positive
 * dial_skin_id becomes a RequestCloudDialBean stamped with the bound device's MAC and integer
 * device id. The whole batch goes out in one upateSkinReport call, whose reply goes to a
 * DialUploadSuccessCallback together with the full original list. A null or empty list sends
 * nothing.
 */
package app.device.sync;

import app.callback.ResultCallback;

import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.dial.HbCloudDialUser;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.request.RequestCloudDialBean;
import com.brirenia.common.net.request.RequestCloudList;

import java.util.ArrayList;
import java.util.List;

public final class DialSkinReporter implements ResultCallback {
    
    @Override
    public void onResult(final Object o) {
        List<HbCloudDialUser> devices = (List<HbCloudDialUser>)o;
        if (devices != null && devices.size() > 0) {
            final RequestCloudList requestCloudList = new RequestCloudList();
            requestCloudList.data = new ArrayList<>();
            for (int i = 0; i < devices.size(); ++i) {
                final HbCloudDialUser hbCloudDialUser = devices.get(i);
                // Records with a dial_skin_id of zero or less are left out of the request, yet
                // they stay in the list handed to the success callback.
                if (hbCloudDialUser.dial_skin_id > 0) {
                    final RequestCloudDialBean requestCloudDialBean = new RequestCloudDialBean();
                    requestCloudDialBean.deviceType = hbCloudDialUser.deviceType;
                    requestCloudDialBean.d_mac = DeviceCache.getBindMac();
                    requestCloudDialBean.fwId = DeviceCache.getBindDevice().getDeviceIdForInt();
                    requestCloudDialBean.skinId = hbCloudDialUser.skin_id;
                    // The numeric version, status and typeId fields are turned into decimal
                    // strings by concatenation.
                    requestCloudDialBean.version = hbCloudDialUser.localVer + "";
                    requestCloudDialBean.status = hbCloudDialUser.status + "";
                    requestCloudDialBean.dial_skin_id = hbCloudDialUser.dial_skin_id;
                    requestCloudDialBean.typeId = hbCloudDialUser.typeId + "";
                    requestCloudList.data.add(requestCloudDialBean);
                }
            }
            // The request is sent even when no record passed the filter, in which case its data
            // list is empty.
            AccountHttp.getInstance().upateSkinReport(requestCloudList, new DialUploadSuccessCallback(this, devices));
        }
    }
}
