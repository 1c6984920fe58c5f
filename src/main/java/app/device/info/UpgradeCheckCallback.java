/*
 * Runs the upgrade check once BluetoothPrompt reports the request granted. Without a network it
 * shows a toast. Otherwise it uses the cached upgrade info for the bound device's MAC when that
 * info has non-empty getDesByLan text, and queries fresh info when it does not. A denial does
 * nothing.
 */
package app.device.info;

import android.text.TextUtils;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.net.response.OTAUpdateResult;
import com.brirenia.elsadex.settings.R;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;
import app.bluetooth.prompt.BluetoothPrompt;
import app.log.Logger;

public class UpgradeCheckCallback implements BluetoothPrompt.ResultCallback {

    public final DeviceInfoFragment fragment;

    public UpgradeCheckCallback(DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        if (CommonUtil.isNetworkAvailable(fragment.getContext())) {
            OTAUpdateResult otaUpdateResult = DeviceCache.getBindDeviceUpgradeInfo(DeviceCache.getBindMac());
            //缓存有新本地更新信息且有描述，默认缓存有效，直接上弹框更新
            if(otaUpdateResult != null && !TextUtils.isEmpty(otaUpdateResult.getDesByLan())){
                DeviceInfoFragment.showUpgradeDialog(fragment, otaUpdateResult);
            }else{
                //缓存无效，重新去查询更新信息
                Logger.logInfo("需要重新去查询更新...", false);
                DeviceInfoFragment.queryUpgradeInfo(fragment,true);
            }

        } else {
            ToastUtils.show(fragment.getContext(), fragment.getString(R.string.netword_not_connected));
        }
    }

    @Override
    public void onDenied() {

    }
}
