/*
 * Receives the path of a processed custom-dial image and stores it in the dial's ImageParamBean,
 * together with the file given at construction. It then refreshes the views and the preview and
 * marks the dial as changed by the user. A null path does nothing.
 */
package app.device.callback3;

import com.hb.devices.bo.set.ImageParamBean;
import com.brirenia.common.file.FileUtil;
import com.brirenia.elsadex.settings.devices.DeviceCustomDialActivity;
import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;

import java.io.File;

public class ImageFileResultCallback implements ResultCallback {
    public final DeviceCustomDialActivity activity;
    public final File file;

    public ImageFileResultCallback(DeviceCustomDialActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onResult(Object result) {
        String path = (String) result;
        if (path != null) {
            // clockDial must be non-null here. Only its bean is checked for null.
            ImageParamBean bean = activity.clockDial.imageParamBean;
            if (bean == null) {
                // When the dial has no bean, a new one is created. It is attached to the dial only
                // by the assignment further down.
                bean = new ImageParamBean();
            }
            bean.mTargetFilePath = path;
            bean.file = file;
            if (activity.imageUri != null) {
                // The picked image Uri is resolved to a real file path. CustomDialImageListener
                // later crops that file again through Uri.fromFile. When imageUri is null, any
                // existing sourceFile is kept.
                bean.sourceFile = new File(FileUtil.getRealPathFromUri(CommonUtil.application, activity.imageUri));
            }
            activity.clockDial.imageParamBean = bean;
            activity.updateViewVisibility();
            if (activity.clockFaceController != null) {
                activity.clockFaceController.setClockDial(activity.clockDial);
            }
            activity.userChanged = true;
        }
    }
}
