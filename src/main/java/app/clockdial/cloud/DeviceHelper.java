package app.clockdial.cloud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ProgressBar;

import androidx.core.app.NotificationManagerCompat;

import com.brirenia.common.feedback.db.FeedBackBean;
import com.brirenia.common.file.FileUtil;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.common.net.response.FeedbackTypeBean;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.control.ui.WebViewActivity;
import com.brirenia.elsadex.ElsadexInfo;
import com.calrovia.ble.parser.BodyMetricsCalculator;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.measure.CalveNexBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.cache.CalveNexCache;
import com.hb.devices.downfile.DownloadCloudItemListener;
import com.hb.devices.downfile.DownloadDialTask;
import com.hb.devices.downfile.DownloadListener;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.bean.weight.WeightingItem;
import app.bluetooth.prompt.CommonUtil;
import app.callback.IndexedCallback;
import app.callback.ResultCallback;
import app.common.util.LogUtils;
import app.device.observer.DialDownloadObserver;
import app.scale.cache.ScaleDeviceCache;
import app.device.sync2.CloudDialManager;
import app.device.sync2.DeviceTypeQueryTask;
import app.device.sync2.DownloadedDialListTask;
import app.device.sync2.ExcludedTrainingTypes;
import app.device.sync2.SportStatisticsTask;
import app.device.sync2.TrainDetailQuery;
import app.device.sync2.TrainingQueryById;
import app.device.util.CommonUtils;
import app.rx.action.Action;
import app.rx.action.ActionObserver;
import app.rx.action.ActionSubscriber;
import app.rx.action.CompletableActionOne;
import app.rx.action.MainThreadAction;
import calvenex.CalveNexManager;
import feedback.FeedbackSubmitCallback;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import shared.sport.core.display.SportIconHelper;

/**
 * The app's shared helper: screen navigation, running {@link Action}s off the main thread, the
 * request body and password encodings, and the front doors of the training, dial and feedback
 * jobs whose tasks live in app.device.sync2.
 */
public class DeviceHelper {

    /** The loading dialog shown by showLoading, or null when none is up. */
    public static Dialog dialog;

    private static long lastClickTime;

    /** Holds what a cloud dial update check reports to. */
    public static class UpdateHolder {
        public ResultCallback<Boolean> callback;
        public int mode;
    }

    /** Holds the listener of a downloaded cloud dial list. */
    public static class Callback {
        public ListCallback<List<ClockFaceItem>> callback;
    }

    /** Holds the faces a loaded cloud dial replaces, and who gets the rebuilt list. */
    public static class ReplaceHolder {
        public List<ClockFaceItem> faces;
        public ResultCallback<List<ClockFaceItem>> callback;
    }

    /**
     * Puts a dial just installed on the device into the stored dial sort (first, as the dial it
     * shows), so that it is among the installed dials; the save callback announces the change.
     */
    public static class SortUpdateTask implements Action {
        public final String skinId;

        public SortUpdateTask(String skinId) {
            this.skinId = skinId;
        }

        @Override
        public void doAction(app.rx.action.ThreadAction threadAction) {
            app.device.sync2.DialSortManager manager = app.device.sync2.DialSortManager.getInstance();
            if (manager.getDbHelp() == null) {
                return;
            }
            String mac = com.hb.devices.cache.DeviceCache.getBindMac();
            String deviceType = com.hb.devices.cache.DeviceCache.getBindDeviceType();
            com.hb.devices.po.dial.HbCloudDialSort sort = manager.getDbHelp().getSortDao().findSort(mac, deviceType);
            if (sort == null) {
                sort = new com.hb.devices.po.dial.HbCloudDialSort();
                sort.d_mac = mac;
                sort.deviceType = deviceType;
            }
            List<String> keys = LogUtils.parseSortList(sort);
            if (!keys.contains(skinId)) {
                keys.add(0, skinId);
            }
            sort.sort = app.bluetooth.prompt.StringUtils.listToString(keys);
            sort.isUpload = 0;
            manager.insertDialSort(sort, new SortSaveCallback(this));
        }
    }

    /** Receives a page of items with the total count. */
    public interface ListCallback<T> {
        void onLoaded(int total, T data);
    }

    // ---------------------------------------------------------------- navigation

    public static void startActivity(Context context, Intent intent) {
        if (context instanceof BaseActivity) {
            // BaseActivity routes its own startActivity here, so it is started past that override.
            ((BaseActivity) context).startActivityDirectly(intent);
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * clearTask starts the screen as the only one of a new task; newTask and clearTop add those
     * intent flags. The extras may be null.
     */
    public static void startActivity(Context context, Class<?> cls, boolean clearTask, Bundle extras, boolean newTask, boolean clearTop) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(context, intent);
    }

    public static void startActivity(Context context, Class<?> cls) { startActivity(context, cls, false, null, false, false); }
    public static void startActivity(Context context, Class<?> cls, boolean clearTask, Bundle extras) { startActivity(context, cls, clearTask, extras, false, false); }
    public static void startActivity(Context context, Class<?> cls, boolean clearTask, boolean newTask) { startActivity(context, cls, clearTask, null, newTask, false); }
    public static void startActivity(Context context, Class<?> cls, boolean clearTask, boolean newTask, boolean clearTop) { startActivity(context, cls, clearTask, null, newTask, clearTop); }
    public static void navigate(Context context, Class<?> cls) { startActivity(context, cls); }
    public static void navigate(Context context, Intent intent) { startActivity(context, intent); }
    public static void navigate(Context context, Class<?> cls, boolean clearTask, Bundle extras) { startActivity(context, cls, clearTask, extras); }
    public static void openPage(Context context, Class<?> cls) { startActivity(context, cls); }
    public static void openPage(Context context, Class<?> cls, boolean clearTask, Bundle extras) { startActivity(context, cls, clearTask, extras); }
    public static void openActivity(Context context, Class<?> cls) { startActivity(context, cls); }
    public static void openActivity(Context context, Class<?> cls, boolean clearTask, Bundle extras) { startActivity(context, cls, clearTask, extras); }
    public static void startActivityOf(Context context, Class<?> cls) { startActivity(context, cls); }
    public static void startActivityWithBundle(Context context, Class<?> cls, boolean clearTask, Bundle extras) { startActivity(context, cls, clearTask, extras); }
    public static void launch(Context context, Intent intent) { startActivity(context, intent); }
    public static void launch(Context context, Class<?> cls, boolean clearTask, Bundle extras) { startActivity(context, cls, clearTask, extras); }
    public static void launchClass(Context context, Class<?> cls, boolean clearTask, Bundle extras) { startActivity(context, cls, clearTask, extras); }
    public static void jumpTo(Context context, Class<?> cls, boolean clearTask, boolean newTask) { startActivity(context, cls, clearTask, newTask); }
    public static void jumpTo(Context context, Class<?> cls, boolean clearTask, boolean newTask, boolean clearTop) { startActivity(context, cls, clearTask, newTask, clearTop); }
    public static void startIntent(Context context, Intent intent) { startActivity(context, intent); }
    public static void startPage(Context context, Intent intent) { startActivity(context, intent); }
    public static void openIntent(Context context, Intent intent) { startActivity(context, intent); }
    public static void startActivityIntent(Context context, Intent intent) { startActivity(context, intent); }
    public static void startActivityWithIntent(Context context, Intent intent) { startActivity(context, intent); }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        if (activity instanceof BaseActivity) {
            // BaseActivity routes its own startActivityForResult here.
            ((BaseActivity) activity).startActivityForResultDirectly(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void startForResult(Activity activity, Intent intent, int requestCode) { startActivityForResult(activity, intent, requestCode); }

    /** Opens the url in the app's web page screen under the given title. */
    public static void openWebPage(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        startActivity(context, WebViewActivity.class, false, bundle);
    }

    public static void openUrl(Context context, String url, String title) { openWebPage(context, url, title); }

    // ---------------------------------------------------------------- threading

    /**
     * Runs the action off the main thread: on the calling thread when that is a worker already,
     * else on an io thread. The work it hands on goes to the main thread.
     */
    public static void runAction(Action action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            execute(action);
            return;
        }
        action.doAction(new MainThreadAction());
    }

    /** Runs the action on an io thread. */
    public static void execute(Action action) {
        execute(action, Schedulers.io());
    }

    public static void execute(Action action, Scheduler scheduler) {
        Observable.create(new CompletableActionOne(action)).subscribeOn(scheduler).subscribe();
    }

    /** The tag names who the work is for; the action runs on an io thread. */
    public static void execute(Class<?> tag, Action action) { execute(action); }

    /** Runs the action after the given number of seconds. */
    public static void runDelayed(long seconds, Action action) {
        Observable.timer(seconds, TimeUnit.SECONDS).subscribe(new ActionSubscriber(action));
    }

    public static void runDelayed(long delay, TimeUnit unit, Action action) {
        Observable.timer(delay, unit).subscribe(new ActionObserver(action));
    }

    /** Subscribes the observer on the main thread to the source run on an io thread. */
    public static <T> void execute(ObservableOnSubscribe<T> source, Observer<? super T> observer) {
        Observable.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void runAction(Class<?> tag, Action action) { execute(action); }
    public static void runAction(int seconds, Action action) { runDelayed(seconds, action); }
    public static void runTask(Action action) { execute(action); }
    public static void runTask(Class<?> tag, Action action) { execute(action); }
    public static void runTask(Class<?> tag, Action action, Scheduler scheduler) { execute(action, scheduler); }
    public static void submit(Action action) { execute(action); }
    public static void submit(Class<?> tag, Action action) { execute(action); }
    public static void submitFor(Class<?> tag, Action action) { execute(action); }
    public static void runAsync(Action action) { execute(action); }
    public static void runAsync(Class<?> tag, Action action) { execute(action); }
    public static void post(Action action) { execute(action); }
    public static void dispatch(Class<?> tag, Action action) { execute(action); }
    public static void dispatchAsync(Action action) { execute(action); }
    public static void dispatchAction(Class<?> tag, Action action) { execute(action); }
    public static void dispatchAction(int seconds, Action action) { runDelayed(seconds, action); }
    public static void postAction(int seconds, Action action) { runDelayed(seconds, action); }
    public static void delay(int seconds, Action action) { runDelayed(seconds, action); }
    public static void schedule(long delay, TimeUnit unit, Action action) { runDelayed(delay, unit, action); }
    public static void runInThread(Action action) { execute(action); }
    public static void runOnWorker(Action action) { execute(action); }
    public static void runInQueue(Class<?> tag, Action action) { execute(action); }
    public static void runQueued(Class<?> tag, Action action) { execute(action); }
    public static void runForClass(Class<?> tag, Action action) { execute(action); }
    public static void executeQuery(Class<?> tag, Action action) { execute(action); }
    public static void queryFirstRecord(Class<?> tag, Action action) { execute(action); }
    public static void loadData(Class<?> tag, Action action) { execute(action); }
    public static void registerInfoProvider(Class<?> tag, Action action) { execute(action); }
    public static void subscribe(Class<?> tag, Action action) { execute(action); }
    public static void launch(Class<?> tag, Action action) { execute(action); }
    public static void runTrainingQuery(Action action) { execute(action); }
    public static <T> void subscribe(ObservableOnSubscribe<T> source, Observer<? super T> observer) { execute(source, observer); }
    public static <T> void observeUnsyncedAccount(ObservableOnSubscribe<T> source, Observer<? super T> observer) { execute(source, observer); }

    // ---------------------------------------------------------------- encodings

    /** AES (ECB, PKCS5) under the app key. */
    private static byte[] aes(int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(ElsadexInfo.getAppKey().getBytes(), "AES"));
        return cipher.doFinal(data);
    }

    /** The AES bytes of the text, or null when it cannot be encrypted. */
    public static byte[] digestBytes(String text) {
        try {
            return aes(Cipher.ENCRYPT_MODE, text.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Request bodies and passwords travel as the Base64 of their AES bytes. */
    public static String encodeData(String text) {
        byte[] bytes = digestBytes(text);
        return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** Undoes encodeData; decrypt false only undoes the Base64. Null when the data cannot be read. */
    public static byte[] decodeData(String data, boolean decrypt) {
        try {
            byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
            return decrypt ? aes(Cipher.DECRYPT_MODE, bytes) : bytes;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The Base64 form in which stored record bytes travel; encrypt true AES-encrypts them first (undone by decodeData). */
    public static String convertData(byte[] data, boolean encrypt) {
        if (data == null) {
            return "";
        }
        try {
            return Base64.encodeToString(encrypt ? aes(Cipher.ENCRYPT_MODE, data) : data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decode(String data) {
        byte[] bytes = decodeData(data, true);
        return bytes == null ? "" : new String(bytes);
    }

    /** The form stored under hb_password (the hex of the AES bytes) of a password in its Base64 travelling form. */
    public static String encrypt(String text) { return toHex(decodeData(text, false)); }

    /** The MD5 of the text in lowercase hex, as used for request signs. */
    public static String digest(String text) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String toHex(byte[] bytes) { return CommonUtils.bytesToHex(bytes); }
    public static String encode(String text) { return encodeData(text); }
    public static String hashPassword(String password) { return encodeData(password); }
    /** The register screens keep the typed password; AccountManager.register makes its stored form. */
    public static String encryptPassword(String password) { return password; }
    public static String encodeHash(String text) { return encrypt(text); }

    // ---------------------------------------------------------------- small app services

    /** True when the previous call came less than half a second ago. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getVersionCode(Context context) { return getAppVersionCode(context); }

    public static void showLoading(Context context) {
        hideLoading();
        dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(new ProgressBar(context));
        dialog.show();
    }

    public static void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static void dismissLoading() { hideLoading(); }

    /** True when the app may read the phone's notifications. */
    public static boolean isNotificationListenerEnabled(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return listeners != null && listeners.contains(context.getPackageName());
    }

    public static boolean isNotifyListenerEnabled(Context context) { return isNotificationListenerEnabled(context); }

    public static boolean isNotifyAllowed(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** The files of the app's log folder. */
    public static List<File> getLogFiles() {
        return FileUtil.getListFiles(CommonUtil.application.getExternalFilesDir("logger"));
    }

    // ---------------------------------------------------------------- trainings

    /** Sums the trainings of one type between two yyyy-MM-dd dates, both days included. */
    public static void querySportStatistics(String startDate, String endDate, int sportType, ResultCallback callback) {
        execute(new SportStatisticsTask(ExcludedTrainingTypes.getInstance(), startDate, endDate, sportType,
                startDate + " 00:00:00", endDate + " 23:59:59", callback));
    }

    public static void fetchSportStatistics(String startDate, String endDate, int sportType, ResultCallback callback) { querySportStatistics(startDate, endDate, sportType, callback); }

    /** Hands the training with this id, as a HealthTrainBean, to the callback. */
    public static void queryTrainingById(String trainId, ResultCallback callback) {
        execute(new TrainingQueryById(ExcludedTrainingTypes.getInstance(), trainId, callback));
    }

    public static void queryTraining(String trainId, ResultCallback callback) { queryTrainingById(trainId, callback); }

    /** Hands the training with this id, with its details, as a HealthTrainItemBean to the callback. */
    public static void queryTrainingItem(String trainId, ResultCallback callback) {
        execute(new TrainDetailQuery(ExcludedTrainingTypes.getInstance(), trainId, callback));
    }

    public static void getTrainItem(String trainId, ResultCallback callback) { queryTrainingItem(trainId, callback); }
    /** The training as a HealthTrainBean (the jump card opens its detail with it). */
    public static void loadTrainDetail(String trainId, ResultCallback callback) { queryTrainingById(trainId, callback); }

    /**
     * One page of the training history of a sport type (0 every type), older than beforeDate
     * (0 for the newest), as month rows and trainings, with the number of matching trainings.
     */
    public static void fetchTrainingList(int sportType, long beforeDate, int pageSize, IndexedCallback callback) {
        execute(new app.device.sync2.TrainingPageQuery(ExcludedTrainingTypes.getInstance(), sportType, beforeDate, pageSize, callback));
    }

    public static void loadTrainList(int sportType, long beforeDate, int pageSize, IndexedCallback callback) { fetchTrainingList(sportType, beforeDate, pageSize, callback); }
    public static void queryTrainList(int sportType, long beforeDate, int pageSize, IndexedCallback callback) { fetchTrainingList(sportType, beforeDate, pageSize, callback); }

    /** Hands the training types recorded so far, latest first, to the callback. */
    public static void querySportTypes(ResultCallback callback) {
        execute(new DeviceTypeQueryTask(ExcludedTrainingTypes.getInstance(), callback));
    }

    public static void post(ResultCallback callback) { querySportTypes(callback); }
    public static void registerCallback(ResultCallback callback) { querySportTypes(callback); }

    public static String getSportName(int sportType) { return SportIconHelper.getSportName(sportType); }
    public static String getFilterName(int sportType) { return SportIconHelper.getSportName(sportType); }
    public static String getTypeName(int sportType) { return SportIconHelper.getSportName(sportType); }
    public static android.graphics.drawable.Drawable getSportIcon(int sportType) { return SportIconHelper.getSportIcon(sportType); }
    public static android.graphics.drawable.Drawable getSportBackground(int sportType) { return SportIconHelper.getSportBackground(sportType); }

    // ---------------------------------------------------------------- cloud dials

    public static ClockFaceItem toClockFaceItem(DialCloudBean bean) {
        return LogUtils.toClockFaceItem(bean, DeviceSettingsFacade.getDeviceStatus());
    }

    public static ClockFaceItem toDialItem(DialCloudBean bean) { return toClockFaceItem(bean); }

    /** The dial setting that installs this face. */
    public static ClockDialBean toClockDialBean(ClockFaceItem face) {
        ClockDialBean dial = new ClockDialBean();
        dial.dialStyle = face.index;
        dial.clockType = face.clockType;
        dial.subStyle = face.subStyle;
        dial.filePath = face.filePath;
        return dial;
    }

    public static ClockDialBean toClockDialBean(DialCloudBean bean) { return toClockDialBean(toClockFaceItem(bean)); }
    public static ClockDialBean toClockDial(DialCloudBean bean) { return toClockDialBean(bean); }
    public static ClockDialBean toClockDial(ClockFaceItem face) { return toClockDialBean(face); }

    /** Stamps the market type the bean was listed under. */
    public static void applyTypeId(int typeId, DialCloudBean bean) {
        bean.typeId = typeId;
    }

    public static void syncDialState(int typeId, DialCloudBean bean) { applyTypeId(typeId, bean); }

    /**
     * Puts a face whose install or download stopped back to downloaded (1), or to has-update (8)
     * when its cloud version is newer than the installed (installed true) or downloaded one.
     */
    public static void setItemIdle(ClockFaceItem face, boolean installed) {
        face.setState(1);
        DialCloudBean bean = face.clockCloudItem;
        if (bean != null) {
            bean.status = 1;
            if (installed ? bean.installedDialHasUpdate() : bean.downloadedDialHasUpdate()) {
                face.setState(8);
            }
        }
    }

    public static void setDownloading(ClockFaceItem face, boolean installed) { setItemIdle(face, installed); }
    public static void updateInstallState(ClockFaceItem face, boolean installed) { setItemIdle(face, installed); }

    /** Pages the downloaded cloud dials of a device type, starting after startSkinId. */
    public static void fetchCloudDials(String startSkinId, int pageSize, String deviceType, IndexedCallback callback) {
        execute(new DownloadedDialListTask(CloudDialManager.getInstance(), deviceType, startSkinId, pageSize, callback));
    }

    public static void loadDownloaded(String startSkinId, int pageSize, String deviceType, IndexedCallback callback) { fetchCloudDials(startSkinId, pageSize, deviceType, callback); }

    public static void addDownloadListener(DownloadCloudItemListener listener) {
        DialDownloadObserver.getInstance().listeners.add(listener);
    }

    public static void removeDownloadListener(DownloadCloudItemListener listener) {
        DialDownloadObserver.getInstance().listeners.remove(listener);
    }

    public static void registerDownloadListener(DownloadCloudItemListener listener) { addDownloadListener(listener); }
    public static void unregisterDownloadListener(DownloadCloudItemListener listener) { removeDownloadListener(listener); }

    /** Downloads the dial's file, telling every registered download listener how it goes. */
    public static void downloadDial(final DialCloudBean bean) {
        final DialDownloadObserver observer = DialDownloadObserver.getInstance();
        observer.dialCloud = bean;
        observer.downloading = true;
        for (DownloadCloudItemListener listener : new ArrayList<>(observer.listeners)) {
            listener.onStart(bean);
        }
        long fileSize = 0;
        try {
            fileSize = Long.parseLong(bean.fileSize);
        } catch (NumberFormatException ignored) {
        }
        DownloadDialTask task = new DownloadDialTask(new DownloadListener() {
            @Override
            public void onProgress(int progress) {
                bean.progress = progress;
                for (DownloadCloudItemListener listener : new ArrayList<>(observer.listeners)) {
                    listener.onProgress(bean, progress);
                }
            }

            @Override
            public void onSuccess() {
                observer.notifySuccess();
            }

            @Override
            public void onFailed() {
                observer.downloading = false;
                for (DownloadCloudItemListener listener : new ArrayList<>(observer.listeners)) {
                    listener.onFailed(bean);
                }
            }

            @Override
            public void onPaused() {
                observer.downloading = false;
                for (DownloadCloudItemListener listener : new ArrayList<>(observer.listeners)) {
                    listener.onPaused(bean);
                }
            }

            @Override
            public void onCanceled() {
                observer.downloading = false;
                for (DownloadCloudItemListener listener : new ArrayList<>(observer.listeners)) {
                    listener.onCanceled(bean);
                }
            }

            @Override
            public void onCheckFailed() {
                observer.downloading = false;
                for (DownloadCloudItemListener listener : new ArrayList<>(observer.listeners)) {
                    listener.onCheckFailed(bean);
                }
            }
        }, bean.name, bean.name, bean.skin_id, bean.dial_skin_id, fileSize, bean.md5);
        task.execute(bean.fileUrl);
    }

    public static void downloadCloudDial(DialCloudBean bean) { downloadDial(bean); }
    public static void startDownload(DialCloudBean bean) { downloadDial(bean); }

    // ---------------------------------------------------------------- feedback, weight, measure

    /** Sends a stored feedback record; the reply uploads its images and log and drops the record. */
    public static void submitFeedback(FeedBackBean bean) {
        List<String> images = TextUtils.isEmpty(bean.imgUrls) ? new ArrayList<String>() : Arrays.asList(bean.imgUrls.split(","));
        AccountHttp.getInstance().feedbackAdd(bean.extend, bean.deviceType, bean.content, bean.feedbackCateId,
                !TextUtils.isEmpty(bean.logFile), images, bean.email, new FeedbackSubmitCallback(images, bean));
    }

    /** The feedback types of one category. */
    public static List<FeedbackTypeBean> convertFeedbackTypes(List<FeedbackTypeBean> types, int categoryId) {
        List<FeedbackTypeBean> result = new ArrayList<>();
        for (FeedbackTypeBean type : types) {
            if (type.category_id == categoryId) {
                result.add(type);
            }
        }
        return result;
    }

    /**
     * The record goes to the account: the logged-in user's weight records are stored under uid
     * "-1", others under their uid; its body composition is computed from its weight and impedance
     * and the account's height (m), age and sex. The calculator's formulas, by what they give: BMI,
     * body fat % (calculateExerciseCalories), basal metabolism (calculateMuscleMass), muscle kg
     * (calculateFatBurn), body water % and bone kg (calculateCalorieBurn).
     */
    public static void fillAccountInfo(AccountBean account, WeightingItem item) {
        item.uid = account.uid.equals(ScaleDeviceCache.getLoginUserId()) ? "-1" : account.uid;
        double height = account.height / 100.0;
        boolean male = account.gender == 1;
        int age = CommonUtil.getAgeByBirthday(account.birthday);
        int impedance = (int) item.resistivity;
        item.bmi = BodyMetricsCalculator.calculateBmi(item.weight, height);
        item.pbf = BodyMetricsCalculator.calculateExerciseCalories(item.weight, height, male, false, age, impedance);
        item.basal_metabolism = BodyMetricsCalculator.calculateMuscleMass(item.weight, height, male, age, item.pbf);
        item.muscle = BodyMetricsCalculator.calculateFatBurn(item.weight, height, male, false, age, impedance);
        item.water = BodyMetricsCalculator.calculateBodyWaterMass(item.weight, height, male, false, age, impedance);
        item.bone = BodyMetricsCalculator.calculateCalorieBurn(item.weight, height, male, false, age, impedance);
        item.ffm = item.pbf == 0 ? 0 : item.weight - item.weight * item.pbf / 100;
    }

    public static void applyAccount(AccountBean account, WeightingItem item) { fillAccountInfo(account, item); }

    /** The stride test's state (start 2, pause 3, resume 4, stop 5): kept, and sent to the bound device. */
    public static void saveCalveNex(CalveNexBean bean) {
        CalveNexCache.saveCalveNexTest(bean);
        app.device2.DeviceManager.getInstance().setCalveNex(bean);
    }

    public static void setPaused(boolean paused) { CalveNexManager.getInstance().isPaused = paused; }

    /** The bound device as the band SDK's BleDevice (address, name, signal). */
    public static app.ble.model.BleDevice toBleDevice(com.hb.devices.bo.HbBleDevice device) {
        app.ble.model.BleDevice bleDevice = new app.ble.model.BleDevice();
        bleDevice.mDeviceAddress = device.getDeviceAddress();
        bleDevice.mDeviceName = device.deviceName;
        bleDevice.mRssi = device.rssi;
        return bleDevice;
    }

    /** The reverse of toBleDevice: a band the band SDK reports, as the app's device record. */
    public static com.hb.devices.bo.HbBleDevice toSelroVik(app.ble.model.BleDevice bleDevice) {
        com.hb.devices.bo.HbBleDevice device = new com.hb.devices.bo.HbBleDevice();
        device.deviceAddress = bleDevice.mDeviceAddress;
        device.deviceName = bleDevice.mDeviceName;
        device.rssi = bleDevice.mRssi;
        return device;
    }

    /**
     * Reports the watch's usage counters of one sync as analytics events.
     */
    public static void handlePointSummaryList(List<com.calrovia.plugin.ble.data.tracker.ATBuriedPointSummary> summaries) {
        List<com.brirenia.common.bean.BuriedPointBean> points = new ArrayList<>();
        if (summaries != null) {
            for (com.calrovia.plugin.ble.data.tracker.ATBuriedPointSummary summary : summaries) {
                for (com.calrovia.plugin.ble.data.tracker.ATBuriedPointSummary.Item item : summary.getItems()) {
                    points.add(new com.brirenia.common.bean.BuriedPointBean(String.valueOf(item.menuCode), String.valueOf(item.eventCode), item.count));
                }
            }
        }
        app.log.Analytics.logBuriedPoints(points);
    }

    // ---------------------------------------------------------------- installed dials and dial records

    /** The pending cloud dial the user chose to install, shown first until it is on the device. */
    public static ClockFaceItem getPendingFace() {
        return app.device.observer.UpgradeProgressObserver.dialItem;
    }

    /** The stored order of the installed dials, as last loaded. */
    public static List<String> getSortConfig() {
        return installedSort;
    }

    /** The dial the device shows now. */
    public static ClockDialBean getDialConfig() {
        return com.hb.devices.cache.DeviceSetCache.getClockDial();
    }

    private static List<String> installedSort = new ArrayList<>();

    /**
     * Orders faces by the stored sort keys (faces not in it keep their place after the sorted
     * ones); the dial on the device goes first.
     */
    public static List<ClockFaceItem> buildFaceList(List<ClockFaceItem> faces, List<String> sortKeys, ClockDialBean dial) {
        List<ClockFaceItem> sorted = new ArrayList<>();
        List<ClockFaceItem> rest = new ArrayList<>(faces);
        if (sortKeys != null) {
            for (String key : sortKeys) {
                for (ClockFaceItem face : rest) {
                    if (key.equals(LogUtils.getFaceKey(face))) {
                        sorted.add(face);
                        rest.remove(face);
                        break;
                    }
                }
            }
        }
        sorted.addAll(rest);
        if (dial != null) {
            for (ClockFaceItem face : sorted) {
                if (face.subStyle == dial.subStyle && face.clockType == dial.clockType) {
                    sorted.remove(face);
                    sorted.add(0, face);
                    break;
                }
            }
        }
        return sorted;
    }

    /**
     * The faces shown as installed: the device's built-in faces and the downloaded cloud faces, in
     * the stored sort order, at most the device's item count.
     */
    public static void loadInstalledDials(final ResultCallback callback) {
        final List<ClockFaceItem> localFaces = app.device2.DeviceManager.getInstance().getDeviceView().getClockFaces();
        final ClockDialBean dial = getDialConfig();
        final int maxCount = DeviceSettingsFacade.getDataManager().maxItemCount;
        final String deviceType = com.hb.devices.cache.DeviceCache.getBindDeviceType();
        app.device.sync2.DialSortManager.getInstance().queryDialSort(com.hb.devices.cache.DeviceCache.getBindMac(), deviceType,
                new ResultCallback<com.hb.devices.po.dial.HbCloudDialSort>() {
                    @Override
                    public void onResult(com.hb.devices.po.dial.HbCloudDialSort sort) {
                        List<String> skinIds = sort != null ? LogUtils.parseSortList(sort) : new ArrayList<String>();
                        installedSort = new ArrayList<>(skinIds);
                        CloudDialManager.getInstance().loadDialsBySkinIds(deviceType, skinIds,
                                new CloudFaceListMerger(localFaces, skinIds, dial, maxCount, callback));
                    }
                });
    }

    public static void queryClockFaces(ResultCallback callback) {
        loadInstalledDials(callback);
    }

    /**
     * Tells the callback whether an installed cloud dial has a newer version; mode 1 reports only
     * version differences.
     */
    public static void queryStatus(int mode, ResultCallback callback) {
        UpdateHolder holder = new UpdateHolder();
        holder.callback = callback;
        holder.mode = mode;
        loadInstalledDials(new CloudDialUpdateChecker(holder, false));
    }

    public static void queryDialState(int mode, ResultCallback callback) {
        queryStatus(mode, callback);
    }

    /**
     * Stores a cloud dial's state on the bound device (status 1 on it, 2 removed, 3 deleted); an
     * installed dial also joins the stored dial sort.
     */
    public static void updateCloudItem(final DialCloudBean bean, boolean installed) {
        CloudDialManager.getInstance().saveDialCloud(bean, installed ? 1 : 0, null);
        if (installed) {
            execute(new SortUpdateTask(bean.skin_id));
        }
    }

    /** Records what the user did with a cloud dial, for the next upload of dial records. */
    public static void recordDialAction(final String skinKey, final String typeId, final int status) {
        execute(new Action() {
            @Override
            public void doAction(app.rx.action.ThreadAction threadAction) {
                CloudDialManager manager = CloudDialManager.getInstance();
                if (manager.getDbHelp() == null) {
                    return;
                }
                com.hb.devices.po.dial.HbCloudDialUser user = new com.hb.devices.po.dial.HbCloudDialUser();
                user.skin_id = skinKey;
                user.typeId = app.bluetooth.prompt.StringUtils.toInt(typeId);
                user.status = status;
                user.deviceType = com.hb.devices.cache.DeviceCache.getBindDeviceType();
                user.fwId = com.hb.devices.cache.DeviceCache.getBindDeviceId();
                user.isUpLoad = 0;
                CloudDialManager.mergeDialUser(manager, user, true);
            }
        });
    }

    /** Reports a bound (status 1) device to the server. */
    public static void reportDevice(com.hb.devices.bo.HbBleDevice device, int status) {
        com.brirenia.common.net.request.RequestDeviceBean bean = new com.brirenia.common.net.request.RequestDeviceBean();
        bean.mac = device.deviceAddress;
        bean.deviceType = device.deviceType;
        bean.deviceInfo = new com.google.gson.Gson().toJson(device);
        bean.status = status;
        com.brirenia.common.net.request.DeviceHttp.getInstance().bindDevice(bean, new app.callback2.ResultCallback<com.brirenia.common.net.response.ResultBean>() {
            @Override
            public void onSuccess(com.brirenia.common.net.response.ResultBean result) {
                app.log.Logger.logObject("上报已绑定的设备---返回---成功--->", result, false);
            }

            @Override
            public void onFail(int code) {
                app.log.Logger.logInfo("上报已绑定的设备---返回---失败---> " + code, false);
            }
        });
    }

    /** The result callback of the bind in progress, dropped once the bind is done. */
    public static ResultCallback bindCallback;

    public static void setCallback(ResultCallback callback) {
        bindCallback = callback;
    }

    /** Set while the battery-optimisation prompt of the step-length measurement is up. */
    public static boolean batteryPromptShown;

    public static boolean isBatteryPromptShown() {
        return batteryPromptShown;
    }

    /** Picks the device settings of the bound type again, in case the bound device changed. */
    public static void reloadSettings() {
        app.device2.DeviceManager.changeDeviceType(com.hb.devices.cache.DeviceCache.getBindDeviceType());
    }
    /**
     * The scale SDK's device info a scanned scale carries in extra (as found, or as read back from
     * JSON after the device was cached); null when it carries none.
     */
    public static com.calrovia.ble.bean.LsDeviceInfo toLsDeviceInfo(com.hb.devices.bo.HbBleDevice device) {
        if (device == null || device.extra == null) return null;
        if (device.extra instanceof com.calrovia.ble.bean.LsDeviceInfo) return (com.calrovia.ble.bean.LsDeviceInfo) device.extra;
        try {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            return gson.fromJson(device.extra instanceof String ? (String) device.extra : gson.toJson(device.extra), com.calrovia.ble.bean.LsDeviceInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
    public static String toMac(String text) { return app.bluetooth.prompt.StringUtils.toMac(text); }
    /** A jump session screen closed: announcements still queued are dropped. */
    public static void resetDeviceState() {
        android.speech.tts.TextToSpeech tts = app.bluetooth.prompt.TtsManager.getInstance().tts;
        if (tts != null) {
            tts.stop();
        }
    }
    /** A jump session ended: the activity under the session screen is drawn again. */
    public static void refreshActivity(android.app.Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.getWindow().getDecorView().postInvalidate();
        }
    }
    /**
     * Sport codes of the IDoo watches and the app's codes for them, {device, app}: walk 1, run 2
     * and cycling 3 of the older watches, then the V3 codes 48 outdoor run, 49 indoor run, 50
     * outdoor cycling, 51 indoor cycling, 52 outdoor walk, 53 indoor walk, 54 pool swim, 55 open
     * water swim and 56 elliptical (the codes BindManager sorts on the watch's sport list).
     */
    private static final int[][] IDOO_SPORT_TYPES = {
            {1, 1}, {2, 2}, {3, 501}, {48, 201}, {49, 202}, {50, 501}, {51, 502}, {52, 101}, {53, 102},
            {54, 7}, {55, 701}, {56, 204}};

    /** The app's code of a sport an IDoo watch reports; -1 for a code the app has none for. */
    public static int getSportType(int deviceSportType, String deviceType) {
        for (int[] pair : IDOO_SPORT_TYPES) {
            if (pair[0] == deviceSportType) return pair[1];
        }
        return -1;
    }

    /**
     * The IDoo watch's code of an app sport, for a sport the app starts on the watch: walk and
     * run (1 and 2, as the stride test gives them) go as the V3 outdoor codes 52 and 48.
     */
    public static int toDeviceSportType(int sportType) {
        if (sportType == 1) return 52;
        if (sportType == 2) return 48;
        for (int[] pair : IDOO_SPORT_TYPES) {
            if (pair[1] == sportType && pair[0] >= 48) return pair[0];
        }
        return sportType;
    }

    /** The ZH bands report their sports in the app's own codes. */
    public static int toTrainingType(int deviceSportType) {
        return deviceSportType;
    }

    /**
     * The IDoo watch's operation counters (fields ending in _count) as buried points: the menu is
     * the counter's first word (main, set, control, app, ...), the event the counter's name.
     */
    public static List<com.brirenia.common.bean.BuriedPointBean> toBuriedPoints(com.selrovik.idoo.bean.sdk.IDooPointBean point) {
        List<com.brirenia.common.bean.BuriedPointBean> points = new ArrayList<>();
        for (java.lang.reflect.Field field : com.selrovik.idoo.bean.sdk.IDooPointBean.class.getFields()) {
            String name = field.getName();
            if (!name.endsWith("_count") || field.getType() != long.class) continue;
            try {
                points.add(new com.brirenia.common.bean.BuriedPointBean(name.substring(0, name.indexOf('_')), name, field.getLong(point)));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return points;
    }

    /**
     * The main screen is shown again: with notification access granted, the notification listener
     * is asked to bind again, since the system drops it while the app's process is gone.
     */
    public static void onAppResume(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= 24 && isNotificationListenerEnabled(context)) {
            android.service.notification.NotificationListenerService.requestRebind(
                    new android.content.ComponentName(context, com.selrovik.com.service.NotificationMonitorService.class));
        }
    }
}
