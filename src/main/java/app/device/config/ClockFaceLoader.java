/*
 * Turns the wallpaper files found by a scan into watch-face entries and publishes them on the
 * WatchFaceProvider singleton. Each file key is parsed as hex into a sub-style, and files whose
 * key yields -1 are skipped. Known sub-styles get a bundled preview image. If
 * CommonUtil.isNotEmptyList rejects the scan result, the provider's existing faces are left
 * untouched.
 */
package app.device.config;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.melteto.sw.R;

import app.wallpaper.WallpaperManager;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ui.DisplayUtils;

import java.util.LinkedList;
import java.util.List;

public class ClockFaceLoader implements WallpaperManager.LoadCallback {
    /**
     * The manager argument is not stored, so the loader keeps no state between callbacks.
     */
    public ClockFaceLoader(Iw1DeviceManager manager) {}

    @Override
    public void onLoaded(List<WallpaperManager.WallpaperItem> itemList) {
        LinkedList<ClockFaceItem> faceItemList = new LinkedList<>();
        if (CommonUtil.isNotEmptyList(itemList)) {
            for (int i = 0; i < itemList.size(); i++) {
                WallpaperManager.WallpaperItem wallpaperItem = itemList.get(i);
                // A result of -1 means the key gave no usable sub-style, and the file is then left
                // out of the list.
                int subStyle = DisplayUtils.parseHex(wallpaperItem.key);
                if (subStyle != -1) {
                    // Each face is built with the same first constructor argument and a fixed 130
                    // x 130 size. Only the sub-style, file path and preview image differ between
                    // faces.
                    ClockFaceItem clockFaceItem = new ClockFaceItem(3, subStyle);
                    clockFaceItem.width = 130;
                    clockFaceItem.height = 130;
                    clockFaceItem.filePath = wallpaperItem.file.getAbsolutePath();
                    // Pick the preview image for the face
                    if (subStyle == 67108865) {
                        clockFaceItem.bgImgId = R.mipmap.steploop_wf_one;
                    } else if (subStyle == 67108866) {
                        clockFaceItem.bgImgId = R.mipmap.steploop_wf_two;
                    } else if (subStyle == 67108867) {
                        clockFaceItem.bgImgId = R.mipmap.steploop_wf_three;
                    } else if (subStyle == 67108868) {
                        clockFaceItem.bgImgId = R.mipmap.function_wf_one;
                    } else if (subStyle == 67108869) {
                        clockFaceItem.bgImgId = R.mipmap.function_wf_two;
                    } else if (subStyle == 67108870) {
                        clockFaceItem.bgImgId = R.mipmap.function_wf_three;
                    } else if (subStyle == 67108871) {
                        clockFaceItem.bgImgId = R.mipmap.analog_wf_one;
                    } else if (subStyle == 67108872) {
                        clockFaceItem.bgImgId = R.mipmap.analog_wf_two;
                    } else if (subStyle == 67108873) {
                        clockFaceItem.bgImgId = R.mipmap.bignumber_wf;
                    }
                    // A sub-style outside the nine consecutive values 67108865 to 67108873 keeps
                    // the default bgImgId of ClockFaceItem but is still added.
                    faceItemList.add(clockFaceItem);
                }
            }

            // The provider's list is replaced rather than merged, so faces from an earlier scan
            // that are missing now disappear.
            WatchFaceProvider.getInstance().clockFaces = faceItemList;
        }
    }
}
