/*
 * Lets the user turn weather sync for the device on or off, pick the temperature unit and see the
 * stored city. The DeviceWeatherBean comes from the WeatherManager singleton; edits are written
 * back with saveWeather, and a WeatherChangeListener redraws the screen when new weather arrives.
 * Turning the switch on goes through checkLocationPermission, which asks for permission, points to
 * settings or, once location is on and permitted, calls enableWeatherSync. The
 * pendingLocationSettings flag and request code 2 make that check run again after returning from a
 * prompt or a settings screen.
 */
package com.brirenia.elsadex.settings.devices;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.hb.devices.bo.weather.DeviceWeatherBean;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.elsadex.settings.databinding.ActivityWeatherForecastBinding;
import com.brirenia.elsadex.theme.R;

import app.common.base.device.config.DeviceInfoConfig;
import lib.device.core.bind.ActivityRecordManager;
import lib.data.core.manager.AppSettings;
import core.manager.device.control.DeviceCheck;
import app.device.sdk.callback.CodeResultCallback;
import app.permission.PermissionUtils;
import lib.app.common.util.ChartDataUtils;
import core.platform.common.util.LocationUtils;
import lib.app.common.util.OnSingleClickListener;
import app.dialog.DialogFactory;
import lib.platform.ui.widget.picker.builder.OptionsPickerBuilder;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.view.OptionsPickerView;
import core.platform.connect.activity.tracker.ConnectionHelper;
import core.platform.weather.WeatherChangeListener;
import lib.common.weather.WeatherManager;

import java.util.ArrayList;

public class WeatherForecastActivity extends BaseDeviceActivity {


    private ActivityWeatherForecastBinding binding;
    private DeviceWeatherBean weather;
    private OptionsPickerView picker;
    private DeviceInfoConfig weatherHelper;
    private WeatherChangeListener weatherListener;
    private DialogFactory permissionDialog;
    /**
     * Set whenever the user is sent away to grant location access; onResume clears it and repeats
     * the check, so coming back continues the enabling flow.
     */
    private boolean pendingLocationSettings = false;

    /**
     * Three outcomes: location on and permitted enables sync; location on but permission missing
     * requests it or points to app settings; location off shows a dialog leading to the system
     * location settings.
     */
    private void checkLocationPermission() {
        if (LocationUtils.isLocationEnabled(this)) {
            if (PermissionUtils.lacksPermissions(
                this,
                PermissionUtils.locationPermissions)) {
                int permissionState = PermissionUtils.getPermissionState(this, PermissionUtils.locationPermissions);
                // state 2: the permission can no longer be requested, so the user is sent to the settings
                if (permissionState != 2) {
                    // Request code 2 makes onRequestPermissionsResult repeat this whole check,
                    // reading the permission state afresh.
                    ActivityCompat.requestPermissions(
                        this,
                        PermissionUtils.locationPermissions,
                        2);
                } else {
                    DialogFactory.showPermissionSettingsDialog(this,
                        getString(R.string.permission_location_weather),
                        null);
                    pendingLocationSettings = true;
                }
            } else {
                enableWeatherSync();
            }
        } else {
            // Any earlier location dialog is dismissed so only one is on screen.
            if (permissionDialog != null) {
                permissionDialog.dismiss();
            }
            permissionDialog = DialogFactory.create(WeatherForecastActivity.this,
                getString(com.brirenia.elsadex.settings.R.string.permission_location_switch),
                getString(R.string.go_set), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // The recheck after coming back is driven by onResume through
                        // pendingLocationSettings.
                        startActivityForResult(intent, 2);
                        permissionDialog.dismiss();
                        permissionDialog = null;
                        pendingLocationSettings =  true;
                    }
                }, getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionDialog.dismiss();
                    permissionDialog = null;
                    // Cancel leaves the switch off and clears isOpen in memory without saving.
                    binding.weatherSwitch.setChecked(false);
                    weather.isOpen = false;
                }
            });
            permissionDialog.show();
        }
    }


    @Override
    public int getLayoutId() {
        return com.brirenia.elsadex.settings.R.layout.activity_weather_forecast;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectionHelper.register(this);
        // Cleared on entry; enableWeatherSync sets it again when it finds an empty weather bean.
        WeatherManager.getInstance().setUpdateRequested(false);
        weatherHelper = AppSettings.getDeviceInfoConfig();
        binding = (ActivityWeatherForecastBinding) viewDataBinding;
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeatherForecastActivity.this.finish();
            }
        });
        loadWeather();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ConnectionHelper.unregister(this);
        // Removed here so WeatherManager stops calling into a destroyed page.
        WeatherManager.getInstance().removeListener(weatherListener);
        weatherListener = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 2) {
            checkLocationPermission();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingLocationSettings) {
            pendingLocationSettings = false;
            checkLocationPermission();
        }
    }

    private void loadWeather() {
        weather = WeatherManager.getInstance().getWeather();
        // On API 31 and above, a stored enabled setting sets the flag so the first onResume runs
        // the location check once.
        if (weather != null &&  Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            pendingLocationSettings = weather.isOpen;
        }

        showWeather(weather);

    }

    /**
     * Rebuilds the unit picker and refreshes every field from the given bean; called on load and
     * after each weather change, so the picker is replaced each time.
     */
    private void showWeather(final DeviceWeatherBean weather) {
        if (weather == null) {
            return;
        }
        // Index 0 is Fahrenheit and index 1 Celsius, matching tempType 1 and 0 through tempType =
        // 1 - index.
        final ArrayList<String> list = new ArrayList<>();
        list.add(getString(com.brirenia.elsadex.settings.R.string.fahrenheit) +"(" + getString(com.brirenia.elsadex.settings.R.string.fahrenheit_unit) + ")");
        list.add(getString(com.brirenia.elsadex.settings.R.string.celsius) +"(" + getString(com.brirenia.elsadex.settings.R.string.celsius_unit) + ")");
        picker = new OptionsPickerBuilder(WeatherForecastActivity.this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // Example: picking index 0 gives tempType 1, shown as Fahrenheit; index 1 gives 0,
                // shown as Celsius. The choice is saved immediately.
                weather.tempType = 1 - options1;

                binding.weatherTempUnit.setItemDesc(weather.tempType == 1 ?
                        getString(com.brirenia.elsadex.settings.R.string.fahrenheit) +
                                "(" + getString(com.brirenia.elsadex.settings.R.string.fahrenheit_unit) + ")" :
                        getString(com.brirenia.elsadex.settings.R.string.celsius) + "(" + getString(com.brirenia.elsadex.settings.R.string.celsius_unit) + ")");
                WeatherManager.getInstance().saveWeather(weather);

            }
        }).setSelectOptions((1 - weather.tempType)).setOutSideCancelable(true).setOutSideCancelable(true).setOptionsSelectChangeListener(new OnOptionsChangeListener() {
            @Override
            public void onOptionsChanged(int options1, int options2, int options3) {

            }
        })
                .isDialog(true)
                .setItemVisibleCount(list.size())
                .build();
        picker.setPicker(list);
        binding.weatherSwitch.setCheckedImmediately(weather.isOpen);
        // For Chinese the address name comes before the area name; every other language shows the
        // area first.
        if (LanguageType.zh.name().equals(ChartDataUtils.getLanguage())) {
            binding.weatherCity.setItemDesc(weather.addressName + " " + weather.areaName);
        } else {
            binding.weatherCity.setItemDesc(weather.areaName + " " + weather.addressName);
        }

        binding.weatherTempUnit.setItemDesc(weather.tempType == 1 ?
                getString(com.brirenia.elsadex.settings.R.string.fahrenheit) +
                        "(" + getString(com.brirenia.elsadex.settings.R.string.fahrenheit_unit) + ")" :
                getString(com.brirenia.elsadex.settings.R.string.celsius) + "(" + getString(com.brirenia.elsadex.settings.R.string.celsius_unit) + ")");

    }

    private void initListeners() {
        weatherListener = new WeatherChangeListener() {
            @Override
            public void onWeatherChanged(DeviceWeatherBean deviceWeatherBean) {
                // Keeps this page's on/off state over whatever the incoming bean carries; with no
                // bean loaded yet, sync stays off.
                boolean weatherOpen = weather != null && weather.isOpen;
                weather = deviceWeatherBean;
                weather.isOpen = weatherOpen;
                showWeather(weather);
            }

            @Override
            public void onCityChanged(String adress) {

            }
        };
        WeatherManager.getInstance().addListener(weatherListener);
        binding.weatherTempUnit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                if (picker != null) {
                    picker.show();
                }
            }
        });
        binding.weatherSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Resetting the switch fires this listener again with false, so isOpen is saved as
                // off before the permission flow runs; only enableWeatherSync sets it back on.
                if (isChecked) {
                    binding.weatherSwitch.setChecked(false);
                    checkLocationPermission();
                } else if (weather != null) {
                    weather.isOpen = false;
                    WeatherManager.getInstance().saveWeather(weather);
                }
            }
        });
    }

    /**
     * Marks sync on and saves first, then sends the bean through AppSettings.sendWeather only if
     * it holds data, the device counts as connected and ActivityRecordManager is not busy;
     * otherwise it returns after saving.
     */
    private void enableWeatherSync(){
        weather.isOpen = true;
        WeatherManager.getInstance().saveWeather(weather);
        if (weather != null && !weather.isEmpty()) {
            if (DeviceCheck.isDisconnected(true)) {
                return;
            }
            if (ActivityRecordManager.isBusy()) {
                return;
            }
            AppSettings.sendWeather(weather, new CodeResultCallback() {
                @Override
                public void onResult(int type, String message) {

                }
            });

        } else if (weather.isOpen) {
            // isOpen was set true above, so an empty bean always lands here and requests a weather
            // update.
            WeatherManager.getInstance().setUpdateRequested(true);
        }

    }


    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }
}
