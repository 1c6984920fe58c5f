/*
 * Shows the device's vibration strength as a three-row single-choice list (high, medium, low) and
 * writes a new choice to the device. loadLevelItems builds the rows from the cached level. It runs
 * on create and again on every RefreshConfigEvent. A tap on a row that is not the current level
 * moves the selection and sends the new level through DeviceSettingsFacade.setDeviceParam.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.hb.devices.bo.set.CustomChooseBean;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.elsadex.settings.R;

import app.log.Logger;
import app.settings.adapter.DataBindingAdapter;
import app.devices.databinding.ListViewBinding;
import app.device.enums.SignalLevel;
import app.clockdial.cloud.DeviceSettingsFacade;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceVibrateActivity extends BaseDeviceActivity {

    public ListViewBinding listBinding;
    public SignalLevel vibrationLevel;
    public List<CustomChooseBean> chooseItems;
    public DataBindingAdapter<CustomChooseBean> adapter;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_light;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the device's base info. A RefreshConfigEvent then makes the list reload from
        // the cache.
        DeviceSettingsFacade.getBaseInfo();
        listBinding = (ListViewBinding) binding;
        setTitle(getString(R.string.device_vibrate));
        setTitleTextColor(R.color.color_e4e4e4);
        // The isRegistered check prevents the exception EventBus throws on double registration.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadLevelItems();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it rebuilds rows and notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent event){
        Logger.logInfo("onDeviceSettingChanged",false);
        loadLevelItems();
    }

    @Override
    public void onResume(){
        super.onResume();

    }

    /**
     * Rebuilds the rows in the fixed order high (0), medium (1), low (2), which the click handler
     * relies on. If the cached level matches none of the three, no row is selected.
     */
    public final void loadLevelItems(){
        if(chooseItems == null){
            chooseItems = new ArrayList<>();
        }
        chooseItems.clear();
        vibrationLevel = DeviceSetCache.getVibrationLevel();
        CustomChooseBean level_hhigh = new CustomChooseBean();
        level_hhigh.title = getString(R.string.level_high);
        level_hhigh.selected = vibrationLevel == SignalLevel.HIGH;
        chooseItems.add(level_hhigh);
        CustomChooseBean level_medium = new CustomChooseBean();
        level_medium.title = getString(R.string.level_medium);
        level_medium.selected = vibrationLevel == SignalLevel.MIDDLE;
        chooseItems.add(level_medium);
        CustomChooseBean level_low = new CustomChooseBean();
        level_low.title = getString(R.string.level_low);
        level_low.selected = vibrationLevel == SignalLevel.LOW;
        level_low.hasNext = false;
        chooseItems.add(level_low);
        // The first call creates the adapter and click listener. Later calls copy the fresh rows
        // into adapter.items and refresh.
        if(adapter == null) {
            adapter = new DataBindingAdapter<CustomChooseBean>(this, R.layout.item_custom_choose, chooseItems,
                    4, true);
            listBinding.listView.setAdapter(adapter);
            listBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Tapping the row that is already current does nothing, so the level is not
                    // resent.
                    if(position == 0 && vibrationLevel == SignalLevel.HIGH){
                        return;
                    }
                    if(position == 1 && vibrationLevel == SignalLevel.MIDDLE){
                        return;
                    }
                    if(position == 2 && vibrationLevel == SignalLevel.LOW){
                        return;
                    }
                    // The tapped row was unselected, so the toggle selects it. The loop then
                    // unselects the other two rows.
                    chooseItems.get(position).selected = !chooseItems.get(position).selected;
                    for(int i = 0 ;i<chooseItems.size(); i++){
                        if(i != position){
                            chooseItems.get(i).selected = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The level is changed locally and sent with a null callback. The next
                    // RefreshConfigEvent reloads the list from DeviceSetCache.
                    if(position == 0){
                        vibrationLevel = SignalLevel.HIGH;
                        DeviceSettingsFacade.setDeviceParam(vibrationLevel, null);
                    }else if(position == 1){
                        vibrationLevel = SignalLevel.MIDDLE;
                        DeviceSettingsFacade.setDeviceParam(vibrationLevel, null);
                    }else {
                        vibrationLevel = SignalLevel.LOW;
                        DeviceSettingsFacade.setDeviceParam(vibrationLevel, null);
                    }
                }
            });
        }else {
            // chooseItems is always non-null here, because loadLevelItems creates it on its first
            // run.
            if (chooseItems != null) {
                adapter.items.clear();
                adapter.items.addAll(chooseItems);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getPageName() {
        return null;
    }
}
