package lib.common.weather;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hb.devices.bo.weather.DeviceWeatherBean;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.device2.DeviceManager;
import app.settings.dial.DialSettings;
import core.platform.weather.WeatherChangeListener;

/**
 * The weather the app keeps for the watch: the last forecast with the user's place, unit and
 * on/off choice, saved in MMKV, and the listeners told when it changes.
 */
public class WeatherManager {
    private static final String KEY_WEATHER = "device_weather";
    private static WeatherManager instance;

    private final List<WeatherChangeListener> listeners = new ArrayList<>();
    private DeviceWeatherBean weather;
    /** Set when weather sync was switched on without data: the next forecast is sent at once. */
    public boolean updateRequested;
    /** Whether a new forecast is pushed to the watch without asking. */
    public boolean autoPush = true;

    public static synchronized WeatherManager getInstance() {
        if (instance == null) {
            instance = new WeatherManager();
        }
        return instance;
    }

    /** The saved weather, or an empty one (Celsius, sync off) when none was saved. */
    public synchronized DeviceWeatherBean getWeather() {
        if (weather == null) {
            String json = MMKV.defaultMMKV().getString(KEY_WEATHER, "");
            weather = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, DeviceWeatherBean.class);
            if (weather == null) {
                weather = new DeviceWeatherBean();
            }
        }
        return weather;
    }

    public DeviceWeatherBean getCurrentWeather() {
        return getWeather();
    }

    public DeviceWeatherBean getWeatherInfo() {
        return getWeather();
    }

    /** Saves the weather and tells the listeners. */
    public void saveWeather(DeviceWeatherBean bean) {
        synchronized (this) {
            weather = bean;
            MMKV.defaultMMKV().putString(KEY_WEATHER, new Gson().toJson(bean));
        }
        for (WeatherChangeListener listener : new ArrayList<>(listeners)) {
            listener.onWeatherChanged(bean);
        }
    }

    public void setWeather(DeviceWeatherBean bean) {
        saveWeather(bean);
    }

    public void setUpdateRequested(boolean requested) {
        updateRequested = requested;
    }

    public void setAutoPush(boolean push) {
        autoPush = push;
    }

    /** Whether the bound device takes weather. */
    public boolean isSupported() {
        DialSettings settings = DeviceManager.getInstance().getDeviceView();
        return settings != null && settings.supportsWeatherSync();
    }

    public void addListener(WeatherChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(WeatherChangeListener listener) {
        listeners.remove(listener);
    }
}
