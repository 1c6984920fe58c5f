/*
 * Lists sub-accounts and offers an Add action in the title bar. onCreate sets up the title, the
 * Add tap that logs and opens SubAccountAddActivity, and a vertical RecyclerView whose adapter is
 * built from accountList. Each onResume reloads accounts from local storage and copies them into
 * both accountList and the adapter's own accounts list. It then enables or fades the Add action
 * based on the account count, and shows a notice only when at least one account exists.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.set.QuickModeBean;
import com.hb.devices.cache.DeviceSetCache;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.device.enums.QuickMode;
import app.clockdial.cloud.DeviceHelper;
import app.account.AccountManager;
import app.account.callback.AccountQueryCallback;
import app.log.Logger;
import app.bluetooth.prompt.ThrottledClickListener;
import app.settings.adapter.AccountListAdapter;
import app.devices.databinding.ShortcutBinding;

import java.util.ArrayList;
import java.util.List;

public class SubAccountActivity extends BaseActivity {

    public ShortcutBinding accountBinding;

    /**
     * Read from DeviceSetCache in onCreate. A null cache result is replaced by a new bean, and a
     * null mode type becomes TodayOverview.
     */
    public QuickModeBean quickMode;

    /**
     * Created empty in onCreate before the adapter is built, so the adapter never receives null.
     * onResume refills this same instance in place.
     */
    public List<AccountBean> accountList;
    public AccountListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_shortcut;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quickMode = DeviceSetCache.getQuickMode();
        if (quickMode == null) {
            quickMode = new QuickModeBean();
        }
        if (quickMode.modeType == null) {
            quickMode.modeType = QuickMode.TodayOverview;
        }

        accountBinding = (ShortcutBinding) binding;

        setTitle(getString(R.string.sub_account));
        setTitleTextColor(R.color.color_e4e4e4);
        setTitleRightText(getString(R.string.add));
        setTitleRightColor(R.color.color_32D74B);

        // The Add action runs through a ThrottledClickListener. On a tap it logs with a fixed tag
        // and then opens the add screen.
        ThrottledClickListener itemClickListener = new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                Logger.logInfoWithTag("\u3010Scale\u3011SubAccount", "add sub account", false);
                DeviceHelper.startActivity(SubAccountActivity.this, SubAccountAddActivity.class);
            }
        };
        // titleLayout may be null, so the listener is attached only when the title bar exists.
        if (titleLayout != null) {
            titleLayout.setRightTextClickListener(itemClickListener);
        }
        if (accountList == null) {
            accountList = new ArrayList<>();
        }

        adapter = new AccountListAdapter(SubAccountActivity.this, accountList);
        accountBinding.recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        accountBinding.recyclerView.setLayoutManager(manager);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Loads accounts from local data each time the screen resumes, so an account added on the
        // add screen appears on return. A null list leaves the screen unchanged.
        AccountManager.getInstance().loadLocalData(false, new AccountQueryCallback() {
            @Override
            public void onAccountsLoaded(List<AccountBean> list) {
                if (null != list) {
                    // Clearing and then adding keeps the same list instance. The adapter holds a
                    // separate accounts list, which is refilled next, before notifyDataSetChanged
                    // redraws the rows.
                    accountList.clear();
                    accountList.addAll(list);

                    List<AccountBean> accounts = accountList;
                    if (accounts != null) {
                        adapter.accounts.clear();
                        adapter.accounts.addAll(accounts);
                    }
                    adapter.notifyDataSetChanged();

                    // the add button is disabled once the account limit is reached
                    if (list.size() >= 8) {
                        // With 8 or more accounts, Add is faded and disabled. With 7 it stays
                        // green and enabled, and it is re-enabled if the count falls back below 8.
                        setTitleRightColor(R.color.color_6632D74B);
                        getTitleRightView().setEnabled(false);
                    } else {
                        setTitleRightColor(R.color.color_32D74B);
                        getTitleRightView().setEnabled(true);
                    }
                    // The notice appears as soon as one account exists and is hidden when the list
                    // is empty.
                    if (accountList.size() > 0) {
                        accountBinding.titleView.setVisibility(View.VISIBLE);
                        accountBinding.titleView.setText(R.string.sub_account_too_young_notice);
                    } else {
                        accountBinding.titleView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }
}
