/*
 * Serializable settings holder whose public fields start with fixed defaults, two of them
 * 24-element arrays, plus a list of nested WeatherItem entries; toString renders every field, with
 * the arrays expanded element by element.
 */
package com.teldazo.bean;

import java.util.Arrays;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Weather implements Serializable {
    public int state = 1;
    public int weatherType = 1;
    /**
     * Both 24-element arrays start zero-filled, so they read as all zeros until a caller assigns
     * values.
     */
    public int[] weatherType24 = new int[24];
    public int temp = 25;
    public float[] temp24 = new float[24];
    public int weatherStartHour;
    public int aqi;
    public String product = "lyw";
    public String location = "广州";
    public int maxTemp = 40;
    public int minTemp = 15;
    public List<WeatherItem> items = new ArrayList<>();

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Weather{");
        sb.append("state=").append(state);
        sb.append(", weatherType=").append(weatherType);
        // Arrays go through Arrays.toString because an array's own toString prints only its
        // type and identity hash.
        sb.append(", weatherType24=").append(Arrays.toString(weatherType24));
        sb.append(", temp=").append(temp);
        sb.append(", temp24=").append(Arrays.toString(temp24));
        sb.append(", weatherStartHour=").append(weatherStartHour);
        sb.append(", aqi=").append(aqi);
        sb.append(", product='").append(product).append('\'');
        sb.append(", location='").append(location).append('\'');
        sb.append(", maxTemp=").append(maxTemp);
        sb.append(", minTemp=").append(minTemp);
        // The list prints through each element's toString; WeatherItem does not override it, so
        // entries show as class name and identity hash.
        sb.append(", items=").append(items);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Static, so an item holds no reference to an enclosing Weather and serializes on its own.
     */
    public static class WeatherItem implements Serializable {
        public int upperLimit = 35;
        public int lowerLimit = 20;
        public int enabled = 1;
    }
}
