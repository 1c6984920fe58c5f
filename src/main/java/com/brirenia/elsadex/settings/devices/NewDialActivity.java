/*
 * Top-level dial screen with two tabs, installed dials and the dial market, in a ViewPager; it
 * also holds the static flags downloading, disconnectDialogShown and installing. onCreate sizes
 * the tab strip from the text width of both tab labels, replaces the pager's tabs with custom
 * views, registers upgrade and connection listeners, and sets the overlay for offline accounts.
 * Back is refused while a download or an active connection is reported, onResume queries dial
 * state for the red dot, and onDestroy resets downloading and disconnectDialogShown so the next
 * visit starts with both clear.
 */
package com.brirenia.elsadex.settings.devices;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.hb.devices.downfile.UpgradeListener;
import com.brirenia.common.net.request.AccountStatus;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.DialTabItemView;

import app.account.cache.AccountCache;
import app.dialog.DialogFactory;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;
import app.control.widget.FragmentTabAdapter;
import app.devices.databinding.TabPagerBaseBinding;
import app.dial.market.DialMarketFragment;
import app.dial.market.InstalledDialFragment;
import app.device.callback3.DialRedDotCallback;
import app.device.callback3.DialTabSelectedListener;
import app.device.callback3.NewDialCloseClickListener;
import app.device.callback3.NewDialUpgradeListener;
import app.device.callback3.ReplacingTipsTask;
import app.callback.IntReporter;
import app.device.observer.DialDownloadObserver;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;

import java.util.ArrayList;
import java.util.List;

public class NewDialActivity extends BaseActivity implements IntReporter {

    public TabPagerBaseBinding binding;
    /**
     * Shared with DialTypeListActivity, which sets it before an upgrade and refuses taps while it
     * is true; onDestroy here resets it.
     */
    public static boolean downloading = false;
    public DialTabItemView mineTab;
    public DialTabItemView galleryTab;
    public UpgradeListener upgradeListener;
    public String disconnectTips;
    public DialogFactory disconnectDialog;
    public boolean resumed;
    /**
     * Set by whichever dial screen shows the disconnect dialog first, and checked by all of them
     * so only one dialog appears; cleared only in onDestroy here.
     */
    public static boolean disconnectDialogShown = false;
    /** Set while the dial screens install a dial on the device. */
    public static boolean installing = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_dial;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back works only when DialDownloadObserver reports no download and isConnectionActive is
        // false; otherwise a toast is shown and the activity stays.
        if (!DialDownloadObserver.getInstance().downloading && !DeviceFacade.isConnectionActive()) {
            super.onBackPressed();
        } else {
            ToastUtils.showQuick(this, getString(R.string.dial_replaceing_tips));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding dataBinding = this.dataBinding;
        if (dataBinding != null)
            this.binding = (TabPagerBaseBinding) dataBinding;

        setTitle(getString(R.string.device_custom_dial));
        setLeftClickListener(new ReplacingTipsTask(this));
        // The strip width is the measured width of both labels joined, at a 16 dp text size, plus
        // 80 dp. For example, if the labels measure 120 px and dpToPx(80) gives 240 px, the strip
        // is 360 px wide.
        String newStr = getString(R.string.Mine) + getString(R.string.Gallery);
        Paint key = new Paint();
        key.setTextSize(CommonUtil.dpToPx(16.0F));
        Rect bounds = new Rect();
        key.getTextBounds(newStr, 0, newStr.length(), bounds);
        ViewGroup.LayoutParams layoutParams = binding.tabs.getLayoutParams();
        int width = bounds.width();
        layoutParams.width = CommonUtil.dpToPx(80.0F) + width;
        List<Fragment> fragments = new ArrayList<>();
        InstalledDialFragment installedDialFragment = new InstalledDialFragment();
        fragments.add(installedDialFragment);
        fragments.add(new DialMarketFragment());
        // A limit of 2 keeps both fragment pages alive across tab switches.
        binding.contentPager.setOffscreenPageLimit(2);
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(),
                fragments, null);
        binding.contentPager.setAdapter(fragmentTabAdapter);
        // setupWithViewPager builds default tabs, which are then removed and replaced with custom
        // views.
        binding.tabs.setupWithViewPager(binding.contentPager);
        binding.tabs.getTabAt(0).select();

        mineTab = new DialTabItemView(this, R.string.Mine, false);

        galleryTab = new DialTabItemView(this, R.string.Gallery, false);

        // The tabs are added back in fragment order: Mine for the installed fragment and Gallery
        // for the market.
        binding.tabs.removeAllTabs();
        binding.tabs.addTab(binding.tabs.newTab().setCustomView(mineTab));
        binding.tabs.addTab(binding.tabs.newTab().setCustomView(galleryTab));

        // The listener gets the installed fragment so it can act on that page when the tab
        // changes.
        binding.tabs.addOnTabSelectedListener(new DialTabSelectedListener(this, installedDialFragment));
        upgradeListener = new NewDialUpgradeListener(this);
        DeviceSettingsFacade.addUpgradeListener(upgradeListener);
        DeviceFacade.addConnectListener(this);
        // Offline accounts get an overlay that intercepts and is not clickable; other accounts get
        // the reverse.
        if (AccountStatus.isOfflineAccount(AccountCache.userInfo.status)) {
            //游客
            binding.overlayLayout.setIntercept(true);
            binding.overlayLayout.setClickable(false);
        } else {
            binding.overlayLayout.setIntercept(false);
            binding.overlayLayout.setClickable(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disconnectDialog != null && disconnectDialog.isShowing()) {
            disconnectDialog.dismiss();
        }
        if (upgradeListener != null) {
            DeviceSettingsFacade.removeUpgradeListener(upgradeListener);
        }
        // Both static flags are cleared here, so an unfinished download or a shown dialog does not
        // carry over to the next visit.
        downloading = false;
        DeviceFacade.removeConnectListener(this);
        disconnectDialogShown = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dial state is queried on every resume, before the resumed flag is set.
        syncDialState(this);
        this.resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    public void report(int state) {
        // Any state other than 7000 is handled as a disconnect.
        if (state != 7000) {
            Logger.logInfoWithTag(TAG,"设备断开连接了",false);
            disconnectTips = getString(R.string.device_disconnect_then_tips);

            // No dialog when another activity is on top or this page is paused; the shared flag is
            // checked right after.
            if (!CommonUtil.isAppTopActivity(NewDialActivity.class) || !resumed) {
                return;
            }
            if (disconnectDialogShown) {
                return;
            }
            if (disconnectDialog != null && disconnectDialog.isShowing()) {
                return;
            }
            // disconnectTips was just set to device_disconnect_then_tips, so this check matches on
            // every pass through this method.
            if (getString(R.string.please_open_ble).equals(disconnectTips)
                    || getString(R.string.device_disconnect_then_tips).equals(disconnectTips)) {
                disconnectDialog = DialogFactory.create(this, disconnectTips,
                        getString(R.string.get_it),
                        new NewDialCloseClickListener(this));
            }
            if (isFinishing()) {
                return;
            }
            disconnectDialog.show();
            // Setting the flag stops DialTypeListActivity and DownloadDialActivity from showing
            // their own dialog.
            disconnectDialogShown = true;
        }
    }

    // 查询表盘状态
    public static void syncDialState(NewDialActivity activity) {
        // The result goes to a DialRedDotCallback bound to this activity.
        DeviceHelper.queryDialState(1, new DialRedDotCallback(activity));
    }

    @Override
    public String getPageName() {
        return null;
    }
}
