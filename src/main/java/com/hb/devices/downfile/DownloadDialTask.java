/*
 * Downloads a dial file from a URL into local storage on an AsyncTask, resuming from the bytes
 * already on disk and accepting the result only if its MD5 equals the expected one. doInBackground
 * calls download up to six times, 15 seconds apart, while the network is available. Each download
 * call first asks getContentLength for the size, then requests a byte range starting at the
 * current file length and writes it through a RandomAccessFile. Progress flows through
 * publishProgress to onProgressUpdate, and the returned status becomes one DownloadListener
 * callback in onPostExecute. cancelDownload and pauseDownload set volatile flags that the copy
 * loop checks before writing each chunk.
 */
package com.hb.devices.downfile;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.brirenia.common.file.FileUtil;
import com.brirenia.common.net.request.ApiDns;

import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import lib.core.storage.file.FileStorage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadDialTask extends AsyncTask<String, Integer, Integer> {
    /**
     * Status codes returned by download and doInBackground and dispatched in onPostExecute;
     * TYPE_CHECK_FAILED means bytes arrived but the file's MD5 did not match fileServerMd5.
     */
    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_FAILED = 1;
    public static final int TYPE_PAUSED = 2;
    public static final int TYPE_CANCELED = 3;
    public static final int TYPE_CHECK_FAILED = 4;

    public DownloadListener listener;

    /**
     * Set from the caller's thread and read on the background thread, hence volatile.
     */
    public volatile boolean isCanceled = false;
    public volatile boolean isPaused = false;

    /**
     * Highest percentage already passed to the listener; starting at 0 means a 0% update is never
     * forwarded.
     */
    public int lastProgress;

    /**
     * Fallback length, used when getContentLength yields 0 or less.
     */
    public long fileSize = 0;

    public File file = null;

    /**
     * Expected MD5; if empty, a downloaded file always fails the check at the end of download.
     */
    public String fileServerMd5 = "";

    public DownloadDialTask(DownloadListener listener, String dialCNName, String dialENName, String dialSerialNumber, int productId, long fileSize, String fileServerMd5) {
        this.listener = listener;
        // May be null, which doInBackground turns into TYPE_FAILED before any network access.
        file = FileStorage.dialFile(dialCNName, dialENName, dialSerialNumber, productId);
        this.fileSize = fileSize;
        this.fileServerMd5 = fileServerMd5;
    }

    @Override
    public void onPostExecute(Integer status) {
        // Runs on the main thread; codes outside the five constants are ignored.
        switch (status) {
            case TYPE_SUCCESS:
                listener.onSuccess();
                break;
            case TYPE_FAILED:
                listener.onFailed();
                break;
            case TYPE_PAUSED:
                listener.onPaused();
                break;
            case TYPE_CANCELED:
                listener.onCanceled();
                break;
            case TYPE_CHECK_FAILED:
                listener.onCheckFailed();
                break;
            default:
                break;
        }
    }

    /**
     * Issues a separate plain GET only to read the body length, then closes the response without
     * reading it. OkHttp reports -1 when the length is unknown and this returns 0 for non-2xx
     * replies, so the caller treats any value of 0 or less as unknown. IOExceptions propagate into
     * download's catch.
     */
    private long getContentLength(String downloadUrl) throws IOException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS); //设置连接超时时间
        builder.readTimeout(20, TimeUnit.SECONDS); //设置读取超时时间
        builder.writeTimeout(20, TimeUnit.SECONDS); //设置写的超时时间
        builder.dns(ApiDns.getInstance());
        OkHttpClient client = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(downloadUrl);
        Request request = requestBuilder.build();
        Log.d("getContentLength", downloadUrl);
        Call call = client.newCall(request);
        Response response = call.execute();
        Log.d("getContentLength", "查看文件长度");
        if (response != null && response.isSuccessful()) {
            long contentLength = response.body().contentLength();
            response.close();
            return contentLength;
        }
        if (response != null) {
            response.close();
        }
        return 0;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        int progress = values[0];
        // download clamps values with Math.min, so the onSuccess branch is not reached from this
        // class.
        if (progress <= 100) {
            // Only rising values are forwarded, e.g. 41, 41, 42 reaches the listener as 41, 42.
            if (progress > lastProgress) {
                listener.onProgress(progress);
                lastProgress = progress;
            }
        } else {
            listener.onSuccess();
        }
    }

    /**
     * Takes effect at the next chunk read; download's finally then deletes the partial file.
     */
    public void cancelDownload() {
        isCanceled = true;
    }

    /**
     * Leaves the partial file on disk, so a later task resumes from its length.
     */
    public void pauseDownload() {
        isPaused = true;
    }

    @Override
    public Integer doInBackground(String... params) {
        int result = TYPE_SUCCESS;
        if (file == null) {
            Logger.logError("表盘文件创建失败", true);
            return TYPE_FAILED;
        }
        // Only TYPE_FAILED is retried. A lost network ends the task at once and keeps the partial
        // file. Six failures cost six 15-second sleeps, since a sleep follows even the last
        // attempt.
        for (int retry = 0; retry < 6; retry++) {
            if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
                return TYPE_FAILED;
            }
            result = download(params[0]);
            if (result == TYPE_CANCELED || result == TYPE_PAUSED || result == TYPE_SUCCESS || result == TYPE_CHECK_FAILED) {
                return result;
            }
            Logger.logInfo("download file failed:" + result + ",retry:" + retry, false);
            try {
                Thread.sleep(15000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // After all attempts fail the partial file is deleted, so the next task starts from byte
        // 0.
        if (result == TYPE_FAILED) {
            if (file != null) {
                Logger.logInfo("download fail, delete the file", false);
                file.delete();
            }
        }
        return result;
    }

    /**
     * Makes one attempt and maps every outcome to a status code, catching all exceptions as
     * TYPE_FAILED.
     */
    private int download(String downloadUrl) {
        InputStream is = null;
        RandomAccessFile saveFile = null;
        try {
            Logger.logInfo("开始下载表盘--->" +
                    " " + downloadUrl, false);
            Logger.logInfo("开始下载表盘, 检查文件... ", false);
            long downloadedLength = 0; // 记录已下载的文件长度
            long contentLength = getContentLength(downloadUrl);
            if (contentLength <= 0) {
                contentLength = fileSize;
            }
            // A file at least as long as the expected size is either complete (MD5 match, success
            // with no download) or unusable (deleted, restart from 0); a shorter file is resumed
            // from its length.
            if (file.exists()) {
                downloadedLength = file.length();
                Logger.logInfo("download file,length:" + downloadedLength, false);
                if (contentLength <= downloadedLength) {
                    String existingMd5 = FileUtil.getFileMD5(file);
                    if (!TextUtils.isEmpty(existingMd5) && existingMd5.equals(fileServerMd5)) {
                        return TYPE_SUCCESS;
                    }
                    file.delete();
                    downloadedLength = 0;
                }
            }
            Logger.logInfo("开始下载表盘, 文件长度： " + contentLength + " ，已经下载的长度为：" + downloadedLength, false);
            // Only exactly 0 stops here, meaning neither the server nor fileSize gave a length.
            if (contentLength == 0) {
                return TYPE_FAILED;
            }

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(15, TimeUnit.SECONDS); //设置连接超时时间
            builder.readTimeout(20, TimeUnit.SECONDS); //设置读取超时时间
            builder.writeTimeout(20, TimeUnit.SECONDS); //设置写的超时时间
            builder.dns(ApiDns.getInstance());
            OkHttpClient client = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            // The Range header below asks for bytes from downloadedLength to contentLength, e.g.
            // bytes=40000-100000 with 40000 bytes already on disk.
            requestBuilder.url(downloadUrl);
            // 断点下载，指定从哪个字节开始下载
            requestBuilder.addHeader("RANGE", "bytes=" + downloadedLength + "-" + contentLength);
            Request request = requestBuilder.build();
            Call call = client.newCall(request);
            Response response = call.execute();
            // 206 means the server honoured the range; for any other code the body is taken to
            // start at byte 0, so writing restarts at the file's beginning.
            if (response != null && response.code() != 206) {
                downloadedLength = 0; // server sent the whole body, write from the start
            }
            if (response != null) {
                is = response.body().byteStream();
                // "rw" keeps existing content, and the seek places new bytes right after what is
                // already stored.
                saveFile = new RandomAccessFile(file, "rw");
                saveFile.seek(downloadedLength); // 跳过已下载的字节
                byte[] b = new byte[1024 * 10];
                long total = 0;
                int len;
                // Ends at end of stream, once total passes contentLength, or at 100%.
                while (total <= contentLength && (len = is.read(b)) != -1) {
                    if (isCanceled) {
                        return TYPE_CANCELED;
                    } else if (isPaused) {
                        return TYPE_PAUSED;
                    } else {
                        total += len;
                        saveFile.write(b, 0, len);
                        // Long arithmetic before the cast; e.g. 40000 on disk, first 10240-byte
                        // chunk, length 100000 gives 50240*100/100000 = 50.
                        int progress = (int) ((total + downloadedLength) * 100 / contentLength);
                        publishProgress(Math.min(progress, 100));
                        // Uses the unclamped value, so reaching 100% stops reading even if the
                        // stream has more bytes.
                        if (progress >= 100) {
                            break;
                        }
                    }
                }
                response.body().close();
                // Hashes the whole file, resumed prefix included; a mismatch deletes it and
                // returns TYPE_CHECK_FAILED, which doInBackground does not retry.
                String fileMd5 = FileUtil.getFileMD5(file);
                Logger.logInfo("cloud dial  update ,check file md5," +
                        "fileMd5:" + fileMd5 +
                        ",fileServerMd5:" + fileServerMd5, false);
                if (TextUtils.isEmpty(fileMd5) || TextUtils.isEmpty(fileServerMd5) || !fileMd5.equals(fileServerMd5)) {
                    file.delete();
                    return TYPE_CHECK_FAILED;
                }
                return TYPE_SUCCESS;
            }
        } catch (Exception e) {
            // Timeouts and I/O errors, including those from getContentLength, fall through to
            // TYPE_FAILED and keep the partial file for the next retry.
            e.printStackTrace();
            Logger.logInfo("download fail e:" + e.getMessage(), true);
        } finally {
            // Also runs on the cancel and pause returns inside the loop; only a cancel removes the
            // file.
            try {
                if (is != null) {
                    is.close();
                }
                if (saveFile != null) {
                    saveFile.close();
                }
                if (isCanceled && file != null) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return TYPE_FAILED;
    }
}
