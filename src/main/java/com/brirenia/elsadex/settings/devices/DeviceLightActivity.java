/*
 * Shows a single-choice list of brightness levels and sends the picked level to the bound device.
 * loadBrightnessOptions reads the current day brightness from the settings cache, takes the
 * options from the data manager and marks the matching one as selected. On its first call it
 * builds the adapter and click handler; on later calls it refreshes the existing adapter's items.
 * It runs on creation and on each RefreshConfigEvent, which is delivered on the main thread while
 * the activity is registered, from onCreate to onDestroy.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.hb.devices.bo.set.BrightnessBean;
import com.hb.devices.bo.set.CustomChooseBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.elsadex.settings.R;

import app.device.enums.FunctionSwitch;
import app.scale.cache.ScaleDeviceCache;
import app.log.Logger;
import app.settings.adapter.DataBindingAdapter;
import app.devices.databinding.ListViewBinding;
import app.device2.DeviceManager;
import app.clockdial.cloud.DeviceSettingsFacade;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceLightActivity extends BaseDeviceActivity {
    public ListViewBinding lightBinding;
    /**
     * Created on the first load only; later loads refill its items.
     */
    public DataBindingAdapter<CustomChooseBean> adapter;
    /**
     * Replaced by a fresh list from the data manager on every load.
     */
    public List<CustomChooseBean> limits;
    public int currentBrightness;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_light;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DeviceSettingsFacade.getBaseInfo();
        this.lightBinding = (ListViewBinding) this.binding;
        setTitle(getString(R.string.device_light));
        setTitleTextColor(R.color.color_e4e4e4);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadBrightnessOptions();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only EW1 and IW2 device types ask the scale cache to sync the screen light config when
        // the page resumes.
        if ("EW1".equals(DeviceCache.getBindDeviceType()) || SelroVikType.isIW2Device(DeviceCache.getBindDeviceType())) {
            ScaleDeviceCache.syncConfig(FunctionSwitch.ScreenLight);
        }
    }

    public final void loadBrightnessOptions() {
        // Only the day value is compared. For example, a dayBright of 60 marks the option whose
        // value is 60, and no option is marked if none matches.
        this.currentBrightness = DeviceSetCache.getBrightness().dayBright;
        if (this.limits == null) {
            this.limits = new ArrayList();
        }
        this.limits.clear();
        // The list cleared above is discarded here, and the loop below marks the new one.
        this.limits = DeviceSettingsFacade.getDataManager().getBatteryLevels();
        for (CustomChooseBean next : this.limits) {
            if (next.value == this.currentBrightness) {
                next.selected = true;
            }
        }
        DataBindingAdapter<CustomChooseBean> dataBindingAdapter = this.adapter;
        if (dataBindingAdapter == null) {
            DataBindingAdapter<CustomChooseBean> newAdapter = new DataBindingAdapter<>(this, R.layout.item_custom_choose, this.limits, 4, true);
            this.adapter = newAdapter;
            this.lightBinding.listView.setAdapter(newAdapter);
            this.lightBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    CustomChooseBean customChooseBean = DeviceLightActivity.this.limits.get(position);
                    // Tapping the row that is already selected does nothing, so the same value is
                    // not sent again.
                    if (!DeviceLightActivity.this.limits.get(position).selected) {
                        DeviceLightActivity.this.limits.get(position).selected = !DeviceLightActivity.this.limits.get(position).selected;
                        // Keep a single selection
                        for (int index = 0; index < DeviceLightActivity.this.limits.size(); index++) {
                            if (index != position) {
                                DeviceLightActivity.this.limits.get(index).selected = false;
                            }
                        }
                        DeviceLightActivity.this.adapter.notifyDataSetChanged();
                        int value = customChooseBean.value;
                        BrightnessBean brightnessBean = new BrightnessBean();
                        brightnessBean.dayBright = value;
                        brightnessBean.nightBright = value;
                        // Day and night get the same value, and night mode is switched on with
                        // them; for example, choosing 80 sends 80 for both.
                        brightnessBean.isNightModeOpen = true;
                        DeviceManager.getInstance().setBrightness(brightnessBean, null);
                    }
                }
            });
            // The first load ends here, because the new adapter was built with the current list.
            return;
        }
        List<CustomChooseBean> options = this.limits;
        if (options != null) {
            // Later loads copy the new options into the adapter's own list before redrawing.
            dataBindingAdapter.items.clear();
            dataBindingAdapter.items.addAll(options);
        }
        dataBindingAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent refreshConfigEvent) {
        Logger.logInfo("onDeviceSettingChanged", false);
        loadBrightnessOptions();
    }
}
