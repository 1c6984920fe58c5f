/*
 * Fills in and wires the firmware-update popup held in MainActivity.updatePopup once it is
 * created. It sizes the panel from the activity's screen size, shows the formatted version and the
 * localized description, and attaches throttled listeners to three buttons. OK may stop on a low
 * battery; otherwise it may open DeviceUpgradeActivity with the download details from the
 * OTAUpdateResult. Cancel only closes the popup. The no-remind button closes it and stores a
 * per-device, per-version flag in MMKV.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ThrottledClickListener;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.control.stack.ActivityStack;
import app.control.ui.popup.config.PopupBuilder;
import app.control.popup.BaseExpandListener;
import app.dialog.DialogFactory;
import app.scale.cache.ScaleDeviceCache;

import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.net.response.OTAUpdateResult;
import com.brirenia.fitdock.R;
import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.devices.DeviceUpgradeActivity;
import com.tencent.mmkv.MMKV;

public class OtaUpgradePopup extends BaseExpandListener {

    public final MainActivity activity;
    public final OTAUpdateResult result;
    public final String deviceKey;

    public OtaUpgradePopup(MainActivity activity, OTAUpdateResult result, String deviceKey) {
        this.activity = activity;
        this.result = result;
        this.deviceKey = deviceKey;
    }

    @Override
    public void onCreated() {
        PopupBuilder builder = activity.updatePopup.popupBuilder;
        if (null != builder) {
            // Turned off only when the popup has a builder; without one, the builder's default
            // applies.
            builder.dismissOnTouchOutside = false;
        }
        Context c = ActivityStack.getInstance().getContext();
        LinearLayout content = (LinearLayout) activity.updatePopup.getContentView().findViewById(R.id.ll_ota_xpop_parent);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        // A screen width of 0 means unknown and falls back to a fixed 200 dp. Example: if
        // dpToPx(32) gives 96, a 1080 px screen gives a 984 px panel.
        if (activity.screenWidth != 0) {
            lp.width = activity.screenWidth - CommonUtil.dpToPx(32.0F);
        } else {
            lp.width = CommonUtil.dpToPx(200.0F);
        }
        TextView okTv = (TextView) activity.updatePopup.getContentView().findViewById(R.id.tv_ota_xpop_ok);
        TextView cancelTv = (TextView) activity.updatePopup.getContentView().findViewById(R.id.tv_ota_xpop_cancel);
        TextView notRemindTv = (TextView) activity.updatePopup.getContentView().findViewById(R.id.tv_ota_xpop_no_remind);
        TextView tvContent = (TextView) activity.updatePopup.getContentView().findViewById(R.id.tv_ota_xpop_content);
        if (activity.screenHeight != 0) {
            // Caps the text at 60% of the screen height, so 2000 px gives 1200 px. The scrolling
            // movement method below lets longer notes scroll inside that cap.
            tvContent.setMaxHeight((int) (activity.screenHeight * 0.6));
        } else {
            tvContent.setMaxHeight(CommonUtil.dpToPx(200.0F));
        }
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The HTML description is appended to a StringBuilder and turned into a String. Its tags
        // are parsed out and the result shows as plain text without styling.
        tvContent.setText(new StringBuilder(c.getString(R.string.version) + ":")
                .append("  ")
                .append(StringUtils.formatVersion(this.result.fwVer))
                .append("\n").
                        append(c.getString(R.string.content)).
                        append("\n").
                        append(Html.fromHtml(this.result.getDesByLan()))
                .toString());

        okTv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                activity.updatePopup.dismiss();
                // Device types accepted by SelroVikType.isWoLaiJump skip the battery check.
                if (!SelroVikType.isWoLaiJump(result.deviceType)) {
                    DeviceBaseInfo deviceBaseInfo = DeviceSettingsFacade.getDeviceBaseInfo2(result.deviceType);
                    // Missing base info lets the upgrade go ahead. With base info present, an
                    // energe of 49 stops here with a dialog and 50 passes.
                    if (deviceBaseInfo != null && deviceBaseInfo.energe < 50) {
                        if (activity.updatePopup != null) {
                            activity.updatePopup.dismiss();
                        }
                        DialogFactory.create(ActivityStack.getInstance().getTopActivity(), ActivityStack.getInstance().getContext().getString(R.string.low_energe_msg), ActivityStack.getInstance().getContext().getString(R.string.get_it), null).show();
                        return;
                    }
                }
                // The upgrade screen opens only when ScaleDeviceCache.checkDataLoaded(true)
                // returns false; otherwise this tap just closes the popup.
                if (!ScaleDeviceCache.checkDataLoaded(true)) {
                    // jump to update activity
                    OTAUpdateResult result = OtaUpgradePopup.this.result;
                    Intent mIntent = new Intent();
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIntent.setClass(OtaUpgradePopup.this.activity, DeviceUpgradeActivity.class);
                    mIntent.putExtra("key_local_upgrade", false);
                    // If the result is null, the screen is started with only the local-upgrade
                    // flag.
                    if (null != result) {
                        HbBleDevice device = DeviceFacade.getBindDeviceByType(result.deviceType);
                        DeviceBaseInfo baseInfo = DeviceSettingsFacade.getDeviceBaseInfo2(result.deviceType);
                        if (device != null && baseInfo != null) {
                            // Overwrites the device object's version with the firmware version
                            // from base info before the device is put in the intent.
                            device.version = baseInfo.firmwareVersion;
                        }
                        mIntent.putExtra("key_device", device);
                        mIntent.putExtra("key_url", result.fileUrl);
                        // The size and version strings are converted with StringUtils before being
                        // passed, so the receiving screen gets them in parsed form.
                        mIntent.putExtra("key_file_size", StringUtils.parseNumber(result.fileSize));
                        mIntent.putExtra("key_file_md5", result.md5);
                        mIntent.putExtra("key_force_update", result.flag);
                        mIntent.putExtra("key_ota_version", StringUtils.parseVersion(result.fwVer));
                    }
                    DeviceHelper.startActivity(OtaUpgradePopup.this.activity, mIntent);
                }
            }
        });
        cancelTv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                activity.updatePopup.dismiss();
            }
        });
        notRemindTv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                activity.updatePopup.dismiss();
                // The key joins the device's common string with the firmware version, so skipping
                // one version does not silence a later one.
                MMKV.defaultMMKV().putBoolean(DeviceCache.getCommStrByDevice(deviceKey) + OtaUpgradePopup.this.result.fwVer, true);
            }
        });
    }

    @Override
    public boolean canDismiss() {
        return true;
    }
}
