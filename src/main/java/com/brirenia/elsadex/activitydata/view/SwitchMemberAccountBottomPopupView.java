/*
 * Shows the locally stored accounts as checkable rows in a bottom popup, with an add row while
 * there are fewer than nine accounts. The constructors work out which account to preselect from
 * the given member and start loadAccounts, which fills accountAdapter when AccountManager returns
 * its data. onCreate registers with EventBus, attaches the adapter to the RecyclerView and handles
 * taps. Tapping an account row moves the single check mark, reports a newly chosen account to
 * wrappedItemClickListener and dismisses the popup after a delay. Tapping the add row opens the
 * add-account route tagged with comeSource. An AddAccountEvent with a matching source reloads the
 * list, and onDestroy unregisters from EventBus.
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
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;

import app.account.AccountManager;
import app.account.callback.AccountQueryCallback;
import activitydata.adapter.FilterAdapter;
import app.model.item.TypedItem;
import app.weight.chart.WrappedItemClickListener;
import com.app.lib.event.AddAccountEvent;
import app.log.Logger;
import app.bean.weight.WeightingItem;
import app.scale.cache.ScaleDeviceCache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * <pre>
 *     desc   : 圆角底部弹出的切换成员账号弹窗
 * </pre>
 */
public class SwitchMemberAccountBottomPopupView extends BottomPopupView  {

    /**
     * Passed to the add-account route and compared with AddAccountEvent.source, so the popup only
     * reacts to events that carry the same tag.
     */
    public String comeSource;
    public WeightingItem memberInfo;

    /**
     * When false, loadAccounts checks no row at all: neither the first row nor the row whose uid
     * matches the passed account.
     */
    public boolean autoSelectFirst = true;
    /**
     * Receives a tapped account with its adapter position, or the account from a matching
     * AddAccountEvent with position -1.
     */
    public WrappedItemClickListener wrappedItemClickListener;
    /**
     * Starts empty and is filled when accounts load, which can be before onCreate attaches it to
     * the RecyclerView.
     */
    public FilterAdapter accountAdapter;

    /**
     * Same as the four-argument constructor with autoSelectFirst fixed to true.
     */
    public SwitchMemberAccountBottomPopupView(@NonNull Context context,String comeSource,WeightingItem user) {
        super(context);
        this.comeSource = comeSource;
        this.memberInfo = user;
        this.autoSelectFirst = true;
        accountAdapter = new FilterAdapter(null);
        if(user == null) {
            loadAccounts(null);
        }else {
            AccountBean account = new AccountBean();
            // A uid of "-1" stands for the logged-in user, so the id to match is taken from
            // ScaleDeviceCache.
            if(user.uid.equals("-1")){
                account.uid= ScaleDeviceCache.getLoginUserId();
            }else {
                account.uid = user.uid;
            }
            loadAccounts(account);
        }
    }

    /**
     * The caller decides whether rows get checked; with a null user the first account is
     * preselected, otherwise the account with the user's uid.
     */
    public SwitchMemberAccountBottomPopupView(@NonNull Context context,String comeSource,WeightingItem user, boolean isAutoSelectFirst) {
        super(context);
        this.comeSource = comeSource;
        this.memberInfo = user;
        this.autoSelectFirst = isAutoSelectFirst;
        accountAdapter = new FilterAdapter(null);
        if(user==null) {
            loadAccounts(null);
        }else {
            AccountBean account = new AccountBean();
            if(user.uid.equals("-1")){
                account.uid= ScaleDeviceCache.getLoginUserId();
            }else {
                account.uid = user.uid;
            }
            loadAccounts(account);
        }
    }

    /**
     * Rebuilds the whole row list on each delivery; a null list leaves the adapter unchanged.
     * Example with three accounts and autoSelectFirst true: a null selectedAccount checks only the
     * first row, while a selectedAccount whose uid equals the second account checks only the
     * second. Either way three account rows plus the add row are set.
     */
    public void loadAccounts(final AccountBean selectedAccount){
        AccountManager.getInstance().loadLocalData(true, new AccountQueryCallback() {
            @Override
            public void onAccountsLoaded(final List<AccountBean> accountBeans) {
                if (accountBeans == null) return;
                Logger.logInfoWithTag("【Scale】ABPopup", "收到添加账号通知----SwitchMemberAccountBottomPopupView--getAccout()--" + accountBeans.size(),true);
                List<TypedItem> subItems = new ArrayList<>();
                // Starting as true when an account was passed turns off the first-row default, so
                // only a uid match gets checked.
                boolean isSelected = selectedAccount != null;
                for (AccountBean accountBean : accountBeans) {
                    TypedItem typedItem = new TypedItem(1, accountBean.nickName);
                    typedItem.payload = accountBean;
                    /*未传入选中的账号时默认选中第一个   */
                    if(!isSelected&&autoSelectFirst){
                        typedItem.checked = true;
                        isSelected = true;
                    }
                    /*传入选中的会员列表寻找选中   */
                    if(selectedAccount!=null){
                        if(selectedAccount.uid.equals(accountBean.uid)){
                            if(autoSelectFirst){
                                typedItem.checked = true;
                            }
                        }
                    }
                    subItems.add(typedItem);
                }
                //仅当账号数目小于9的时候添加加号
                if(accountBeans.size()<9){
                    TypedItem addItem = new TypedItem(2, "");
                    subItems.add(addItem);
                }


                // setList replaces the adapter contents, so repeated loads do not pile up rows.
                accountAdapter.setList(subItems);
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.switch_account_part_shadow_popup_new;
    }

    @Override
    public void onCreate() {
        // The guard keeps EventBus from rejecting a second registration if onCreate runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = getContentView();
        if (view != null) {
             view.setBackground(getResources().getDrawable(com.brirenia.elsadex.theme.R.drawable.bg_all_circle_filter));
        }
        RecyclerView rcv_filter = findViewById(R.id.rcv_filter);
        rcv_filter.setAdapter(accountAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_filter.setLayoutManager(manager);

        accountAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<TypedItem> dataList = accountAdapter.getData();
                // Type 1 rows carry an AccountBean payload; any other type is the add row.
                if(dataList.get(position).itemType == 1) {
                    // The listener fires only when the selection changes; tapping the checked row
                    // just re-marks it and dismisses.
                    if(!dataList.get(position).checked){
                        if(wrappedItemClickListener!=null){
                            wrappedItemClickListener.onItemClick((AccountBean) dataList.get(position).payload, position);
                        }
                    }
                    // Clears every other account row so that exactly the tapped one stays checked.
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
                    // The 500 ms delay lets the updated check mark show before the popup closes.
                    SwitchMemberAccountBottomPopupView.this.delayDismiss(500L);
                }else {
                    //添加账号
                    ARouter.getInstance().build("/subAccount/add").withCharSequence("comeSoure",comeSource).navigation();
                }
            }
        });
    }

    @Override
    public BasePopupView show() {
        // Returns this instance so calls can be chained from show().
        super.show();
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAccountEvent(AddAccountEvent event) {
        Logger.logInfoWithTag("【Scale】ABPopup", "收到添加账号通知 onAddAccountEvent ----SwitchMemberAccountPartShadowPopupView2----:" + event.source,true);
        // Concatenating with "" turns a null source into the text "null" instead of throwing on
        // equals.
        String mComeSource = event.source + "";
        if(mComeSource.equals(this.comeSource)){
            // Reloads with the new account as the selection; it gets checked only when
            // autoSelectFirst is true.
            loadAccounts(event.account);
            if(wrappedItemClickListener!=null){
                // Position -1 marks an account that did not come from a tapped row.
                wrappedItemClickListener.onItemClick(event.account,-1);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }
    public boolean isNetworkUnavailable() {
        // Checks connectivity through the application context and inverts the result.
        return !CommonUtil.isNetworkAvailable(getContext().getApplicationContext());
    }

    public void setOnWrappedItemClickListener(WrappedItemClickListener wrappedItemClickListener) {
        this.wrappedItemClickListener = wrappedItemClickListener;
    }
}
