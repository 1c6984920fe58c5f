package com.brirenia.common.file;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import app.bluetooth.prompt.CommonUtil;
import app.device.util.CommonUtils;

/**
 * Files of the app. Relative paths are taken under the app's external files folder (its internal
 * files folder when there is no external storage); the debug settings file config.cfg lies there
 * too.
 */
public class FileUtil {

    private static final String CFG_FILE = "config.cfg";

    /** The app's files root. */
    private static File getRootDir() {
        File dir = CommonUtil.application.getExternalFilesDir(null);
        return dir != null ? dir : CommonUtil.application.getFilesDir();
    }

    /** The folder or file at this path under the files root; the folders above it are made. */
    public static File getFile(String path) {
        File file = new File(getRootDir(), path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    /** The file name in the folder dir under the files root; the folder is made. */
    public static File getFile(String dir, String name) {
        File folder = new File(getRootDir(), dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, name);
    }

    public static File getLoggerDir() {
        return getFile("logger");
    }

    public static boolean isCfgExist() {
        return new File(getRootDir(), CFG_FILE).exists();
    }

    /** A value of the debug settings file, or null when the file or key is missing. */
    public static String getCfgProperty(String key) {
        File cfg = new File(getRootDir(), CFG_FILE);
        if (!cfg.exists()) {
            return null;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(cfg)) {
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return properties.getProperty(key);
    }

    /** The files directly in the folder, or an empty list. */
    public static List<File> getListFiles(File dir) {
        List<File> list = new ArrayList<>();
        if (dir != null) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        list.add(file);
                    }
                }
            }
        }
        return list;
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteFile(String dir, String name) {
        return deleteFile(new File(dir, name));
    }

    public static byte[] readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap readFile2Bitmap(File file) {
        return BitmapFactory.decodeFile(file.getPath());
    }

    public static Bitmap readFile2Bitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Writes the text into the file, replacing what was there. */
    public static boolean save(String content, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean copy(InputStream in, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return true;
    }

    public static boolean copyFile(File source, File target) {
        try {
            return copy(new FileInputStream(source), target);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copyFile(String sourcePath, File target) {
        return copyFile(new File(sourcePath), target);
    }

    public static boolean copyFile(String sourcePath, String targetPath) {
        return copyFile(new File(sourcePath), new File(targetPath));
    }

    public static boolean copyFileFromAssets(String assetPath, File target) {
        try {
            return copy(CommonUtil.application.getAssets().open(assetPath), target);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies each file of the assets folder assetDir that the folder dir (under the files root)
     * lacks. False when a copy fails.
     */
    public static boolean checkCopyFilesFromAssets(String assetDir, String dir) {
        AssetManager assets = CommonUtil.application.getAssets();
        File targetDir = getFile(dir);
        try {
            String[] names = assets.list(assetDir);
            if (names == null) {
                return true;
            }
            for (String name : names) {
                File target = new File(targetDir, name);
                if (!target.exists() && !copy(assets.open(assetDir + "/" + name), target)) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The file's MD5 in lowercase hex, or "" when it cannot be read. */
    public static String getFileMD5(File file) {
        try {
            return getFileMD5(new FileInputStream(file));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The MD5 of the stream's bytes in lowercase hex; the stream is closed. */
    public static String getFileMD5(InputStream input) {
        try (InputStream in = input) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            return CommonUtils.bytesToHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The size of everything in the folder, in megabytes. */
    public static double getDirSize(File dir) {
        return sizeOf(dir) / 1024.0 / 1024.0;
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    /** The file's size for a log line: "512B", "3.40KB", "1.25MB". */
    public static String getFileSizeByFormat(File file) {
        long size = sizeOf(file);
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
    }

    /** The file path of a picked content uri, or the uri's own path when the provider has none. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (path != null) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getPath();
    }

    /** The media content uri of an image file, entering it into the media store when it is not there. */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String path = imageFile.getAbsolutePath();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
