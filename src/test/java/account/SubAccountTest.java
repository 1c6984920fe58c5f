package account;

import android.content.Intent;
import android.widget.ListView;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.ModifyNameActivity;
import com.brirenia.elsadex.settings.account.activity.SubAccountActivity;
import com.brirenia.elsadex.settings.account.activity.SubAccountAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import apiserver.ApiServer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user adds a sub-account (a family member on the scale), renames it and removes it again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInPhoneApplication.class)
public class SubAccountTest {

    @Test
    public void addASubAccountRenameItThenDeleteIt() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        SubAccountActivity list = (SubAccountActivity) Screens.click(Screens.openSetupItem(main, R.id.user_name), R.id.user_sub_account);
        SubAccountAddActivity add = (SubAccountAddActivity) Screens.click(list, list.getTitleRightView());
        ModifyNameActivity name = (ModifyNameActivity) Screens.click(add, R.id.user_name);
        name.nameItem.setEditText("Mia");
        name.getTitleRightView().performClick();
        shadowOf(add).receiveResult(new Intent(add, ModifyNameActivity.class), shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        add.showSexDialog(null);
        ((ListView) add.findViewById(R.id.select_dialog_listview)).performItemClick(null, 0, 0);
        Screens.viewWithText(add, add.getString(R.string.submit)).performClick();
        add.showHeightDialog(null);
        add.heightPicker.getContentView().findViewById(R.id.btnSubmit).performClick();
        add.showBirthdayDialog(null);
        Calendar birthday = Calendar.getInstance();
        birthday.set(2001, Calendar.JUNE, 1);
        add.birthdayPicker.setDate(birthday);
        add.birthdayPicker.contentView.findViewById(R.id.btnSubmit).performClick();
        Screens.click(add, R.id.btn_logout);

        ApiServer.Account account = AppStart.server.accountsByEmail.get("walker@example.com");
        assertEquals(1, account.subAccounts.size());
        assertEquals("Mia", account.subAccounts.values().iterator().next().get("name").getAsString());

        list.onResume();
        AppStart.follow(list);
        SubAccountAddActivity edit = (SubAccountAddActivity) Screens.click(list, Screens.row(list.accountBinding.recyclerView, 0));
        assertTrue(edit.isEditMode);
        name = (ModifyNameActivity) Screens.click(edit, R.id.user_name);
        name.nameItem.setEditText("Lea");
        name.getTitleRightView().performClick();
        shadowOf(edit).receiveResult(new Intent(edit, ModifyNameActivity.class), shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        Screens.click(edit, R.id.btn_logout);
        assertEquals("Lea", account.subAccounts.values().iterator().next().get("name").getAsString());
        list.onResume();
        AppStart.follow(list);
        Screens.row(list.accountBinding.recyclerView, 0);
        assertTrue(AppStart.visibleTexts(list).toString(), AppStart.visibleTexts(list).contains("Lea") && !AppStart.visibleTexts(list).contains("Mia"));

        edit = (SubAccountAddActivity) Screens.click(list, Screens.row(list.accountBinding.recyclerView, 0));
        edit.findViewById(R.id.btn_delete).performClick();
        Screens.click(edit, Screens.viewWithText(edit, edit.getString(R.string.submit)));
        assertEquals(0, account.subAccounts.size());
    }
}
