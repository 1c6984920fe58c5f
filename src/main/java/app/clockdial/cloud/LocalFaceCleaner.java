/*
 * Deletes downloaded files of cloud faces from the device's cloud face folder, but keeps the files
 * of the face passed in as the result. It runs at the end of the SortFetchCallback chain. It
 * receives the face built from the first entry of the stored sort, or null when there is no sort.
 * At the end it reports true to the task's callback.
 */
package app.clockdial.cloud;

import app.callback.ResultCallback;
import app.common.util.LogUtils;
import app.log.Logger;
import app.wallpaper.WallpaperManager;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.brirenia.common.file.FileUtil;
import com.brirenia.common.net.response.DialCloudBean;

import java.io.File;
import java.util.List;

public class LocalFaceCleaner implements ResultCallback<ClockFaceItem> {

    /**
     * Supplies the face list to scan and the callback to report to.
     */
    public final SortFetchCallback cleanupTask;

    public LocalFaceCleaner(SortFetchCallback task) {
        this.cleanupTask = task;
    }

    @Override
    public void onResult(ClockFaceItem result) {
        List list = cleanupTask.faceList;

        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                ClockFaceItem face = (ClockFaceItem) list.get(i);
                // The scan stops at the first entry that is null, is not a cloud face, or has no
                // cloud bean. Later entries are not checked.
                if (face == null || !face.isCloudFaceOrInsertCloudFace()) {
                    break;
                }

                DialCloudBean bean = face.clockCloudItem;
                if (bean == null) {
                    break;
                }

                // With no face to keep, every file of this face whose name starts with its skin id
                // is deleted.
                if (result == null || result.clockCloudItem == null) {
                    File dir = FileUtil.getFile(WallpaperManager.getCloudFaceDir(face.deviceType));
                    List<File> files = FileUtil.getListFiles(dir);

                    if (files != null && files.size() > 0) {
                        for (int j = 0; j < files.size(); j++) {
                            String filename = files.get(j).getName();
                            // A face's files start with its skin id as a whole token: skin id "12" matches
                            // neither "123_x" nor another face's "5_12.bin".
                            if (matchesSkinId(filename, face.clockCloudItem.skin_id)) {
                                FileUtil.deleteFile(files.get(j));
                                Logger.logInfo("云表盘删除本地文件" + filename, false);
                            }
                        }
                    }
                } else if (result.clockCloudItem.skin_id.equals(bean.skin_id)) {
                    LogUtils.logData("云表盘删除本地文件 不可删除", face, false);
                } else {
                    File dir = FileUtil.getFile(WallpaperManager.getCloudFaceDir(face.deviceType));
                    List<File> files = FileUtil.getListFiles(dir);

                    if (files != null && files.size() > 0) {
                        for (int j = 0; j < files.size(); j++) {
                            String filename = files.get(j).getName();
                            if (matchesSkinId(filename, face.clockCloudItem.skin_id)) {
                                FileUtil.deleteFile(files.get(j));
                                Logger.logInfo("云表盘删除本地文件" + filename, false);
                            }
                        }
                    }
                }
            }
        }

        // True is reported whether or not anything was deleted, including for an empty or null
        // list.
        ResultCallback callback = cleanupTask.callback;
        if (callback != null) {
            callback.onResult(true);
        }
    }

    /**
     * Skin id "12" matches both "12" and "12_a.bin", because the next character '_' is not a
     * letter or digit. An empty id never matches.
     */
    private static boolean matchesSkinId(String filename, String skinId) {
        if (skinId.isEmpty()) {
            return false;
        }
        int end = skinId.length();
        return filename.startsWith(skinId)
                && (end == filename.length() || !Character.isLetterOrDigit(filename.charAt(end)));
    }
}
