/*
 * Shows one weight reading and lets the user choose which local account it is assigned to. The
 * reading comes from the "entity" intent extra and is rendered according to the weight unit
 * setting. loadAccounts fills the account list and decides which entry is checked and which
 * account lands in selectedAccount. The listener classes and the submit action receive this
 * activity, presumably to reach the public fields. The activity is registered with EventBus from
 * onCreate to onDestroy: a targeted AddAccountEvent reloads the list with the new account
 * preselected, and any WeightDataEvent closes the page. The MMKV flag "assign_weight_page" is
 * reset to false on back, on the weight event and on destroy.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import app.account.AccountManager;
import app.account.HealthSyncManager;
import app.account.callback.AccountQueryCallback;
import com.app.lib.event.AddAccountEvent;
import app.log.Logger;
import app.bluetooth.prompt.StringUtils;
import activitydata.adapter.FilterAdapter;
import app.activitydata.binding.AssignWeightBinding;
import activitydata.listeners.AssignWeightAccountClickListener;
import activitydata.listeners.AssignWeightConfirmAction;
import activitydata.listeners.AssignWeightResultCallback;
import activitydata.listeners.AssignWeightSubmitAction;
import app.model.item.TypedItem;
import app.device.util.CommonUtils;
import app.callback.ResultCallback;
import app.scale.cache.ScaleDeviceCache;
import app.bean.weight.WeightingItem;
import app.scale.sdk.event.WeightDataEvent;
import app.util.AppUtils;
import app.clockdial.cloud.DeviceSettingsFacade;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activitydata/AssignWeightActivity")
public class AssignWeightActivity extends BaseActivity {

    /**
     * Adapter for the account list; its items are TypedItem entries, and the account entries carry
     * their AccountBean in payload.
     */
    public FilterAdapter accountAdapter;
    public AssignWeightBinding assignWeightBinding;
    /**
     * Set by loadAccounts to the payload of the item it marks checked; it keeps its earlier value
     * when no item is matched.
     */
    public AccountBean selectedAccount;
    public WeightingItem weightEntity;

    /**
     * Built in onCreate and cleared in onDestroy, so it is non-null only while the activity is
     * alive.
     */
    public ResultCallback<WeightingItem> weightDataListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_assign_weight;
    }


    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding != null) {
            assignWeightBinding = (AssignWeightBinding) binding;
        }

        // EventBus throws when the same subscriber is registered twice, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle(getString(R.string.assign_weight));
        setTitleLeftBackVisible(View.VISIBLE);
        setTitleLeftText(getString(R.string.cancel));
        setTitleLeftBackVisible(View.GONE);
        setLeftClickListener(new AssignWeightConfirmAction(this));
        setTitleRightText(getString(R.string.submit));
        getTitleRightView().setTextColor(getColor(R.color.color_32D74B));
        getTitleRightView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        Intent intent = getIntent();
        weightEntity = (WeightingItem) intent.getSerializableExtra("entity");
        // With no entity in the intent, 0 is displayed instead of failing on a null dereference.
        double v = weightEntity == null ? 0d : weightEntity.weight;
        int type = DeviceSettingsFacade.getUnit().weight;
        // Unit 0 formats with two decimals and the KG label, so 72.456 shows as "72.46"; any other
        // unit goes through AppUtils.showValue with the LB label.
        if (type == 0) {
            assignWeightBinding.unitText.setText("" + String.format("%.2f", v));
            assignWeightBinding.valueText.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            AppUtils.showValue(v, new StringBuilder(), "", assignWeightBinding.unitText);
            assignWeightBinding.valueText.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }
        ArrayList<TypedItem> typedItems = new ArrayList<>();
        // The adapter starts with a single type-2 entry; the asynchronous load below replaces the
        // whole list through setList.
        typedItems.add(new TypedItem(2, ""));
        accountAdapter = new FilterAdapter(typedItems, false);
        assignWeightBinding.recyclerView.setAdapter(accountAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        assignWeightBinding.recyclerView.setLayoutManager(linearLayoutManager);
        accountAdapter.setOnItemClickListener(new AssignWeightAccountClickListener(this));
        // Passing null means the checked account comes from the cached allocation uid, or else
        // from the first account.
        this.loadAccounts(null);
        this.weightDataListener = new AssignWeightResultCallback(this);
        AssignWeightSubmitAction assignWeightSubmitAction = new AssignWeightSubmitAction(this);
        if (titleLayout != null) {
            titleLayout.setRightTextClickListener(assignWeightSubmitAction);
        }

    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.from_up_to_bottom);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MMKV.defaultMMKV().putBoolean("assign_weight_page", false);
    }


    public final void loadAccounts(AccountBean bean) {
        // The key is scoped by the scale cache prefix; the empty default means no allocation is
        // stored, and then the first account is preselected.
        String allocationUid = MMKV.defaultMMKV().getString(ScaleDeviceCache.getCachePrefix() + "bind_weight_allocation_account", "");

        // Work in the callback runs whenever the local load delivers, not within this call, so
        // selectedAccount is only valid after it.
        AccountManager.getInstance().loadLocalData(true, new AccountQueryCallback() {
            @Override
            public void onAccountsLoaded(List<AccountBean> accounts) {
                ArrayList<TypedItem> typedItems = new ArrayList<>();
                // hasSelectedAccount starts true when an explicit bean or a stored uid exists,
                // which stops the first account from being auto-checked in those cases.
                boolean hasSelectedAccount = bean != null;
                //检查分配uid
                if (StringUtils.isNotEmpty(allocationUid)) {
                    hasSelectedAccount = true;
                }

                // Example: accounts A, B, C, bean null and stored uid "B": nothing is checked by
                // the first-account rule, B matches the stored uid, and selectedAccount becomes B.
                // With no bean and no stored uid, only A is checked.
                for (final AccountBean account : accounts) {
                    TypedItem item = new TypedItem(1, account.nickName);
                    item.payload = account;
                    if (!hasSelectedAccount) {
                        hasSelectedAccount = true;
                        item.checked = true;
                        selectedAccount = account;
                    }
                    if(bean == null && StringUtils.isNotEmpty(allocationUid) && allocationUid.equals(account.uid)){
                        item.checked = true;
                        selectedAccount = (AccountBean) item.payload;
                    }
                    // An explicit bean, such as a newly added account, is matched by uid against
                    // every loaded account.
                    if (bean != null && bean.uid.equals(account.uid)) {
                        item.checked = true;
                        selectedAccount = (AccountBean) item.payload;
                    }
                    typedItems.add(item);
                }
                // The trailing type-2 entry is appended only while there are fewer than 9
                // accounts; with 9 or more the list holds only accounts.
                if (accounts.size() < 9) {
                    typedItems.add(new TypedItem(2, ""));
                }
                accountAdapter.setList(typedItems);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAccountEvent(AddAccountEvent event) {
        // Only events whose target is "AssignWeightActivity" are handled; a null event is ignored.
        if (event == null || !event.target.equals("AssignWeightActivity")) {
            return;
        }
        Logger.logInfoWithTag("【Scale】AssignWeight", "收到添加账号通知----AssignWeightActivity----:" + event.account, true);
        // Reloading with the event's account checks that account in place of the stored
        // allocation.
        this.loadAccounts(event.account);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWeightDataEvent(WeightDataEvent event) {
        if (event != null) {
            Logger.logInfoWithTag("【Scale】AssignWeight", "收到体重数据通知----AssignWeightActivity----", true);
            // The flag is cleared before finishing, so it is already false when the screen closes.
            MMKV.defaultMMKV().putBoolean("assign_weight_page", false);
            finish();
            // Called after finish, so this animation pair applies to this close.
            overridePendingTransition(R.anim.from_bottom_to_up, R.anim.from_up_to_bottom);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MMKV.defaultMMKV().putBoolean("assign_weight_page", false);
        EventBus.getDefault().unregister(this);
        Logger.logInfo("onDestroy----AssignWeightActivity----", false);
        weightDataListener = null;
    }



    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Uploads the given record through CommonUtils with no callback, then asks HealthSyncManager
     * to delete the record by its wId as a one-element id array.
     */
    public static void deleteWeightRecord(AssignWeightActivity activity, WeightingItem data) {
        String[] cloudWIds = {data.wId};
        CommonUtils.uploadWeightData(data, null);
        HealthSyncManager.getInstance().deleteWeight(cloudWIds, null);

    }
}
