/*
 * Turns each log call into one CSV line of time, tag and message, and passes it to one of two
 * outputs: lines with a device tag go to filePrinter, all others to consolePrinter. The Builder
 * fills defaults. For any output not supplied, it starts a HandlerThread whose FileWriterHandler
 * appends to files in the logger folder or its device subfolder. Each handler writes to the newest
 * of the day's numbered files until that file reaches 512000 bytes. It then starts the next file
 * with a header of device, app and tag details.
 */
package app.log;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.brirenia.elsadex.ElsadexInfo;

import app.bluetooth.prompt.CommonUtil;
import app.util.AppUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PrettyFileLogger implements app.log2.LogSink {
    /**
     * date and dateFormat are reused by every call rather than created per line; the time is reset
     * before each format.
     */
    public final Date date;
    public final SimpleDateFormat dateFormat;
    public final app.log2.LogOutput consolePrinter;
    public final app.log2.LogOutput filePrinter;
    public final String tag;

    public static final String NEW_LINE = System.getProperty("line.separator");

    private PrettyFileLogger(Builder builder) {
        date = builder.date;
        dateFormat = builder.dateFormat;
        consolePrinter = builder.consolePrinter;
        filePrinter = builder.filePrinter;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void write(int priority, String tag, String message) {
        // A null message throws NullPointerException before anything is written, while a null tag
        // is allowed and takes the own tag.
        requireNonNull(message);

        // tag param null use builder tag
        String usedTag;
        // An empty tag, or one equal to this logger's tag, uses the own tag. Otherwise they are
        // joined, so own "HbLog" with "SelroVik" gives "HbLog-SelroVik".
        if (TextUtils.isEmpty(tag) || tag.equals(this.tag)) {
            usedTag = this.tag;
        } else {
            usedTag = AppUtils.appendThree(new StringBuilder(), this.tag, "-", tag);
        }

        date.setTime(System.currentTimeMillis());

        StringBuilder builder = new StringBuilder();

        // time
        builder.append(dateFormat.format(date)).append(",");

        // tags
        builder.append(usedTag);

        // message
        if (message.contains(NEW_LINE)) {
            // a new line would break the CSV format, so we replace it here
            message = message.replaceAll(NEW_LINE, " <br> ");
        }
        // The finished line has the form "yyyy.MM.dd HH:mm:ss.SSS,HbLog-SelroVik,message text"
        // followed by the line separator.
        builder.append(",").append(message);
        builder.append(NEW_LINE); // new line
        // Device tags go to their own folder
        if (Logger.isDeviceTag(usedTag)) {
            // With own tag HbLog, usedTag HbLog-SelroVik matches isDeviceTag and goes here,
            // whereas a call tagged HbLog stays HbLog and goes to consolePrinter.
            filePrinter.write(priority, usedTag, builder.toString());
        } else {
            consolePrinter.write(priority, usedTag, builder.toString());
        }
    }

    /**
     * Returns its argument, or throws NullPointerException for null.
     */
    public static <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    /**
     * Handles one message per formatted line, and msg.obj must be the String to append. Messages
     * run one at a time on the Looper it was built with, so writes to one folder never overlap.
     */
    public static class FileWriterHandler extends Handler {
        public final String filePath;
        public final int maxFileSize;
        /**
         * True when the chosen file gets the header before the content; recomputed for every
         * message.
         */
        public boolean headerWritten = false;
        public FileWriterHandler(Looper looper, String filePath, int maxFileSize) {
            super(requireNonNull(looper));
            this.filePath = requireNonNull(filePath);
            this.maxFileSize = maxFileSize;
        }

        @Override
        public void handleMessage(Message msg) {
            String content = (String) msg.obj;

            // Today's date string from CommonUtil names the day's files, so a new day starts again
            // at index 0.
            String logFileName = CommonUtil.todayDateString();
            headerWritten = false;
            requireNonNull(filePath);
            requireNonNull(logFileName);
            File logDir = new File(filePath);

            int fileIndex = 0;

            if (!logDir.exists()) {
                logDir.mkdirs();
            }

            File logFile = new File(logDir, String.format("hb_%s_%s.csv", logFileName, fileIndex));

            File last = null;
            // Scans hb_<day>_0.csv, _1 and so on until a name is free; last is then the highest
            // existing file.
            while (logFile.exists()) {
                fileIndex++;
                last = logFile;
                logFile = new File(logDir, String.format("hb_%s_%s.csv", logFileName, fileIndex));
            }

            // Example: _0 and _1 exist and _1 holds 100000 bytes, under 512000, so the line is
            // appended to _1 with no header. At 512000 bytes or more, the line goes to the new _2
            // with a header. With no file yet, _0 is created with a header.
            if(last != null) {
                if (last.length() < maxFileSize) {
                    logFile = last;
                } else {
                    headerWritten = true;
                }
            } else {
                headerWritten = true;
            }

            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(logFile, true);

                if (headerWritten) {
                    // Header: a system info line, the app version, the server choice, then one
                    // line per tag from Logger.dumpTagConfigs.
                    String header = new StringBuilder()
                            .append("SystemInfo").append(":")
                            .append("brand").append(":").append(Build.BRAND).append(",")
                            .append("model").append(":").append(Build.MODEL).append(",")
                            .append("SdkVersion").append(":").append(Build.VERSION.RELEASE).append(",")
                            .append("SdkInt").append(":").append(Build.VERSION.SDK_INT).append("\n")
                            .append("AppVersion").append(":").append(CommonUtil.appVersionName()).append("\n")
                            .append("Server").append(":").append(ElsadexInfo.useTestServer ? "TestServer" : "OnlineServer").append("\n")
                            .append(Logger.dumpTagConfigs())
                            .toString();
                    fileWriter.append(header);
                }

                requireNonNull(content);
                fileWriter.append(content);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                if (fileWriter != null) {
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException e1) {
                        //fail silently
                    }
                }
            }
        }
    }

    public static final class Builder {
        public String tag = "PRETTY_LOGGER";
        public Date date;
        public SimpleDateFormat dateFormat;
        public app.log2.LogOutput consolePrinter;
        public app.log2.LogOutput filePrinter;
        public String folderName = "device";

        private Builder() {
        }

        public PrettyFileLogger build() {
            if (date == null) {
                date = new Date();
            }

            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.UK);
            }

            String filePath;
            // The base folder is the first external files directory for "logger", or else
            // files/logger in internal storage.
            File[] filesExternal = CommonUtil.application.getExternalFilesDirs("logger");
            if (filesExternal != null && filesExternal.length > 0 && filesExternal[0] != null) {
                filePath = filesExternal[0].getPath();
            } else {
                filePath = AppUtils.newBuilderString(
                        CommonUtil.application.getFilesDir().getAbsolutePath())
                        .append(File.separatorChar)
                        .append("logger").toString();
            }

            // Each missing output gets its own thread named after its folder, so the main and
            // device files are written independently; both cap files at 512000 bytes.
            if (consolePrinter == null) {
                HandlerThread ht = new HandlerThread(AppUtils.concatStrings("AndroidFileLogger.", filePath));
                ht.start();
                Handler handler = new FileWriterHandler(ht.getLooper(), filePath, 500 * 1024);
                consolePrinter = new app.log2.HandlerLogger(handler);
            }
            if (filePrinter == null) {
                // folderName, "device" unless changed, is the subfolder for device-tag lines.
                String filePathDevice = AppUtils.newBuilderString(filePath).append(File.separatorChar).append(folderName).toString();
                HandlerThread ht = new HandlerThread(AppUtils.concatStrings("AndroidFileLogger.", filePathDevice));
                ht.start();
                Handler handler = new FileWriterHandler(ht.getLooper(), filePathDevice, 500 * 1024);
                filePrinter = new app.log2.HandlerLogger(handler);
            }

            return new PrettyFileLogger(this);
        }

    }
}
