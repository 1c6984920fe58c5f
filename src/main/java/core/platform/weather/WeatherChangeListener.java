package core.platform.weather;

import com.hb.devices.bo.weather.DeviceWeatherBean;

/**
 * Told when the kept weather or the user's city changes.
 */
public interface WeatherChangeListener {
    void onWeatherChanged(DeviceWeatherBean weather);

    void onCityChanged(String address);
}
