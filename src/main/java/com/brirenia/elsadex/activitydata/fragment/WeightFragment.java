/*
 * Fragment that shows body-scale weight data: a title bar with a member-switch popup, a pager with
 * day, week, month and year tabs, a one-time sync tips popup, and a banner prompting the user to
 * verify their email. onCreateView inflates the binding, and onActivityCreated then builds the
 * views before wiring the listeners. When the fragment is opened as a first-level page, each
 * onResume starts a health upload, registers the scale connect listener, works out the earliest
 * browsable date and refreshes the banner. Every resume also hands the static pendingInfo to the
 * member popup and clears it, and the static mLastSendTime throttles email resends across
 * instances.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountStatus;
import com.brirenia.common.net.response.LoginResult;
import com.brirenia.control.customview.MyFragmentPagerAdapter;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.enums.PopupAnimation;
import com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightBinding;
import com.brirenia.elsadex.activitydata.view.SwitchMemberAccountPartShadowPopupView;
import com.tencent.mmkv.MMKV;

import app.log.Logger;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.OnSingleClickListener;
import app.bluetooth.prompt.ToastUtils;
import app.control.ui.popup.config.PopupBuilder;
import app.popup.listener.BindResetCallback;
import app.control.popup.BaseExpandListener;
import app.data.model.AccountHolder;
import app.weight.chart.WrappedItemClickListener;
import base.app.data.AppConfig;
import app.account.HealthSyncManager;
import lib.data.core.manager.ActivityDataRequester;
import app.scale2.BleManager;
import app.callback.IntReporter;
import app.callback.ResultCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * 体脂秤fragment
 */
public class WeightFragment extends BaseFragment {

    /**
     * Time of the last successful verification email send. It is static so the five-minute limit
     * also holds across fragment instances, and it starts at 0 so the first retry always passes.
     */
    private static long mLastSendTime;
    /**
     * Cleared on create, on destroy and after each onResume passes it to the member popup, so each
     * value set elsewhere is handled at most once.
     */
    public static String pendingInfo = "";
    /** Uid of the member whose weights the tabs show; set when the day tab switches member. */
    public static String selectedUid;
    private final String mLogTag = "【Scale】WeightFragment";
    private FragmentWeightBinding binding;
    private boolean isMainIn = false; // 是否是从一级页面进入,一级页面的话返回按钮不显示
    /**
     * When true, refreshEmailVerifyTips shows the banner without checking the account.
     */
    private boolean isForce = false;
    /**
     * Last status reported by connectListener; it stays 7002 until the first callback arrives.
     */
    private int connectStatus = 7002;
    private SwitchMemberAccountPartShadowPopupView memberPopup;
    private boolean isPaused = false;
    /**
     * Makes the user-info request in refreshEmailVerifyTips happen only once per instance, so that
     * method calling itself from the success callback cannot loop.
     */
    private boolean isRequested = false;
    /**
     * Assigned in initEvent after the retry listener is set; the listener reads the field only at
     * click time, so that order works.
     */
    private app.callback2.ResultCallback<String> sendEmailCallback;
    /**
     * Built lazily the first time an email is sent successfully.
     */
    private BottomConfirmPopupView confirmPopup;

    /**
     * Registered in initData and removed in onDestroy; a status of 7000 triggers another health
     * data upload.
     */
    private IntReporter connectListener = (int status) -> {
        Logger.logWithTag(mLogTag, "体脂秤连接状态发生变化----> " + status);
        connectStatus = status;
        if (connectStatus == 7000) {
            HealthSyncManager.getInstance().startUploadHealthData();
        }
    };

    public WeightFragment() {
        super();
    }

    /**
     * The system rebuilds fragments with the no-argument constructor, so after such a recreation
     * both flags fall back to false.
     */
    public WeightFragment(boolean isMianIn, boolean isFofce) {
        super();
        isMainIn = isMianIn;
        isForce = isFofce;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through LayoutInflater.from(getContext()) rather than the inflater it was
        // given.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_weight, container, false);
        // Clears any value left by an earlier instance so it is not handled on this fragment's
        // first resume.
        pendingInfo = "";
        Logger.log("CheckDistanceDayFragment onCreateView");
        return binding.getRoot();
    }

    /**
     * initView must run before initEvent: initTittleLayout creates memberPopup, which initEvent
     * gives an item listener and the back click reads. If the order were reversed, the item
     * listener would be skipped and tapping back would throw.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initEvent();
    }

    private void initView() {
        initTittleLayout();
        initTabs();
        initSycnTipsXPopup();
    }

    /**
     * Builds the popup shown after a send: empty title and cancel text, the sent message, and one
     * acknowledge button whose callback does nothing.
     */
    private void buildEmailSentPopup() {
        confirmPopup = new PopupBuilder.Builder(getActivity())
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(new BaseExpandListener() {
                    @Override
                    public boolean onBackPressed() {
                        return true;
                    }

                })
                .isDestroyOnDismiss(true)
                .asConfirm("",
                        getString(R.string.email_sended_tips),
                        "",
                        getString(R.string.get_it),
                        new BindResetCallback() {
                            @Override
                            public void onReset() {
                            }
                        }, null,
                        true);
    }

    /**
     * Pager positions 0 to 3 are the day, week, month and year children, each given the pager
     * itself. The offscreen limit of 2 keeps up to two pages on each side of the current one
     * alive.
     */
    private void initTabs() {
        /**
         *  日 是 days,周 是 weeks；月 是 months；年 是 years
         */
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new WeightDayNewFragment(binding.nsvpWeight));
        fragments.add(new WeightWeekNewFragment(binding.nsvpWeight));
        fragments.add(new WeightMonthNewFragment(binding.nsvpWeight));
        fragments.add(new WeightYearNewFragment(binding.nsvpWeight));
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.day));
        titles.add(getString(R.string.week));
        titles.add(getString(R.string.month));
        titles.add(getString(R.string.weight_annul));
        binding.nsvpWeight.setOffscreenPageLimit(2);
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        binding.nsvpWeight.setAdapter(myFragmentPagerAdapter);
        binding.tlWeight.setupWithViewPager(binding.nsvpWeight);
        // Tab 0 is selected before the listener is added, so the listener never fires for it; its
        // background and the height reset at the end are therefore applied by hand.
        binding.tlWeight.getTabAt(0).select();
        ViewCompat.setBackground(binding.tlWeight.getTabAt(0).view, getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        binding.tlWeight.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewCompat.setBackground(tab.view, getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
                int position = tab.getPosition();
                // Dividers next to the selected tab are hidden. For example, position 2 hides
                // dividers 2 and 3 and shows divider 1. Only the day tab keeps a transparent pager
                // background.
                if (position == 0) {
                    binding.verticalDivider1.setVisibility(View.GONE);
                    binding.verticalDivider2.setVisibility(View.VISIBLE);
                    binding.verticalDivider3.setVisibility(View.VISIBLE);
                    binding.nsvpWeight.setBackgroundColor(getContext().getColor(R.color.transparent_bg_color));
                } else if (position == 1) {
                    binding.nsvpWeight.setBackgroundColor(getContext().getColor(R.color.bg_content));
                    binding.verticalDivider1.setVisibility(View.GONE);
                    binding.verticalDivider2.setVisibility(View.GONE);
                    binding.verticalDivider3.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    binding.nsvpWeight.setBackgroundColor(getContext().getColor(R.color.bg_content));
                    binding.verticalDivider1.setVisibility(View.VISIBLE);
                    binding.verticalDivider2.setVisibility(View.GONE);
                    binding.verticalDivider3.setVisibility(View.GONE);
                } else {
                    binding.nsvpWeight.setBackgroundColor(getContext().getColor(R.color.bg_content));
                    binding.verticalDivider1.setVisibility(View.VISIBLE);
                    binding.verticalDivider2.setVisibility(View.VISIBLE);
                    binding.verticalDivider3.setVisibility(View.GONE);
                }
                // Called after styling so the pager height follows the selected position.
                binding.nsvpWeight.resetHeight(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clears the highlight that onTabSelected set, so only one tab shows it.
                ViewCompat.setBackground(tab.view, null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.nsvpWeight.resetHeight(0);
    }

    /**
     * Runs on each resume of a first-level page: it saves the current time, starts an upload,
     * registers the connect listener, and stores the earliest date that may be browsed.
     */
    private void initData() {
        // 记忆当前时间
        Calendar calendar = Calendar.getInstance();
        MMKV.defaultMMKV().putLong("first_page_selected_date", calendar.getTimeInMillis());
        HealthSyncManager.getInstance().startUploadHealthData();
        BleManager.addConnectListener(connectListener);
        ActivityDataRequester.getFarthestItemDate(new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                Logger.logWithTag("getFarthestItemDate", " result " + result);

                // The default limit is one year before now.
                Date result2Date = DateTime.now().minusYears(1).toDate();
                if (!TextUtils.isEmpty(result)) {
                    // A non-empty result is read as epoch milliseconds.
                    long serverFarthestDate = Long.parseLong(result);
                    Date tempResult2Date = new Date(serverFarthestDate);
                    Date gmtDate = DateUtils.toGmtDate(tempResult2Date);
                    Date realLastYeaDate = DateUtils.toGmtDate(result2Date);
                    // Both dates are compared after GMT conversion, but the unconverted values are
                    // stored, and the earlier of the two is kept. A server date three months ago
                    // stores the one-year-ago date; a server date three years ago stores the
                    // server date. Equal dates store the one-year-ago date.
                    if (gmtDate.after(realLastYeaDate) || gmtDate.equals(realLastYeaDate)) {
                        MMKV.defaultMMKV().putLong("minumum_check_data_date", result2Date.getTime());
                    } else {
                        // Writes only when the stored value differs, which avoids a redundant MMKV
                        // write.
                        if (MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L) != serverFarthestDate) {
                            MMKV.defaultMMKV().putLong("minumum_check_data_date", serverFarthestDate);
                        }
                    }
                } else {
                    // An empty or null result falls back to one year ago.
                    MMKV.defaultMMKV().putLong("minumum_check_data_date", result2Date.getTime());
                }
            }
        });
    }

    private void initEvent() {
        // Picking a member updates the name text and posts an AccountHolder on the default
        // EventBus for other subscribers; a null item is ignored.
        if (memberPopup != null) {
            memberPopup.setOnWrappedItemClickListener(new WrappedItemClickListener() {
                @Override
                public void onItemClick(AccountBean data, int position) {
                    if (data != null) {
                        binding.sdTvRight.setText(NumberFormatUtils.formatText(data.nickName));
                        AccountHolder event = new AccountHolder();
                        event.account = data;
                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    }
                }
            });
        }
        // The back arrow first closes an open member popup and only otherwise triggers the
        // activity's back handling.
        binding.sdIvLeft.setOnClickListener(view -> {
            if (memberPopup.isShow()) {
                memberPopup.dismiss();
            } else {
                getActivity().onBackPressed();
            }
        });
        // The persisted flag keeps the banner hidden in later calls to refreshEmailVerifyTips.
        binding.ivAcdataVerifyEmailClose.setOnClickListener(v -> {
            binding.rlAcdataVerifyEmail.setVisibility(View.GONE);
            MMKV.defaultMMKV().putBoolean("is_has_close_email_tips", true);
        });

        binding.tvAcdataVerifyEmailRetry.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Only a successful send updates mLastSendTime, so failed sends start no wait.
                // After a success, a tap four minutes later shows the toast, while a tap six
                // minutes later sends again.
                if ((System.currentTimeMillis() - mLastSendTime) <= TimeUnit.MINUTES.toMillis(5)) {
                    ToastUtils.showToast(getContext(), getString(R.string.five_munites_no_retry_send_email, "5"));
                    return;
                }
                AccountBean mCurrentAccount = AppConfig.getInstance().getCurrentAccount();

                // Without a current account the tap does nothing.
                if (mCurrentAccount != null) {
                    Drawable drawable = getResources().getDrawable(R.drawable.anim_loading);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight());
                    binding.tvAcdataVerifyEmailRetry.setCompoundDrawables(drawable, null, null, null);
                    // Starts the loading animation if the drawable is animatable; the greyed
                    // waiting text stays until sendEmailCallback restores the button.
                    if (drawable instanceof Animatable) {
                        if (!((Animatable) drawable).isRunning()) {
                            ((Animatable) drawable).start();
                        } else {
                            ((Animatable) drawable).stop();
                        }
                    }
                    binding.tvAcdataVerifyEmailRetry.setText(getString(R.string.waiting));
                    binding.tvAcdataVerifyEmailRetry.setTextColor(getContext().getResources().getColor(R.color.color_e4e4e4));
                    binding.tvAcdataVerifyEmailRetry.setCompoundDrawablePadding(DensityUtils.dp2px(5f));
                    AppConfig.getInstance().sendVerifyEmail(mCurrentAccount, sendEmailCallback);
                }
            }
        });

        sendEmailCallback = new app.callback2.ResultCallback<String>() {
            @Override
            public void onSuccess(String resultBean) {
                // Recorded before the context check, so the throttle applies even if the fragment
                // has already detached.
                mLastSendTime = System.currentTimeMillis();
                if (getContext() == null) {
                    return;
                }
                if (confirmPopup == null) {
                    buildEmailSentPopup();
                }
                // Avoids calling show on a popup that is already showing.
                if (!confirmPopup.isShow()) {
                    confirmPopup.show();
                }
                binding.tvAcdataVerifyEmailRetry.setCompoundDrawables(null, null, null, null);
                binding.tvAcdataVerifyEmailRetry.setTextColor(getContext().getResources().getColor(R.color.color_32D74B));
                binding.tvAcdataVerifyEmailRetry.setText(getString(R.string.retry_verify_email));
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (getContext() == null) {
                    return;
                }
                // Error code 1333 hides the whole banner, while any other code restores the retry
                // button; the toast shows the message in both cases.
                if (errorCode == 1333) {
                    binding.rlAcdataVerifyEmail.setVisibility(View.GONE);
                } else {
                    binding.tvAcdataVerifyEmailRetry.setCompoundDrawables(null, null, null, null);
                    binding.tvAcdataVerifyEmailRetry.setTextColor(getContext().getResources().getColor(R.color.color_32D74B));
                    binding.tvAcdataVerifyEmailRetry.setText(getString(R.string.retry_verify_email));
                }
                ToastUtils.showToast(getContext(), errorMessage);
            }
        };
    }

    /**
     * Shows the sync tips popup at most once per install, guarded by the first_weight_reminder
     * flag.
     */
    private void initSycnTipsXPopup() {
        if (!MMKV.defaultMMKV().getBoolean("first_weight_reminder", false)) {
            BottomPopupView popup = new BottomPopupView(getContext()) {

                @Override
                public int getImplLayoutId() {
                    return R.layout.sycn_tips_xpop;
                }
            };
            new PopupBuilder.Builder(getContext())
                    .setPopupCallback(new BaseExpandListener() {

                        @Override
                        public void onCreated() {
                            // Hides the image, pushes the message down 49dp and replaces its text;
                            // the button only dismisses the popup.
                            Button bt = popup.getContentView().findViewById(R.id.bt_sycn_tips_xpop);
                            TextView textView3 = popup.getContentView().findViewById(R.id.tv_sycn_tips);
                            ImageView ivSycnTips = popup.getContentView().findViewById(R.id.iv_sycn_tips);
                            ivSycnTips.setVisibility(View.GONE);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView3.getLayoutParams();
                            layoutParams.topMargin = DensityUtils.dp2px(49);
                            textView3.setText(getString(R.string.weight_assign_tips));
                            bt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    popup.dismiss();
                                }
                            });
                        }

                        @Override
                        public boolean onBackPressed() {
                            return true;
                        }

                    })
                    .asCustom(popup);
            // The flag is saved before show, so the popup will not appear again even if it is
            // never dismissed.
            MMKV.defaultMMKV().putBoolean("first_weight_reminder", true);
            popup.show();
        }
    }

    /**
     * Points to the title's right-hand text once initTittleLayout has run, and is null before
     * that.
     */
    public TextView accountNameView;

    /**
     * Sets up the title bar, shows the back arrow only when not opened as a first-level page, and
     * creates the member popup.
     */
    private void initTittleLayout() {
        binding.tvAcdataTittle.setTextColor(getContext().getColor(R.color.color_e4e4e4));
        binding.tvAcdataTittle.setText(getString(R.string.user_weight));
        binding.sdIvLeft.setVisibility(isMainIn ? View.GONE : View.VISIBLE);
        binding.rlWeightFragmentTitle.setVisibility(View.VISIBLE);
        accountNameView = binding.sdTvRight;
        accountNameView.setVisibility(View.VISIBLE);
        accountNameView.setTextColor(getContext().getColor(R.color.color_e4e4e4));
        // A current account is required here.
        String emailStr = AppConfig.getInstance().getCurrentAccount().email;

        try {
            emailStr = emailStr.substring(0, emailStr.lastIndexOf("@"));
        } catch (Exception e) {
        }

        accountNameView.setText(NumberFormatUtils.formatText(emailStr));
        accountNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.unfold, 0);

        // Created once per instance and anchored under the divider view. While it is shown, the
        // back arrow appears so it can close the popup and the arrow icon flips up; dismissing
        // restores both.
        if (memberPopup == null) {
            memberPopup = (SwitchMemberAccountPartShadowPopupView) new PopupBuilder.Builder(getContext()).atView(binding.vWeightDividing).setPopupCallback(new BaseExpandListener() {
                @Override
                public void onEnabledChanged(boolean customDismiss) {
                }

                @Override
                public void onDismiss() {
                    binding.sdIvLeft.setVisibility(isMainIn ? View.GONE : View.VISIBLE);
                    accountNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.unfold, 0);
                }

                @Override
                public void onShow() {
                    binding.sdIvLeft.setVisibility(View.VISIBLE);
                    accountNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.unfold_up, 0);

                }
            }).asCustom(new SwitchMemberAccountPartShadowPopupView(getContext(), false));
        }

        // Tapping the name toggles the member popup.
        accountNameView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                if (memberPopup.isShow()) {
                    memberPopup.dismiss();
                } else {
                    memberPopup.show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pendingInfo = "";
        // Pairs with the addConnectListener call in initData.
        BleManager.removeConnectListener(connectListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a first-level page loads data and refreshes the banner; every resume still delivers
        // pendingInfo.
        if (isMainIn) {
            initData();
            refreshEmailVerifyTips();
        }
        Logger.log(">>WeightFragment:onResume");
        if (memberPopup != null) {
            Logger.log(">>WeightFragment:onResume11:" + pendingInfo);
            // Handed over and then cleared, so each pending value reaches the popup once.
            memberPopup.handlePendingInfo(pendingInfo);
            pendingInfo = "";
        }
    }

    /**
     * The banner is hidden when there is no account, weight or height is zero or less, the account
     * is active or offline, or nobody is logged in. Otherwise it shows unless the user closed it,
     * and one fresh user-info request re-runs this check, which can hide it once the account has
     * become active. A failed request leaves the banner as it is.
     */
    private void refreshEmailVerifyTips() {
        if (isForce) {
            binding.rlAcdataVerifyEmail.setVisibility(View.VISIBLE);
            return;
        }
        AccountBean mCurrentAccount = AppConfig.getInstance().getCurrentAccount();
        if (mCurrentAccount != null) {
            Logger.log("initEmailNoVerifyView currentAccount:" + mCurrentAccount);
            if (mCurrentAccount.weight <= 0 || mCurrentAccount.height <= 0 || AccountStatus.isActive(mCurrentAccount.status) || AccountStatus.isOfflineAccount(mCurrentAccount.status) || !AppConfig.getInstance().isLoggedIn()) {
                binding.rlAcdataVerifyEmail.setVisibility(View.GONE);
                return;
            }

            boolean isCloseTips = MMKV.defaultMMKV().getBoolean("is_has_close_email_tips", false);

            if (!isCloseTips) {
                binding.rlAcdataVerifyEmail.setVisibility(View.VISIBLE);
                if (!isRequested) {
                    Logger.log("当前用户未激活，重新请求用户信息");
                    isRequested = true;
                    AppConfig.getInstance().requestUserInfo(1, mCurrentAccount, new app.callback2.ResultCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult resultBean) {
                            refreshEmailVerifyTips();
                        }

                        @Override
                        public void onFail(int errorCode, String errorMessage) {

                        }
                    });
                }
            } else {
                binding.rlAcdataVerifyEmail.setVisibility(View.GONE);
            }
        } else {
            binding.rlAcdataVerifyEmail.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null as this fragment's screen name.
     */
    @Override
    public String getScreenName() {
        return null;
    }
}
