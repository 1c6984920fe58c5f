/*
 * Packs recent log files into a zip, stores a feedback record built from the constructor values,
 * and queues that record for submission. doAction works in a fixed order. When packLog is set, it
 * copies files from each directory in logDirs into the external "logger" folder and deletes the
 * sources. It then sorts the files from DeviceHelper.getLogFiles by modification time, zips the
 * non-zip ones from the two newest days and deletes the non-zip logs. Image paths become one
 * comma-separated string, the record is inserted through FeedbackInsertAction, and
 * DeviceHelper.submitFeedback is called only when that insert reports true.
 */
package feedback;

import com.brirenia.common.feedback.db.FeedBackBean;
import com.brirenia.common.file.FileUtil;

import app.clockdial.cloud.DeviceHelper;
import app.bluetooth.prompt.CommonUtil;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

import app.callback.ResultCallback;
import feedback.service.action.FeedbackDbManager;
import feedback.service.action.FeedbackInsertAction;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class FeedbackSubmitAction implements Action {
    /**
     * When false, all file work is skipped and the record's logFile stays empty.
     */
    public final boolean packLog;
    /**
     * Directory paths read as strings; when null or empty, nothing is copied into the logger
     * folder.
     */
    public final List logDirs;
    /**
     * Joined with commas into imgUrls; null or empty gives an empty string.
     */
    public final List imagePaths;
    /**
     * These strings go into the record unchanged, each into the field chosen in doAction.
     */
    public final String category;
    public final String contact;
    public final String description;
    public final String appVersion;
    public final String deviceInfo;

    public FeedbackSubmitAction(boolean packLog, List logDirs, List imagePaths,
                               String category, String contact, String description,
                               String appVersion, String deviceInfo) {
        this.packLog = packLog;
        this.logDirs = logDirs;
        this.imagePaths = imagePaths;
        this.category = category;
        this.contact = contact;
        this.description = description;
        this.appVersion = appVersion;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void doAction(ThreadAction context) {
        // Both start empty, so the record holds empty strings rather than null when no images or
        // no log pack are supplied.
        String imagesStr = "";
        String logPath = "";
        if (packLog) {
            File zipFile;
            File logDir;
            List<File> files;
            File[] logFiles;
            // Stays true when getLogFiles returns null, so logPath is then set to a zip path that
            // nothing was written to.
            boolean zipOk = true;

            List<String> dirs = logDirs;
            // The name is the current time to the second, so a second pack in the same second
            // reuses it and the delete below removes the earlier file.
            File outputZip = new File(CommonUtil.application.getExternalFilesDir("logger").getAbsolutePath()
                    + File.separatorChar + CommonUtil.formatDateTimeSeconds(new Date()) + ".zip");
            zipFile = outputZip;
            if (zipFile.exists()) zipFile.delete();

            if (dirs != null && dirs.size() > 0) {
                for (int i = 0; i < dirs.size(); i++) {
                    List<File> dirFiles = FileUtil.getListFiles(new File(dirs.get(i)));
                    if (dirFiles == null) continue;
                    logDir = CommonUtil.application.getExternalFilesDir("logger");
                    for (int k = 0; k < dirFiles.size(); k++) {
                        // Files are copied by bare name, flattening each directory into the logger
                        // folder, and every source is deleted after its copy.
                        FileUtil.copyFile(dirFiles.get(k),
                                new File(logDir.getAbsolutePath() + File.separatorChar + dirFiles.get(k).getName()));
                        FileUtil.deleteFile(dirFiles.get(k));
                    }
                }
            }

            files = DeviceHelper.getLogFiles();
            if (files != null) {
                logFiles = files.toArray(new File[0]);
                File[] rawArr = logFiles;
                ArrayList<File> keepFiles = new ArrayList<>();
                if (rawArr.length != 0) {
                    // filesToSort, rawArr and logFiles are one array, so the ascending sort puts
                    // the newest file last in rawArr, where the backward walk starts.
                    File[] filesToSort = rawArr;
                    Arrays.sort(filesToSort, new FileLastModifiedComparator());
                    // Walk from the newest file and keep the non-zip logs of at most two days
                    int daysKept = 1;
                    // The first day comes from the newest file even if it is a zip. Example,
                    // oldest first: Mon a.log, Tue b.log, Wed c.log, Wed d.zip gives lastDate Wed.
                    // d.zip is skipped and c is kept. b opens day two and is kept. a would be a
                    // third day, so the loop breaks.
                    long lastDate = rawArr[rawArr.length - 1].lastModified();
                    for (int i = rawArr.length - 1; i >= 0; i--) {
                        if (!rawArr[i].getName().endsWith(".zip")) {
                            if (CommonUtil.isSameDayMillis(lastDate, rawArr[i].lastModified())) {
                                keepFiles.add(rawArr[i]);
                            } else {
                                int c = daysKept;
                                if (c < 2) {
                                    daysKept++;
                                    lastDate = rawArr[i].lastModified();
                                    keepFiles.add(rawArr[i]);
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }

                // An exception here is printed, and the logs are then kept and no log path is set.
                String zipOutPath = zipFile.toString();
                try {
                    File out = new File(zipOutPath);
                    if (out.exists()) out.delete();
                    // With no kept files this still writes a zip with no entries, and zipOk stays
                    // true.
                    ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipOutPath));
                    int j = 0;
                    while (j < keepFiles.size()) {
                        File entryFile = keepFiles.get(j);
                        // Entries use bare names, so two kept files with the same name make
                        // putNextEntry throw a duplicate-entry ZipException, which ends in the
                        // catch.
                        ZipEntry entry = new ZipEntry(entryFile.getName());
                        FileInputStream fis = new FileInputStream(entryFile);
                        zos.putNextEntry(entry);
                        byte[] buf = new byte[4096];
                        while (true) {
                            int read = fis.read(buf);
                            if (read == -1) break;
                            zos.write(buf, 0, read);
                        }
                        fis.close();
                        zos.closeEntry();
                        j++;
                    }
                    zos.finish();
                    zos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    zipOk = false;
                }

                // Every non-zip log is deleted once zipping has succeeded, including logs older
                // than the two kept days.
                for (int m = 0; zipOk && m < rawArr.length; m++) {
                    if (!rawArr[m].getName().endsWith(".zip")) {
                        rawArr[m].delete();
                    }
                }
            }

            // Set whenever packing was asked for and zipping did not fail, even if no files were zipped.
            if (zipOk) {
                logPath = zipFile.getAbsolutePath();
            }
        }

        // Example: [a.png, b.png] becomes "a.png,b.png"; a single path gets no comma.
        if (imagePaths != null && imagePaths.size() > 0) {
            List<String> imageList = imagePaths;
            StringBuilder sb = new StringBuilder();
            if (imageList != null && imageList.size() > 0) {
                for (int n = 0; n < imageList.size(); n++) {
                    sb.append(imageList.get(n));
                    if (n != imageList.size() - 1) {
                        sb.append(",");
                    }
                }
            }
            imagesStr = sb.toString();
        }

        // logFile is empty when packLog is false or zipping threw; isUpLoad starts at 0 for every
        // new record.
        FeedBackBean bean = new FeedBackBean();
        bean.content = category;
        bean.email = contact;
        bean.feedbackCateId = description;
        bean.imgUrls = imagesStr;
        bean.logFile = logPath;
        bean.isUpLoad = 0;
        bean.deviceType = appVersion;
        bean.extend = deviceInfo;

        FeedbackDbManager dbManager = FeedbackDbManager.getInstance();
        // The insert result is cast to Boolean; only true leads to DeviceHelper.submitFeedback
        // with the same bean.
        ResultCallback insertCallback = new ResultCallback() {
            @Override
            public void onResult(Object o) {
                if ((Boolean) o) {
                    DeviceHelper.submitFeedback(bean);
                }
            }
        };
        // The insert runs through DeviceHelper.execute keyed on FeedbackDbManager.class, and
        // submission happens only in its callback, after the record is stored.
        DeviceHelper.execute(FeedbackDbManager.class, new FeedbackInsertAction(dbManager, bean, insertCallback));
    }
}
