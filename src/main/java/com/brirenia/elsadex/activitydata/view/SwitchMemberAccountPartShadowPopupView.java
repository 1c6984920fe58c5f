/*
 * Shows the local accounts as checkable rows in a part-shadow popup, always followed by an add
 * row. The constructor registers with EventBus and starts loadAccounts at once, and every load
 * reports the account it checked to wrappedItemClickListener with position -1. onCreate binds the
 * adapter and handles taps. Tapping an account row moves the check mark, reports a newly chosen
 * account and dismisses the popup after 200 ms. Tapping the add row opens the add-account route
 * with the fixed source "WeightActivity", unless the list holds more than nine rows.
 * AddAccountEvents trigger a reload, and handlePendingInfo lets a caller check an account by uid
 * once rows exist.
 */
package com.brirenia.elsadex.activitydata.view;

import app.bluetooth.prompt.CommonUtil;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.ui.R;
import com.brirenia.control.customview.xpopupview.impl.PartShadowPopupView;

import app.account.AccountManager;
import app.account.callback.AccountQueryCallback;
import activitydata.adapter.FilterAdapter;
import app.model.item.TypedItem;
import app.weight.chart.WrappedItemClickListener;
import com.app.lib.event.AddAccountEvent;
import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 切换成员账号弹窗
 * </pre>
 */
public class SwitchMemberAccountPartShadowPopupView extends PartShadowPopupView {
    public WrappedItemClickListener wrappedItemClickListener;
    public FilterAdapter accountAdapter;
    public boolean isLiang;
    public SwitchMemberAccountPartShadowPopupView(@NonNull Context context, boolean isliang) {
        super(context);
        this.isLiang = isliang;
        accountAdapter = new FilterAdapter(null);
        // With no selection passed, the first account becomes checked and is reported to the
        // listener if one is already set.
        loadAccounts(null,true);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Logger.logInfoWithTag("【Scale】APSPopup","   SwitchMemberAccountPartShadowPopupView()",false);
    }


    /**
     * Example with accounts A and B: a null selection checks A and reports A; a selection with B's
     * uid and isSelected true checks and reports only B; the same selection with isSelected false
     * checks A only. If a passed selection matches no uid while isSelected is true, nothing is
     * checked and null is reported.
     */
    public final void loadAccounts(final AccountBean selectedAccount,boolean isSelected){
        Logger.logInfoWithTag("【Scale】APSPopup","   getAccout()",false);
        AccountManager.getInstance().loadLocalData(true, new AccountQueryCallback() {
            @Override
            public void onAccountsLoaded(final List<AccountBean> accountBeans) {
                List<TypedItem> subItems = new ArrayList<>();
                // The first-row default is skipped only when both a selection is passed and
                // isSelected is true.
                boolean isTrueSelected = selectedAccount != null&&isSelected;
                // A null list returns before the adapter or the listener is touched.
                if (accountBeans == null) return;
                Logger.logInfoWithTag("【Scale】APSPopup", "   收到添加账号通知222----SwitchMemberAccountBottomPopupView--comeSource--" + accountBeans.size(),true);
                AccountBean mAccount = null;
                for (AccountBean accountBean : accountBeans) {
                    TypedItem typedItem = new TypedItem(1, accountBean.nickName);
                    typedItem.payload = accountBean;
                    if(!isTrueSelected){
                        typedItem.checked = true;
                        isTrueSelected = true;
                        mAccount = accountBean;
                    }
                    /*传入选中的会员列表寻找选中   */
                    if(selectedAccount!=null){
                        if(selectedAccount.uid.equals(accountBean.uid)){
                            if(isSelected){
                                typedItem.checked = true;
                                mAccount = accountBean;
                            }
                        }
                    }
                    subItems.add(typedItem);
                }
                // The add row is appended whatever the account count; the size limit is applied
                // when the row is tapped.
                TypedItem addItem = new TypedItem(2, "");
                subItems.add(addItem);
                if(wrappedItemClickListener != null){
                    // Runs on every successful load, before the adapter is updated, so the
                    // listener learns the checked account even if the popup is not shown.
                    wrappedItemClickListener.onItemClick(mAccount,-1);
                }
                accountAdapter.setList(subItems);
            }
        });
    }

    @Override
    public int getImplLayoutId() {
       // The layout is picked by network availability at the moment it is requested, giving a
       // different layout when offline.
       return  CommonUtil.isNetworkAvailable(getContext().getApplicationContext())?R.layout.switch_account_part_shadow_popup:R.layout.switch_account_part_shadow_popup1;
    }
    @Override
    public void onCreate() {
        RecyclerView rcv_filter = findViewById(R.id.rcv_filter);
        rcv_filter.setAdapter(accountAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_filter.setLayoutManager(manager);

        accountAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<TypedItem> dataList = accountAdapter.getData();
                if(dataList.get(position).itemType == 1) {
                    if(!dataList.get(position).checked){
                        if(wrappedItemClickListener!=null){
                            wrappedItemClickListener.onItemClick((AccountBean) dataList.get(position).payload, position);
                        }
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        TypedItem item = dataList.get(i);
                        if(item.itemType == 1){
                            if(i == position){
                                item.checked = true;
                            }else {
                                item.checked = false;
                            }
                        }
                    }
                    accountAdapter.notifyDataSetChanged();
                    // A shorter 200 ms delay than a plain dismiss gives the check mark time to
                    // redraw.
                    SwitchMemberAccountPartShadowPopupView.this.delayDismiss(200L);
                }else {
                    //添加账号
                    if(accountAdapter.getData().size()>9){
                        return;
                    }
                    // This fixed source is the same string onAddAccountEvent compares against.
                    ARouter.getInstance().build("/subAccount/add").withCharSequence("comeSoure",
                            "WeightActivity").navigation();
                }
            }
        });

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAccountEvent(AddAccountEvent event) {
        if (event != null) {
        String mComeSource = event.source + "";
        Logger.logInfoWithTag("【Scale】APSPopup", "收到添加账号通知----SwitchMemberAccountPartShadowPopupView----:" + event.source,true);
            // Because the selection is always null, isSelected has no effect here and the reload
            // checks and reports the first account.
            loadAccounts(null,mComeSource.equals("WeightActivity"));
        }
    }

    /**
     * Empty override: nothing runs on dismiss, and the EventBus subscription stays until
     * onDestroy.
     */
    @Override
    public void onDismiss() {
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in the constructor.
        EventBus.getDefault().unregister(this);
    }
    public void setOnWrappedItemClickListener(WrappedItemClickListener wrappedItemClickListener) {
        this.wrappedItemClickListener = wrappedItemClickListener;
    }

    /**
     * Checks the account whose uid is userId, or the first account when none matches, reports it
     * to the item click listener with position 0 and refreshes the list. With no accounts loaded
     * nothing happens.
     */
    public void handlePendingInfo(String userId) {
        List<TypedItem> accountItems = accountAdapter.getData();
        // The add row has a null payload, so a first row without a payload means no accounts have
        // loaded.
        if (accountItems.size() == 0 || accountItems.get(0).payload == null) {
            return;
        }
        AccountBean selectedAccount = null;
        for (TypedItem item : accountItems) {
            if (item.payload != null) {
                AccountBean account = (AccountBean) item.payload;
                // Every account row's check is rewritten, clearing earlier selections; "" + userId
                // makes a null id compare as the text "null".
                item.checked = account.uid.equals("" + userId);
                if (item.checked) {
                    selectedAccount = account;
                }
            }
        }
        // Falls back to the first row, which the guard above ensures is an account.
        if (selectedAccount == null) {
            accountItems.get(0).checked = true;
            selectedAccount = (AccountBean) accountItems.get(0).payload;
        }
        if (wrappedItemClickListener != null) {
            wrappedItemClickListener.onItemClick(selectedAccount, 0);
        }
        accountAdapter.notifyDataSetChanged();
    }
}
