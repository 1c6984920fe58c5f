/*
 * Receives the path of a prepared dial image and stores it in the dial's image parameters. It then
 * refreshes the face views and the presenter's face list.
 */
package app.device.callback3;

import com.hb.devices.bo.set.ImageParamBean;
import com.brirenia.common.file.FileUtil;
import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;

import java.io.File;

public class DialImageCallback implements ResultCallback<String> {

    public final File file;
    public final InstalledDialDetailActivity activity;

    public DialImageCallback(
            InstalledDialDetailActivity activity, File file) {

        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onResult(String data) {
        // A null path ends the call without changing the dial or the views.
        if (data != null) {
            ImageParamBean imageParamBean = activity.clockDial.imageParamBean;
            // An existing bean is reused, so without a wallpaper Uri its previous sourceFile
            // stays.
            if (imageParamBean == null) {
                imageParamBean = new ImageParamBean();
            }
            imageParamBean.mTargetFilePath = data;
            imageParamBean.file = file;
            // sourceFile is resolved from the wallpaper Uri to a real file path using the
            // application context.
            if (null != activity.wallpaperUri) {
                imageParamBean.sourceFile =
                        new File(FileUtil.getRealPathFromUri(CommonUtil.application, activity.wallpaperUri));
            }
            activity.clockDial.imageParamBean = imageParamBean;
            activity.updateFaceVisibility();
            if (null != activity.presenter) {
                activity.presenter.updateClockFaces(activity.clockDial);
            }
        }
    }
}
