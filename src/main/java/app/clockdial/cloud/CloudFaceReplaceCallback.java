/*
 * Swaps a freshly fetched cloud face into the holder's face list and reports a rebuilt list. The
 * first bean is converted to a face. That face overwrites every cloud or inserted-cloud slot, or
 * is appended when there is none. The list is then rebuilt with the sort and dial configuration.
 */
package app.clockdial.cloud;

import app.callback.ResultCallback;
import app.common.util.LogUtils;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.brirenia.common.net.response.DialCloudBean;

import java.util.List;

public class CloudFaceReplaceCallback implements ResultCallback<List<DialCloudBean>> {

    public final DeviceHelper.ReplaceHolder holder;

    public CloudFaceReplaceCallback(DeviceHelper.ReplaceHolder replaceHolder) {
        this.holder = replaceHolder;
    }

    @Override
    public void onResult(List<DialCloudBean> val) {
        // On a null or empty result the faces stay as they were, but the callback still gets the
        // rebuilt list.
        if (val != null && val.size() > 0) {
            ClockFaceItem face = LogUtils.toClockFaceItem(val.get(0), DeviceSettingsFacade.getDeviceStatus());
            boolean isReplaced = false;

            int i = 0;
            while (i < holder.faces.size()) {
                ClockFaceItem existingFace = holder.faces.get(i);
                if (existingFace.isCloudFaceOrInsertCloudFace()) {
                    holder.faces.set(i, face);
                    isReplaced = true;
                }
                i++;
            }

            if (!isReplaced) {
                holder.faces.add(face);
            }
        }

        if (holder.callback != null) {
            holder.callback.onResult(
                    DeviceHelper.buildFaceList(holder.faces,
                            DeviceHelper.getSortConfig(),
                            DeviceHelper.getDialConfig()));
        }
    }
}
