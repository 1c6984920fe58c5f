package com.brirenia.elsadex.settings.account.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brirenia.common.net.request.StravaHttp;
import com.brirenia.control.ui.WebViewActivity;
import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataSet;
import com.google.gson.JsonObject;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.training.HbHealthTraining;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import account.Screens;
import apiserver.StravaApi;
import app.account.cache.AccountCache;
import app.device.util.CommonUtils;
import app.training.sync.HealthDataSyncer;
import app.training.sync.TrainingSyncManager;
import google.fit.GoogleFitManager;
import health.device.sdk.model.ActivityData;
import health.device.sdk.model.SleepInfo;
import health.device.sdk.model.SleepSegment;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The third-party links from the setup tab: Strava authorised through its authorisation page in the
 * app's web screen and sent each synced training; Google Fit linked with the phone's Google account and sent each
 * sync's activity and sleep.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class ThirdPartyJobsTest {

    @Before
    public void freshStrava() {
        StravaHttp.stravaHttp = null;
        StravaApi.TOKENS.clear();
        StravaApi.ACTIVITIES.clear();
    }

    /** The confirm screen of the test; Robolectric never destroys it, so it is taken off the event bus after. */
    private static ThirdAuthConfirmActivity opened;

    @After
    public void reset() {
        if (opened != null) {
            EventBus.getDefault().unregister(opened);
            opened = null;
        }
        StravaHttp.stravaHttp = null;
        GoogleFitManager.instance = null;
        Storage.getInstance(RuntimeEnvironment.getApplication()).clear();
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(Fitness.class, "CLIENTS").clear();
        DeviceDbHelp.release();
    }

    /** Setup tab, data authorisation, then the given app's item. */
    private static ThirdAuthConfirmActivity openLink(int item) throws Exception {
        Activity auth = Screens.openSetupItem((MainActivity) AppStart.launch(), R.id.author_data);
        assertEquals(ThirdAppAuthActivity.class, auth.getClass());
        opened = (ThirdAuthConfirmActivity) Screens.click(auth, item);
        return opened;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Turns the Strava switch on; the app's web screen loads the page it opens, which the stand-in
     * approves and sends back to the redirect URI (with the code, or the given one); the web
     * screen is told of that load as a WebView tells it, and closes.
     */
    private static ThirdAuthConfirmActivity authoriseStrava(String code) throws Exception {
        ThirdAuthConfirmActivity confirm = openLink(R.id.auth_strava);
        confirm.authConfirmBinding.authSwitchItem.switchView.performClick();
        WebViewActivity web = (WebViewActivity) AppStart.follow(confirm);
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web.webView).getLastLoadedUrl()).openConnection();
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        String back = page.getHeaderField("Location");
        if (code != null) {
            back = back.replaceAll("code=\\w+", "code=" + code);
        }
        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, back);
        assertTrue(web.isFinishing());
        return confirm;
    }

    private static void syncTraining() throws Exception {
        HbHealthTraining run = new HbHealthTraining();
        run.type = 201;
        run.date = String.valueOf(System.currentTimeMillis() - 3_600_000L);
        run.durations = 1800;
        run.distance = 5000;
        run.calories = 320;
        run.uuid = "run-1";
        Thread sync = new Thread(() -> TrainingSyncManager.getInstance().saveTrainings(
                new ArrayList<>(List.of(run)), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
        sync.start();
        sync.join();
    }

    @Test
    public void stravaAuthorisedFromTheSetupTabReceivesTheSyncedTraining() throws Exception {
        ThirdAuthConfirmActivity confirm = authoriseStrava(null);
        await(() -> confirm.mAuthorized);
        assertTrue(confirm.authConfirmBinding.authSwitchItem.isSwitchOn());
        assertEquals(1, StravaApi.TOKENS.size());
        syncTraining();
        await(() -> !StravaApi.ACTIVITIES.isEmpty());
        JsonObject upload = StravaApi.ACTIVITIES.get(0);
        assertEquals("Run", upload.get("type").getAsString());
        assertEquals("1800", upload.get("elapsed_time").getAsString());
        assertEquals("5000", upload.get("distance").getAsString());
    }

    @Test
    public void stravaTurnedOffGetsNoMoreTrainings() throws Exception {
        ThirdAuthConfirmActivity confirm = authoriseStrava(null);
        await(() -> confirm.mAuthorized);
        confirm.authConfirmBinding.authSwitchItem.switchView.performClick();
        assertFalse(CommonUtils.getAuthFlag(AccountCache.accountInfo.uid, 2));
        syncTraining();
        await(() -> false);
        assertTrue(StravaApi.ACTIVITIES.isEmpty());
    }

    @Test
    public void aCodeStravaDidNotIssueLeavesStravaUnauthorised() throws Exception {
        ThirdAuthConfirmActivity confirm = authoriseStrava("forged");
        await(() -> false);
        assertFalse(confirm.mAuthorized);
        assertTrue(StravaApi.TOKENS.isEmpty());
        assertTrue(CommonUtils.loadStravaAuth(AccountCache.accountInfo.uid) == null);
    }

    /** What the band's sync hands on (SaveActivityTask, the night's sleep): yesterday's 3000 steps at 8:00, a night of two stages. */
    private static void syncActivityAndSleep() throws Exception {
        java.time.LocalDate yesterday = java.time.LocalDate.now().minusDays(1);
        ActivityData day = new ActivityData();
        day.year = yesterday.getYear();
        day.month = yesterday.getMonthValue();
        day.day = yesterday.getDayOfMonth();
        Integer[] steps = new Integer[24];
        Arrays.fill(steps, 0);
        steps[8] = 3000;
        day.steps = Arrays.asList(steps);
        day.calories = Arrays.asList(steps);
        day.distances = Arrays.asList(steps);
        SleepSegment deep = new SleepSegment();
        deep.startTime = "01:00";
        deep.type = "1";
        SleepSegment light = new SleepSegment();
        light.startTime = "03:00";
        light.type = "2";
        SleepInfo night = new SleepInfo(yesterday.toString(), 300, 120, 180, 0, List.of(deep, light), 300);
        Thread sync = new Thread(() -> {
            HealthDataSyncer.getInstance().saveActivities(new ArrayList<>(List.of(day)));
            HealthDataSyncer.getInstance().saveSleep(true, new ArrayList<>(List.of(night)));
        });
        sync.start();
        sync.join();
    }

    /** The data sets the Fit stand-in received for the phone's Google account. */
    private static List<DataSet> fitInserted() {
        Application app = RuntimeEnvironment.getApplication();
        return ReflectionHelpers.getField(Fitness.getHistoryClient(app, GoogleSignIn.getLastSignedInAccount(app)), "mInserted");
    }

    /** The points of the given data type ("com.google.step_count.delta", ...) the Fit stand-in received. */
    private static int points(String type) {
        int points = 0;
        for (DataSet set : fitInserted()) {
            Object dataType = ReflectionHelpers.getField(ReflectionHelpers.getField(set, "mDataSource"), "mDataType");
            if (type.equals(ReflectionHelpers.getField(dataType, "mName"))) {
                points += ReflectionHelpers.<List<?>>getField(set, "mPoints").size();
            }
        }
        return points;
    }

    @Test
    public void googleFitLinkedFromTheSetupTabReceivesTheSyncsActivityAndSleep() throws Exception {
        // the phone's Google account signed in to the app earlier
        Storage.getInstance(RuntimeEnvironment.getApplication()).saveDefaultGoogleSignInAccount(
                GoogleSignInAccount.createDefault(), GoogleSignInOptions.DEFAULT_SIGN_IN);
        ThirdAuthConfirmActivity confirm = openLink(R.id.auth_google_fit);
        confirm.authConfirmBinding.authSwitchItem.switchView.performClick();
        assertTrue(confirm.mAuthorized);
        syncActivityAndSleep();
        await(() -> fitInserted().size() >= 4);
        // the hour's steps, and the night's stages
        assertEquals(1, points("com.google.step_count.delta"));
        assertTrue(points("com.google.sleep.segment") >= 2);
    }

    @Test
    public void googleFitWithoutAGoogleAccountAsksForOne() throws Exception {
        // no Google account signed in (Play services keep an earlier test's in memory)
        GoogleSignIn.getClient(RuntimeEnvironment.getApplication(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        ThirdAuthConfirmActivity confirm = openLink(R.id.auth_google_fit);
        confirm.authConfirmBinding.authSwitchItem.switchView.performClick();
        // Google's sign-in screen, which answers this one
        Intent signIn = shadowOf(confirm).getNextStartedActivity();
        assertEquals(SignInHubActivity.class.getName(), signIn.getComponent().getClassName());
        assertFalse(confirm.mAuthorized);
    }

    @Test
    public void googleFitNotLinkedIsSentNothing() throws Exception {
        Storage.getInstance(RuntimeEnvironment.getApplication()).saveDefaultGoogleSignInAccount(
                GoogleSignInAccount.createDefault(), GoogleSignInOptions.DEFAULT_SIGN_IN);
        AppStart.launch();
        syncActivityAndSleep();
        await(() -> false);
        assertTrue(fitInserted().isEmpty());
    }
}
