/*
 * Catches uncaught exceptions and writes each stack trace, followed by a timestamp, to a per-day
 * text file in a crash folder. It then passes the exception on to the handler that was the default
 * when this one was built. The constructor picks the folder and records that earlier handler; it
 * does not register itself. uncaughtException renders the trace, creates the folder when needed
 * and calls writeCrashLog, which takes its file from getDailyLogFile. Creating a new day's file
 * removes the earliest-named file once the folder holds more than thirty.
 */
package app.log;

import android.content.Context;
import android.text.TextUtils;

import app.bluetooth.prompt.CommonUtil;
import app.util.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * NOTE:
 * This class is used to collect crash logs and write them to local files
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Set once by the constructor; getDailyLogFile lists and prunes this folder.
     */
    public String logDir = "";

    /**
     * Captured in the constructor; when it is null, uncaughtException only logs and writes the
     * file.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Context mContext) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Prefers the first external files directory for "logger/crashlog"; the fallback builds a
        // path under getExternalFilesDir(null).
        File[] filesExternal = CommonUtil.application.getExternalFilesDirs("logger/crashlog");
        if (filesExternal != null && filesExternal.length > 0 && filesExternal[0] != null) {
            logDir = filesExternal[0].getPath();
        } else {
            logDir = AppUtils.appendTwo(
                new StringBuilder()
                    .append(mContext.getExternalFilesDir(null))
                    .append(File.separator)
                    .append("com.example.tracker")
                    .append(File.separator)
                    .append("Log"), File.separator, "crashlog");
        }

        Logger.logInfo("【提示】app奔溃日志收集已初始化----", false);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Logger.logErrorWithTag("【警告】程序出现异常", "Thread = " + t.getName() + "\nThrowable = " + e.getMessage(), true);
        String stackTraceInfo;
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = null;
        try {
            printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            stackTraceInfo = stringWriter.toString();
        } catch (Exception exception) {
            stackTraceInfo = "";
        } finally {
            if (printWriter != null) {
                printWriter.close();
            }
        }

        Logger.logErrorWithTag("奔溃日志为---> stackTraceInfo", stackTraceInfo, true);
        // An empty trace writes nothing, and if the folder is missing and mkdirs fails the trace
        // is not saved either.
        if (!TextUtils.isEmpty(stackTraceInfo)) {
            File crashParent = new File(logDir);
            if (!crashParent.exists()) {
                if (crashParent.mkdirs()) {
                    writeCrashLog(stackTraceInfo, crashParent);
                }
            } else {
                writeCrashLog(stackTraceInfo, crashParent);
            }
        }
        // The previous default handler (the system's on a device) ends the process.
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    public final void writeCrashLog(String stackTraceInfo, File fileName) {
        FileOutputStream fos = null;
        try {
            // The bracketed time and CRLF close each entry, so entries appended to the same day's
            // file stay apart.
            stackTraceInfo += "[" + CommonUtil.formatDateTimeSecondsStr(String.valueOf(System.currentTimeMillis())) + "]\r\n";
            ByteArrayInputStream bis = new ByteArrayInputStream(stackTraceInfo.getBytes("UTF-8"));
            File sw = getDailyLogFile(fileName);
            // Opened in append mode, so several crashes on one day share one file.
            fos = new FileOutputStream(sw, true);
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            Logger.logErrorWithTag("【警告】程序出现异常", "写入本地文件成功：" + fileName.getAbsolutePath(), true);
        } catch (Exception e) {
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

    public final File getDailyLogFile(File crashLogFile) throws IOException {
        // Names have the form yyyyMMdd.txt, so sorting the names as strings sorts the files by
        // day, earliest first.
        String format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        String time = AppUtils.concatStrings(format, ".txt");
        File targetLogFile = new File(crashLogFile, time);
        // Pruning runs only when today's file does not exist yet.
        if (!targetLogFile.exists()) {
            targetLogFile.createNewFile();
            //清除历史文件
            File file = new File(logDir);
            File[] list = file.listFiles();
            List<String> arrayList = new ArrayList();
            for (int i = 0; i < list.length; i++) {
                if (list[i].isFile()) {
                    arrayList.add(list[i].getName());
                }
            }
            try {
                Collections.sort(arrayList, new StringNameComparator());// 按名字排序
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.logObject("本地奔溃日志有---> ", arrayList, true);
            // Every file in the folder is counted, today's new one included. With 31 files the
            // first name, the earliest day, is deleted and 30 remain; only one file goes per call.
            if (CommonUtil.isNotEmptyList(arrayList) && arrayList.size() > 30) {
                String fileName = arrayList.get(0);
                Logger.logError("删除奔溃日志---> " + fileName, true);
                File delFile = new File(AppUtils.appendTwo(new StringBuilder().append(logDir), File.separator, fileName));
                if (delFile.exists()) {
                    delFile.delete();
                }
            }
        }
        return targetLogFile;
    }
}
