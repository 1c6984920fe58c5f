package com.brirenia.elsadex.settings.family;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirenia.elsadex.settings.R;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.family.activity.FamilyAccountEditActivity;
import com.brirenia.elsadex.settings.family.activity.FamilyActivity;
import com.brirenia.elsadex.settings.family.activity.FamilyInvitationActivity;
import com.brirenia.elsadex.settings.family.activity.FamilyJoinActivity;
import com.brirenia.elsadex.settings.family.activity.FamilyMemberHealthDataActivity;
import com.brirenia.elsadex.settings.family.activity.FamilyNoneActivity;
import com.brirenia.elsadex.settings.family.activity.FamilyUserInfoActivity;
import com.google.gson.JsonObject;
import com.hb.devices.po.activity.HbHealthDailyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import apiserver.AccountApi;
import apiserver.ApiServer;
import apiserver.FamilyApi;
import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceHelper;
import app.util.Logger;
import lib.app.core.account.user.UserDataManager;
import com.hb.devices.bo.server.SyncActivityBean;
import com.hb.devices.bo.server.UpLoadActivityBean;
import account.LoggedInPhoneApplication;
import account.Screens;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The family group from the screen the account page opens (FamilyNoneActivity, as
 * UserInfoFragment opens it for an account without a family), against the stand-in server. The
 * screens dismiss their popups in the HTTP callbacks, which Retrofit hands to the main thread as
 * on a phone (LoggedInPhoneApplication).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInPhoneApplication.class)
public class FamilyJobsTest {

    private ApiServer.Account walker;
    private ApiServer.Account keeper;

    @Before
    public void start() throws Exception {
        AppStart.launch();
        walker = AppStart.server.accountsByEmail.get(LoggedInApplication.ACCOUNT.split(":")[0]);
        keeper = AppStart.server.accountsByEmail.get("keeper@example.com");
        if (keeper == null) {
            keeper = AccountApi.createAccount(AppStart.server, "keeper@example.com", "keep-1234");
        }
    }

    @After
    public void leaveFamilies() {
        for (ApiServer.Account account : new ApiServer.Account[]{walker, keeper}) {
            try {
                serve("family-group/exit-family", account, new JsonObject());
            } catch (ApiServer.ApiError notInFamily) {
                // nothing to leave
            }
        }
    }

    @Test
    public void createAFamilyAndGetAnInvitationCode() throws Exception {
        Activity screen = AppStart.open(FamilyNoneActivity.class.getName(), List.of());
        screen.findViewById(R.id.btn_create).performClick();
        screen = AppStart.follow(screen);
        assertEquals(FamilyActivity.class, screen.getClass());

        // the creator's menu offers the invitation
        screen.findViewById(R.id.image_add).performClick();
        AppStart.follow(screen);
        clickText(screen.getWindow().getDecorView().getRootView(), screen.getString(R.string.family_27));
        screen = AppStart.follow(screen);
        assertEquals(FamilyInvitationActivity.class, screen.getClass());
        screen.findViewById(R.id.btn_next).performClick();
        AppStart.follow(screen);
        JsonObject family = (JsonObject) serve("family-group/get-my-family", walker, new JsonObject());
        String code = ((TextView) screen.findViewById(R.id.txt_invitation)).getText().toString();
        assertEquals(family.getAsJsonObject("family").get("invit_code").getAsString(), code);
    }

    @Test
    public void joinWithTheCodeAndSeeTheOtherMembersData() throws Exception {
        serve("family-group/create-family", keeper, new JsonObject());
        String code = ((JsonObject) serve("family-group/get-invitation-code", keeper, new JsonObject())).get("invit_code").getAsString();
        // the day keeper's phone uploaded, encoded as the app's activity upload encodes it
        UpLoadActivityBean day = new UpLoadActivityBean();
        Date today = new Date();
        day.date = String.valueOf(new SimpleDateFormat("yyyyMMdd").parse(new SimpleDateFormat("yyyyMMdd").format(today)).getTime());
        HbHealthDailyActivity activity = new HbHealthDailyActivity();
        activity.date = day.date;
        activity.total_step_count = 7531;
        day.activity.add(activity);
        SyncActivityBean upload = Logger.compress(Collections.singletonList(day)).get(0);
        keeper.activities.put(CommonUtil.dateToDayInt(upload.date), DeviceHelper.convertData(upload.data, false));

        Activity screen = join(code);
        assertEquals(FamilyActivity.class, screen.getClass());
        View row = findText(screen.findViewById(R.id.rcv_accounts), keeper.name);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        screen = AppStart.follow(screen);
        assertEquals(FamilyMemberHealthDataActivity.class, screen.getClass());
        assertTrue(AppStart.visibleTexts(screen).toString(), AppStart.visibleTexts(screen).stream().anyMatch(t -> t.replace(",", "").contains("7531")));
    }

    @Test
    public void leaveTheFamilyAfterConfirmingThePassword() throws Exception {
        serve("family-group/create-family", keeper, new JsonObject());
        String code = ((JsonObject) serve("family-group/get-invitation-code", keeper, new JsonObject())).get("invit_code").getAsString();
        Activity screen = join(code);
        assertEquals(FamilyActivity.class, screen.getClass());

        screen = AppStart.follow(leaveWithPassword(screen, LoggedInApplication.ACCOUNT.split(":")[1]));
        assertEquals(FamilyNoneActivity.class, screen.getClass());
        assertEquals(1, ((JsonObject) serve("family-group/get-my-family", keeper, new JsonObject())).getAsJsonArray("family_member").size());
    }

    @Test
    public void aWrongPasswordWhenLeavingKeepsTheAccountsPassword() throws Exception {
        serve("family-group/create-family", keeper, new JsonObject());
        String code = ((JsonObject) serve("family-group/get-invitation-code", keeper, new JsonObject())).get("invit_code").getAsString();
        Activity screen = join(code);
        String password = UserDataManager.getAccount().password;

        screen = leaveWithPassword(screen, "not-the-password");
        AppStart.follow(screen);
        assertEquals(FamilyAccountEditActivity.class, screen.getClass());
        assertFalse(screen.isFinishing());
        assertEquals(password, UserDataManager.getAccount().password);
    }

    /** A member who joined edits its own place in the family, where the button leaves it once the password is confirmed. */
    private static Activity leaveWithPassword(Activity family, String password) throws Exception {
        ((BaseActivity) family).getTitleLayout().getRightImage().performClick();
        Activity screen = AppStart.follow(family);
        assertEquals(FamilyAccountEditActivity.class, screen.getClass());
        screen.findViewById(R.id.btn_next).performClick();
        AppStart.follow(screen);
        View root = screen.getWindow().getDecorView().getRootView();
        ((EditText) root.findViewById(R.id.et_input)).setText(password);
        root.findViewById(R.id.tv_confirm).performClick();
        return screen;
    }

    @Test
    public void addAFamilyAccountAndDeleteIt() throws Exception {
        serve("family-group/create-family", walker, new JsonObject());
        // the form of a new family account (FamilyActivity opens it after the policy), filled in
        FamilyUserInfoActivity form = (FamilyUserInfoActivity) AppStart.open(FamilyUserInfoActivity.class.getName(), List.of());
        form.findViewById(R.id.user_name).performClick();
        ((EditText) form.findViewById(R.id.et_input)).setText("Robin");
        form.findViewById(R.id.tv_confirm).performClick();
        form.findViewById(R.id.user_sex).performClick();
        ListView sexes = DeviceDialogUtils.currentListPopup.getContentView().findViewById(R.id.select_dialog_listview);
        sexes.performItemClick(sexes.getAdapter().getView(1, null, sexes), 1, 1); // man
        form.findViewById(R.id.tv_confirm).performClick();
        form.findViewById(R.id.user_birthday).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        for (int row : new int[]{R.id.user_height, R.id.user_weight}) {
            form.findViewById(row).performClick();
            form.findViewById(R.id.btnSubmit).performClick();
        }
        assertTrue(form.findViewById(R.id.btn_next).isEnabled());
        form.findViewById(R.id.btn_next).performClick();
        AppStart.follow(form);
        assertTrue(form.isFinishing());
        JsonObject robin = member(walker, "Robin");
        assertEquals(2, robin.getAsJsonObject("family_member").get("role").getAsInt());

        // the creator edits Robin from the family screen's edit list, tapping a gender's row
        Activity screen = AppStart.open(FamilyActivity.class.getName(), List.of());
        ((BaseActivity) screen).getTitleLayout().getRightImage().performClick();
        Activity list = AppStart.follow(screen);
        Screens.tap(list, Screens.viewWithText(list, "Robin"));
        Activity page = AppStart.follow(list);
        Screens.click(page, R.id.user_sex);
        Screens.tap(page, Screens.viewWithText(page, page.getString(R.string.gender_women)));
        Screens.viewWithText(page, page.getString(R.string.submit)).performClick();
        Screens.leave(page);
        assertEquals(2, member(walker, "Robin").getAsJsonObject("user_info").get("gender").getAsInt());

        // the creator deletes it from the family screen, confirming with the password
        View row = findText(screen.findViewById(R.id.rcv_accounts), "Robin");
        while (row.findViewById(R.id.text_delete) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.text_delete).performClick();
        AppStart.follow(screen);
        View root = screen.getWindow().getDecorView().getRootView();
        ((EditText) root.findViewById(R.id.et_input)).setText(LoggedInApplication.ACCOUNT.split(":")[1]);
        root.findViewById(R.id.tv_confirm).performClick();
        AppStart.follow(screen);
        // a family account stays, to be restored, until it is gone
        assertEquals(2, member(walker, "Robin").getAsJsonObject("family_member").get("status").getAsInt());
        assertTrue(AppStart.visibleTexts(screen).toString(), AppStart.visibleTexts(screen).contains("Robin(" + screen.getString(R.string.deleting) + ")"));
    }

    @Test
    public void theCreatorSeesOnlyTheNameAndChaperoneOfAMemberWhoJoined() throws Exception {
        serve("family-group/create-family", walker, new JsonObject());
        JsonObject code = new JsonObject();
        code.add("invit_code", ((JsonObject) serve("family-group/get-invitation-code", walker, new JsonObject())).get("invit_code"));
        keeper.birthday = "1988-02-03";
        serve("family-group/join-family", keeper, code);
        JsonObject robin = new JsonObject();
        robin.addProperty("email", "robin@example.com");
        robin.addProperty("name", "Robin");
        serve("family-group/create-family-member", walker, robin);

        Activity screen = AppStart.open(FamilyActivity.class.getName(), List.of());
        ((BaseActivity) screen).getTitleLayout().getRightImage().performClick();
        Activity list = AppStart.follow(screen);
        Screens.tap(list, Screens.viewWithText(list, keeper.name));
        Activity page = AppStart.follow(list);
        assertTrue(page.findViewById(R.id.user_name).isShown() && page.findViewById(R.id.chaperone_status).isShown());
        for (int row : new int[]{R.id.user_sex, R.id.user_birthday, R.id.user_height, R.id.user_weight}) {
            assertFalse(page.findViewById(row).isShown());
        }
        Screens.leave(page);
        Screens.tap(list, Screens.viewWithText(list, "Robin"));
        assertTrue(AppStart.follow(list).findViewById(R.id.user_sex).isShown());
    }

    /** The member of the account's family with the name, as the server lists it. */
    private static JsonObject member(ApiServer.Account account, String name) throws ApiServer.ApiError {
        for (com.google.gson.JsonElement item : ((JsonObject) serve("family-group/get-my-family", account, new JsonObject())).getAsJsonArray("family_member")) {
            if (name.equals(item.getAsJsonObject().getAsJsonObject("user_info").get("nickName").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        throw new AssertionError("no member " + name);
    }

    @Test
    public void aWrongCodeShowsTheServersErrorAndStays() throws Exception {
        Activity screen = join("0000");
        assertEquals(FamilyJoinActivity.class, screen.getClass());
        assertEquals(CommonUtil.errorCodeMessage(FamilyApi.INVITATION_CODE_INVALID), ShadowToast.getTextOfLatestToast());
    }

    /** From the no-family screen: join, type the code, confirm. */
    private static Activity join(String code) throws Exception {
        Activity screen = AppStart.open(FamilyNoneActivity.class.getName(), List.of());
        screen.findViewById(R.id.btn_join).performClick();
        screen = AppStart.follow(screen);
        ((EditText) screen.findViewById(R.id.edt_password)).setText(code);
        screen.findViewById(R.id.btn_next).performClick();
        return AppStart.follow(screen);
    }

    private static Object serve(String path, ApiServer.Account account, JsonObject params) throws ApiServer.ApiError {
        ApiServer.Call call = new ApiServer.Call();
        call.path = path;
        call.params = params;
        call.account = account;
        return AppStart.server.handlers.get(path).handle(call);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row of a popup's list that shows the text. */
    private static void clickText(View root, String text) {
        View view = findText(root, text);
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
    }
}
