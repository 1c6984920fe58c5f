/*
 * Builds the weight chart screen: a header showing the account email's local part with a
 * member-switching popup, a four-page pager with day, week, month and year tabs, and an
 * email-verification banner. onCreate registers a scale connection listener with BleManager, and
 * onDestroy removes it; each report updates connectState and may start a health-data upload.
 * onActivityCreated wires the views, the popup, the pager and the click handlers, and shows a
 * one-time sync tip guarded by an MMKV flag. onResume re-checks the popup's account list against
 * the static currentUserId, reports the chosen account and then clears that id.
 */
package app.activity.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountStatus;
import com.brirenia.common.net.response.LoginResult;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView;
import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.SwitchMemberAccountPartShadowPopupView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.account.AccountManager;
import app.account.HealthSyncManager;
import app.callback2.ResultCallback;
import app.account2.AccountUtil;
import app.activitydata.binding.WeightFragmentBinding;
import app.scale2.BleManager;
import app.bluetooth.prompt.StringUtils;
import app.callback.IntReporter;
import app.control.widget.FragmentTabAdapter;
import com.brirenia.control.ui.BaseFragment;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import app.device.sync2.ActivityMinDateQuery;
import app.device.sync2.DailyActivityHelper;
import app.clockdial.cloud.DeviceHelper;
import app.log.Logger;
import app.model.item.TypedItem;
import app.util.AppUtils;
import app.weight.chart.WrappedItemClickListener;

public class WeightTabFragment extends BaseFragment {

    public WeightFragmentBinding binding;
    public TextView emailView;
    /**
     * Static, so one value is shared by every instance: it is cleared in onCreateView, at the end
     * of onResume's popup pass and in onDestroy, and onResume reads it to pick which account to
     * check.
     */
    public static String currentUserId = "";
    /**
     * When true the back image is hidden, and onResume also stores the date, starts an upload,
     * runs the earliest-date query and refreshes the banner.
     */
    public boolean isFromHome = false;
    /**
     * When true, updateEmailVerifyView shows the banner without looking at the account at all.
     */
    public boolean isEmbedded = false;
    public static long lastSelectedTime;
    public BottomConfirmPopupView confirmPopupView;


    /**
     * Leaves both flags false, so the back image shows and onResume skips its home-only work.
     */
    public WeightTabFragment() {

    }

    //体脂秤连接状态
    public int connectState = 7002;

    public WeightTabFragment(boolean mIsFromHome, boolean embedded) {
        isFromHome = mIsFromHome;
        isEmbedded = embedded;
    }

    /**
     * Each report overwrites connectState. Only a status of 7000 starts a health-data upload; any
     * other value is only recorded.
     */
    public IntReporter connectListener = new IntReporter() {
        @Override
        public void report(int connectStatus) {
            AppUtils.logStringBool("体脂秤连接状态发生变化----> ", connectStatus, "【Scale】WeightFragment", false);
            connectState = connectStatus;
            if (connectState == 7000) {
                HealthSyncManager.getInstance().startUploadHealthData();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here, not with the view, so it outlives view recreation; it must stay paired
        // with the removal in onDestroy.
        BleManager.addConnectListener(connectListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_weight, container, false);
        // Clears the shared id on every inflate, so onResume only matches an id that was set after
        // this point.
        currentUserId = "";
        Logger.logInfo("CheckDistanceDayFragment onCreateView", false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.titleText.setTextColor(getContext().getColor(R.color.color_e4e4e4));
        binding.titleText.setText(getString(R.string.user_weight));
        binding.leftImage.setVisibility(isFromHome ? View.GONE : View.VISIBLE);
        binding.titleLayout.setVisibility(View.VISIBLE);
        emailView = binding.rightText;
        emailView.setVisibility(View.VISIBLE);
        emailView.setTextColor(getContext().getColor(R.color.color_e4e4e4));
        AccountManager.getInstance();
        // Keeps the text before the last "@", so "ab@cd@ef" becomes "ab@cd". With no "@" (or a
        // null email), the substring call throws and the catch leaves the value unchanged.
        String accountEmail = AccountUtil.account.email;
        try {
            accountEmail = accountEmail.substring(0, accountEmail.lastIndexOf("@"));
        } catch (Exception e) {
            //IGNORE
        }

        emailView.setText(StringUtils.formatName(accountEmail));
        emailView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.unfold, 0);
        // Built only while popupView is null, so a view rebuilt on the same fragment instance
        // reuses the popup made the first time.
        if (popupView == null) {
            getContext();
            PopupBuilder popupBuilder = new PopupBuilder();
            popupBuilder.anchorView = binding.weightDivider;
            // The popup is anchored under the weight divider, with panel events going to
            // ExpandPanelListener bound to this fragment.
            popupBuilder.popupCallback = new ExpandPanelListener(this);
            SwitchMemberAccountPartShadowPopupView accountPopup = new SwitchMemberAccountPartShadowPopupView(getContext(), false);
            if ((Object) accountPopup instanceof CenterPopupView) {
                PopupPosition position = PopupPosition.Center;
            } else if ((Object) accountPopup instanceof BottomPopupView) {
                PopupPosition position = PopupPosition.Bottom;
            } else if ((Object) accountPopup instanceof PositionPopupView) {
                PopupPosition position = PopupPosition.Position;
            }
            accountPopup.popupBuilder = popupBuilder;
            popupView = accountPopup;
        }

        emailView.setOnClickListener(new ToggleClickListener(this));

        //初始化ViewPager
        ArrayList<Fragment> pagerFragments = new ArrayList<>();
        // Each page gets the shared pager. Titles below are added in the same order as the pages,
        // and both lists go to the adapter together.
        pagerFragments.add(new WeightDayNewFragment(binding.weightViewPager));
        pagerFragments.add(new WeightWeekFragment(binding.weightViewPager));
        pagerFragments.add(new WeightMonthNewFragment(binding.weightViewPager));
        pagerFragments.add(new WeightYearNewFragment(binding.weightViewPager));


        ArrayList<String> pagerTitle = new ArrayList<>();
        pagerTitle.add(getString(R.string.day));
        pagerTitle.add(getString(R.string.week));
        pagerTitle.add(getString(R.string.month));
        pagerTitle.add(getString(R.string.weight_annul));

        // Keeps up to two pages alive on each side of the current one. From page 0, pages 0 to 2
        // exist; from page 1 or 2, all four stay loaded.
        binding.weightViewPager.setOffscreenPageLimit(2);

        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager(), pagerFragments, pagerTitle);
        binding.weightViewPager.setAdapter(adapter);
        binding.weightTabLayout.setupWithViewPager(binding.weightViewPager);
        // The selected background is set by hand for tab 0 because the tab listener is added only
        // after this selection, so it never sees it.
        binding.weightTabLayout.getTabAt(0).select();
        View checkTabView = binding.weightTabLayout.getTabAt(0).view;
        ViewCompat.setBackground(checkTabView, getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        binding.weightTabLayout.addOnTabSelectedListener(new DetailTabListener(this));
        binding.weightViewPager.resetHeight(0);

        // The flag is written before show(), so the tip appears on the first visit only, even if
        // it is never dismissed.
        if (!MMKV.defaultMMKV().getBoolean("first_weight_reminder", false)) {
            BottomPopupView syncTipsPopup = new BottomPopupView(getContext()) { @Override public int getImplLayoutId() { return R.layout.sycn_tips_xpop; } };
            getContext();
            PopupBuilder reminderBuilder = new PopupBuilder();
            reminderBuilder.popupCallback = new SyncTipsPopup(this, syncTipsPopup);
            if ((Object) syncTipsPopup instanceof CenterPopupView) {
                PopupPosition position = PopupPosition.Center;
            } else {
                PopupPosition position = PopupPosition.Bottom;
            }
            syncTipsPopup.popupBuilder = reminderBuilder;
            MMKV.defaultMMKV().putBoolean("first_weight_reminder", true);
            syncTipsPopup.show();
        }
        if (popupView != null) {
            // Account picks in the popup go to AccountInfoCallback; onResume also calls this
            // listener directly.
            popupView.setOnWrappedItemClickListener(new AccountInfoCallback(this));
        }

        binding.leftImage.setOnClickListener(new SleepBackClickListener(this));
        binding.verifyEmailCloseImage.setOnClickListener(new CloseEmailTipsClickListener(this));
        binding.verifyEmailRetryText.setOnClickListener(new SendEmailAction(this));
        accountCallback = new EmailVerifyCallback(this);
    }

    /**
     * Static entry used by the login callback below to refresh the banner on the outer fragment
     * instance.
     */
    public static void refreshEmailVerify(WeightTabFragment fragment) {
        fragment.updateEmailVerifyView();
    }

    /**
     * Shows the banner only when weight and height are both above zero, the status is neither
     * active nor offline, needLogin is set, and the user has not closed the tips. Otherwise it
     * hides the banner. A null account also hides it.
     */
    public final void updateEmailVerifyView() {
        if (isEmbedded) {
            binding.verifyEmailLayout.setVisibility(View.VISIBLE);
            return;
        }
        AccountManager.getInstance();
        AccountBean currentAccount = AccountUtil.account;
        if (currentAccount != null) {
            Logger.logInfo("initEmailNoVerifyView currentAccount:" + currentAccount, false);
            if (currentAccount.weight > 0f && currentAccount.height > 0f
                    && !AccountStatus.isActive(currentAccount.status) && !AccountStatus.isOfflineAccount(currentAccount.status)
                    && AccountManager.getInstance().needLogin) {
                boolean b = MMKV.defaultMMKV().getBoolean("is_has_close_email_tips", false);
                if (!b) {
                    binding.verifyEmailLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.verifyEmailLayout.setVisibility(View.GONE);
                    // Returns early so a user who closed the tips never triggers the account
                    // request below.
                    return;
                }
                // At most one request per fragment instance. On success this method runs again,
                // and with the flag now set it only updates visibility. On failure the flag stays
                // true, so there is no retry.
                if (!accountRequested) {
                    Logger.logInfo("当前用户未激活，重新请求用户信息", false);
                    accountRequested = true;
                    AccountManager.getInstance().loginInternal(currentAccount, true, false, new ResultCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult data) {
                            refreshEmailVerify(WeightTabFragment.this);
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                        }
                    });
                }
            } else {
                binding.verifyEmailLayout.setVisibility(View.GONE);
            }
        } else {
            binding.verifyEmailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Set by updateEmailVerifyView before its first login request, and never reset in this class.
     */
    public boolean accountRequested = false;
    public ResultCallback<String> accountCallback;

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        AccountBean selectedAccount = null;
        if (isFromHome) {
            //设置默认选择日期
            Calendar calendar = Calendar.getInstance();
            // Today's time is written under this key on every resume from home.
            MMKV.defaultMMKV().putLong("first_page_selected_date", calendar.getTimeInMillis());

            HealthSyncManager.getInstance().startUploadHealthData();
            FarthestItemDateCallback callback = new FarthestItemDateCallback(this);
            DailyActivityHelper activityHelper = DailyActivityHelper.getInstance();
            // Queries the earliest HbHealthDailyActivity date through DeviceHelper; the result
            // goes to FarthestItemDateCallback bound to this fragment.
            DeviceHelper.execute(HbHealthDailyActivity.class, new ActivityMinDateQuery(activityHelper, callback));

            updateEmailVerifyView();
        }

        Logger.logInfo(">>WeightFragment:onResume", false);

        if (popupView != null) {
            Logger.logInfo(AppUtils.newBuilderString(">>WeightFragment:onResume11:").append(currentUserId).toString(), false);
            SwitchMemberAccountPartShadowPopupView accountPopup = popupView;
            String userId = WeightTabFragment.currentUserId;
            List accountItems = accountPopup.accountAdapter.getData();
            Logger.logWithTag("【Scale】APSPopup",
                    AppUtils.newBuilderString(">>WeightFragment:onResume22:selectDataFromUserID:").append(accountItems.size()).toString(),
                    false);
            // An empty list is left untouched, with no item checked and no listener call, but the
            // id is still cleared below.
            if (accountItems.size() > 0) {
                boolean found = false;
                // 选中与userId相同的账号，没有则选中第一个
                for (TypedItem item : (List<TypedItem>) accountItems) {
                    Object data = item.payload;
                    if (data != null) {
                        AccountBean account = (AccountBean) data;
                        boolean equals = account.uid.equals("" + userId);
                        if (equals) {
                            item.checked = true;
                            selectedAccount = account;
                            found = equals;
                            continue;
                        }
                        item.checked = false;
                    }
                }
                // If nothing matched, for example with an empty id, the first item is checked and
                // its payload becomes the selection. The items after it were already unchecked by
                // the loop.
                if (!found) {
                    ((TypedItem) accountItems.get(0)).checked = true;
                    selectedAccount = (AccountBean) ((TypedItem) accountItems.get(0)).payload;
                }
                WrappedItemClickListener itemClickListener = accountPopup.wrappedItemClickListener;
                if (itemClickListener != null) {
                    // Reports the chosen account with position 0, whatever its place in the list.
                    itemClickListener.onItemClick(selectedAccount, 0);
                }
                // The same list is set back and redrawn so the changed check marks show.
                accountPopup.accountAdapter.setList(accountItems);
                accountPopup.accountAdapter.notifyDataSetChanged();
            }
            // Consumes the id, so a later resume that has no newly set id matches against an empty
            // string.
            currentUserId = "";

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        currentUserId = "";
        // Stops scale reports from reaching this destroyed fragment; this is the counterpart of
        // the registration in onCreate.
        BleManager.removeConnectListener(connectListener);
    }
    /**
     * Set once in onActivityCreated; onResume reads its adapter data and its item listener.
     */
    public SwitchMemberAccountPartShadowPopupView popupView;
}
