/*
 * Finds and prepares watch-face files for a device type. loadWallpapers has FileUtil check or copy
 * the assets into the type's cloudFaces folder. Only when that returns true does it scan the
 * folder on a background task and deliver WallpaperItem entries on the main thread.
 * createWallpaperThumb is independent: it scales a drawable resource and writes it as a PNG into
 * the bound device's wallPaper folder.
 */
package app.wallpaper;

import app.rx.action.Action;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.hb.devices.bo.set.ImageParamBean;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.file.FileUtil;

import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceHelper;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WallpaperManager {

    public interface LoadCallback {
        void onLoaded(List<WallpaperItem> list);
    }

    /**
     * One scanned file, with its name minus the extension as the key.
     */
    public static class WallpaperItem {

        public String key;
        public File file;

        @Override
        public String toString() {
            // Produces JSON-like text in which the file is printed through File.toString,
            // unquoted.
            StringBuilder sb = new StringBuilder("{").append("\"file\":");
            sb.append(file);
            sb.append(",\"key\":\"");
            sb.append(key).append('"').append('}');
            return sb.toString();
        }
    }

    public static void loadWallpapers(String deviceType, LoadCallback callback) {
        String cloudFaceDir = getCloudFaceDir(deviceType);
        // When the copy check returns false, nothing is scanned and the callback is never called.
        if (FileUtil.checkCopyFilesFromAssets(deviceType, cloudFaceDir)) {
            scanWallpapers(deviceType, true, callback);
        }
    }

    public static String getWallpaperDir(String deviceType) {
        // For example, "ab1" gives "AB1/wallPaper" with Android's '/' separator.
        return new StringBuilder(deviceType.toUpperCase()).append(File.separator).append("wallPaper").toString();
    }

    public static String getCloudFaceDir(String deviceType) {
        return new StringBuilder(deviceType.toUpperCase()).append(File.separator).append("cloudFaces").toString();
    }

    /**
     * 在后台扫描云表盘目录（跳过png文件）；checkAssets为true时只保留与assets中MD5一致的文件
     */
    public static void scanWallpapers(final String deviceType, final boolean checkAssets, final LoadCallback callback) {
        // An empty type with a non-null callback reports null rather than an empty list.
        if (TextUtils.isEmpty(deviceType) && callback != null) {
            callback.onLoaded(null);
            return;
        }

        DeviceHelper.runTask(Boolean.class, new Action() {
            @Override
            public void doAction(ThreadAction action) {
                final List<WallpaperItem> list = new ArrayList<WallpaperItem>();
                File file = FileUtil.getFile(getCloudFaceDir(deviceType));
                if (file != null && file.exists()) {
                    // The listing is sorted directories first and then by name, so items come out
                    // in file-name order.
                    List<File> asList = Arrays.asList(file.listFiles());
                    Collections.sort(asList, new FileNameComparator());
                    AssetManager assetManager = CommonUtil.application.getAssets();
                    for (File file2 : asList) {
                        // Only regular files are used, and any name ending in "png" is skipped.
                        if (file2.isFile() && !file2.getName().endsWith("png")) {
                            if (checkAssets) {
                                try {
                                    // The asset path keeps the type's original case, for example
                                    // "ab1/face.bin", while the local file sits in the upper-case
                                    // folder.
                                    String str = deviceType + File.separator + file2.getName();
                                    // A missing asset makes open throw an IOException, and the
                                    // catch below then leaves that file out.
                                    String fileMD5 = FileUtil.getFileMD5(assetManager.open(str));
                                    String fileMD52 = FileUtil.getFileMD5(file2);
                                    if (fileMD5 != null && !fileMD5.equals(fileMD52)) {
                                        FileUtil.copyFileFromAssets(str, file2);
                                    }
                                    // This compares the local hash taken before any copy, so only
                                    // files that already matched their asset are listed; a null
                                    // asset hash also excludes the file.
                                    if (fileMD5 != null && fileMD5.equals(fileMD52)) {
                                        WallpaperItem wallpaperItem = new WallpaperItem();
                                        wallpaperItem.file = file2;
                                        // The key is the name before the last dot, for example
                                        // "face01.bin" becomes "face01".
                                        wallpaperItem.key = file2.getName().substring(0, file2.getName().lastIndexOf("."));
                                        list.add(wallpaperItem);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Without asset checking, every non-PNG file is listed as it is.
                                WallpaperItem wallpaperItem2 = new WallpaperItem();
                                wallpaperItem2.file = file2;
                                wallpaperItem2.key = file2.getName().substring(0, file2.getName().lastIndexOf("."));
                                list.add(wallpaperItem2);
                            }
                        }
                    }
                }
                // The list is posted as a MainThreadTask even when the folder is missing, in which
                // case it is empty.
                action.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        LoadCallback loadCallback = callback;
                        if (loadCallback != null) {
                            loadCallback.onLoaded(list);
                        }
                    }
                });
            }

            // Left empty, because the list is already delivered from doAction.
            public void onComplete() {
            }
        });
    }

    /**
     * 将资源图片按指定宽高缩放，保存为当前绑定设备的壁纸缩略图
     */
    public static ImageParamBean createWallpaperThumb(int resID,int width,int height) {
        ImageParamBean imageParamBean = new ImageParamBean();
        FileOutputStream fos = null;
        String wallpaperDir = WallpaperManager.getWallpaperDir(DeviceCache.getBindDeviceType());
        Bitmap involveBackgroundBitmap = BitmapFactory.decodeResource(CommonUtil.application.getResources(), resID);
        File file_temp = FileUtil.getFile(wallpaperDir, "wallpaper_t.png");
        if (file_temp != null && involveBackgroundBitmap != null) {
            try {
                Bitmap scaleBitmap = Bitmap.createScaledBitmap(involveBackgroundBitmap, width, height, true);
                fos = new FileOutputStream(file_temp);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                scaleBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
                // Closing the buffered stream also closes fos. The close in finally then covers
                // the case where compress or flush threw first.
                bos.close();
            }catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The file and its path are set whenever FileUtil returned a file, whether or not the
        // bitmap was decoded and written.
        if(file_temp!=null){
            imageParamBean.file = file_temp;
            imageParamBean.mTargetFilePath = file_temp.getPath();
        }
        // When getFile returned null, the bean comes back without a file or path.
        return imageParamBean;
    }

}
