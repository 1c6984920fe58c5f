package start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.request.DeviceHttp;
import com.brirenia.common.net.request.HealthDataHttp;
import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.HBActivity;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import apiserver.AccountApi;
import apiserver.ApiServer;
import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceHelper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as a phone starts it: the stand-in API server on this machine
 * (the system properties elsadex.apiBaseUrl and elsadex.stravaBaseUrl point the app at it), the
 * launcher HBActivity, then every screen the app opens until one stays; or a given screen opened
 * the way the app's code opens it.
 */
public class AppStart {

    /** How long a screen must stay before it counts as the one reached (HBActivity waits 1 s). */
    public static final long SETTLE_MILLIS = 2500;

    /** How much longer a screen may take to be opened at all (work off the main thread, a busy machine). */
    public static final long OPEN_WAIT_MILLIS = 10000;

    public static ApiServer server;

    /** Starts the stand-in server once and points the app's HTTP clients at it. */
    public static ApiServer startServer() throws IOException {
        if (server == null) {
            server = new ApiServer(ElsadexInfo::getAppKey).start(0);
            System.setProperty("elsadex.apiBaseUrl", server.baseUrl());
            System.setProperty("elsadex.stravaBaseUrl", server.baseUrl() + "/");
        }
        ElsadexInfo.refreshServerUrls();
        // clients built before the property was set are built again, as ElsadexInfo.switchServer does
        if (AccountHttp.accountManager != null) AccountHttp.accountManager.init();
        if (DeviceHttp.deviceHttp != null) DeviceHttp.deviceHttp.init();
        if (HealthDataHttp.healthDataHttp != null) HealthDataHttp.healthDataHttp.init();
        return server;
    }

    /**
     * What an earlier session leaves behind: the account registered on the server, its e-mail and
     * password kept by the app (as AccountManager keeps them) and a bound device (as
     * ConnectPresenter.saveBindDevice keeps it). Runs before HbApplication.onCreate.
     */
    public static void seedLoggedIn(Application app, String email, String password, String deviceType, String mac) throws IOException {
        ApiServer api = startServer();
        ApiServer.Account account = api.accountsByEmail.get(email);
        if (account == null) {
            account = AccountApi.createAccount(api, email, password);
        }
        CommonUtil.application = app;
        // Robolectric hands out a binder only for a service it is given: the band service that the
        // app binds for a bound band (BraceletManager) is created as Android would create it.
        ZhBraceletService band = Robolectric.buildService(ZhBraceletService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ZhBraceletService.class), band.onBind(null));
        MMKV.initialize(app);
        MMKV.defaultMMKV().putString("hb_email", email);
        MMKV.defaultMMKV().putString("hb_password", DeviceHelper.toHex(DeviceHelper.digestBytes(password)));
        if (deviceType != null) {
            DeviceCache.saveUserId(account.uid);
            HbBleDevice device = new HbBleDevice();
            device.deviceType = deviceType;
            device.deviceAddress = mac;
            device.deviceName = deviceType;
            DeviceCache.saveIsBind(true);
            DeviceCache.saveBindName(device.deviceName);
            DeviceCache.saveBindMac(device.deviceAddress);
            DeviceCache.saveBindDeviceType(device.deviceType);
            DeviceCache.saveBindDevice(device);
        }
    }

    /** Starts the launcher and follows the screens it opens; returns the one that stays. */
    public static Activity launch() throws Exception {
        startServer();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), HBActivity.class);
        return follow(Robolectric.buildActivity(HBActivity.class, intent).setup().get());
    }

    /**
     * Opens a screen the way the app's code does: an ARouter path ("/app/MainActivity") through
     * ARouter, a class name through an Intent with the extras ("name=value"; true/false and whole
     * numbers keep their type) and DeviceHelper.startActivity.
     */
    public static Activity open(String target, List<String> extras) throws Exception {
        startServer();
        Application app = RuntimeEnvironment.getApplication();
        if (target.startsWith("/")) {
            com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(target);
            for (String extra : extras) {
                String[] pair = extra.split("=", 2);
                postcard.withString(pair[0], pair[1]);
            }
            postcard.navigation();
        } else {
            Intent intent = new Intent(app, Class.forName(target));
            for (String extra : extras) {
                String[] pair = extra.split("=", 2);
                if (pair[1].equals("true") || pair[1].equals("false")) {
                    intent.putExtra(pair[0], Boolean.parseBoolean(pair[1]));
                } else if (pair[1].matches("-?\\d{1,9}")) {
                    intent.putExtra(pair[0], Integer.parseInt(pair[1]));
                } else {
                    intent.putExtra(pair[0], pair[1]);
                }
            }
            DeviceHelper.startActivity(app, intent);
        }
        return follow(null);
    }

    /** Runs the main looper and starts each screen the app asks for, until one stays. */
    public static Activity follow(Activity current) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long settled = System.currentTimeMillis() + SETTLE_MILLIS;
        while (System.currentTimeMillis() < settled || current == null) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
                settled = System.currentTimeMillis() + SETTLE_MILLIS;
            } else if (current == null && System.currentTimeMillis() > settled + OPEN_WAIT_MILLIS) {
                throw new IllegalStateException("no screen was opened");
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    /** The texts on the screen that a user sees, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // views scrolled out of the window (the pages of a pager beside the shown one) are not seen
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen into a PNG (needs Robolectric's native graphics). */
    public static void writePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
