/*
 * Pairs an integer update time with a raw, untyped list of future weather entries; the constructor
 * sets both, and they are exposed through public fields and getters.
 */
package com.calrovia.ble.bean;

import java.util.List;

/**
 * 天气信息
 * 
 *
 */
public class PedometerWeather {

	public int  updateTime;
	public List weatherFutures;

	public PedometerWeather(int updateTime, List weatherFutures) {
		super();
		this.updateTime = updateTime;
		this.weatherFutures = weatherFutures;
	}

	public int getUpdateTime() {
		return updateTime;
	}

	public List getWeatherFutures() {
		return weatherFutures;
	}

}
