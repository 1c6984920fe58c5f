/*
 * Holds one day's sleep summary, stage durations with their percentage strings, blood oxygen and
 * heart samples, and an ordered map, and moves it across a Parcel or into a lighter copy.
 * writeToParcel and the Parcel constructor must mirror each other exactly, including the
 * size-prefixed map and the two lists. lightCopy shares the int and string values but gives the
 * copy its own empty collections.
 */
package com.hb.devices.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SleepInfoDayBean implements Parcelable {

	public int totalTime;
	public String startTime = "";
	public String endTime = "";
	public int aWakeTime;// 清醒时间
	public int lightTime;// 浅睡
	public int deepTime;// 深睡
	public int eyesTime;// 眼动

	public String aWakePercent = "";// 清醒时间（%）
	public String lightPercent = "";// 浅睡（%）
	public String deepPercent = "";// 深睡（%）
	public String eyesPercent = "";// 眼动（%）

	/**
	 * writeList sends each element through Parcel's writeValue rules, and the constructor reads
	 * the elements back with BloodOxygenBean's class loader.
	 */
	public List<BloodOxygenBean> bloodOxygenList = new ArrayList<>();
	public int avgOxygen; // 平均血氧
	/**
	 * LinkedHashMap keeps insertion order, and unparceling re-inserts entries in the order they
	 * were written, so entry order survives a Parcel round trip.
	 */
	public Map<String, Integer> infoMap = new LinkedHashMap<>();// 注意添加的顺序

	public boolean isDrawReverse;

	public String deviceType;

	public SleepInfoDayBean() {
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("{");
		sb.append("\"totalTime\":")
				.append(totalTime);
		sb.append(",\"startTime\":\"")
				.append(startTime).append('\"');
		sb.append(",\"endTime\":\"")
				.append(endTime).append('\"');
		sb.append(",\"aWakeTime\":")
				.append(aWakeTime);
		sb.append(",\"lightTime\":")
				.append(lightTime);
		sb.append(",\"deepTime\":")
				.append(deepTime);
		sb.append(",\"eyesTime\":")
				.append(eyesTime);
		sb.append(",\"aWakePercent\":\"")
				.append(aWakePercent).append('\"');
		sb.append(",\"lightPercent\":\"")
				.append(lightPercent).append('\"');
		sb.append(",\"deepPercent\":\"")
				.append(deepPercent).append('\"');
		sb.append(",\"eyesPercent\":\"")
				.append(eyesPercent).append('\"');
		sb.append(",\"bloodOxygenList\":")
				.append(bloodOxygenList);
		sb.append(",\"avgOxygen\":")
				.append(avgOxygen);
		sb.append(",\"infoMap\":")
				.append(infoMap);
		sb.append(",\"isDrawReverse\":")
				.append(isDrawReverse);
		sb.append(",\"deviceType\":")
				.append(deviceType);
		sb.append('}');
		return sb.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.totalTime);
		dest.writeString(this.startTime);
		dest.writeString(this.endTime);
		dest.writeInt(this.aWakeTime);
		dest.writeInt(this.lightTime);
		dest.writeInt(this.deepTime);
		dest.writeInt(this.eyesTime);
		dest.writeString(this.aWakePercent);
		dest.writeString(this.lightPercent);
		dest.writeString(this.deepPercent);
		dest.writeString(this.eyesPercent);
		// deviceType is written here, after the percentages and before the lists, not in
		// declaration order. The constructor reads it at the same position.
		dest.writeString(this.deviceType);
		dest.writeList(this.bloodOxygenList);
		dest.writeInt(this.avgOxygen);
		// The map is flattened as a count followed by key/value pairs. infoMap must not be null
		// here, and writeValue lets a null Integer value round-trip.
		dest.writeInt(this.infoMap.size());
		for (Map.Entry<String, Integer> entry : this.infoMap.entrySet()) {
			dest.writeString(entry.getKey());
			dest.writeValue(entry.getValue());
		}
		// The flag travels as one byte, 1 for true, and reading treats any non-zero byte as true.
		dest.writeByte(this.isDrawReverse ? (byte) 1 : (byte) 0);
		dest.writeList(this.heartOxygenList);
	}

	public SleepInfoDayBean(Parcel in) {
		this.totalTime = in.readInt();
		this.startTime = in.readString();
		this.endTime = in.readString();
		this.aWakeTime = in.readInt();
		this.lightTime = in.readInt();
		this.deepTime = in.readInt();
		this.eyesTime = in.readInt();
		this.aWakePercent = in.readString();
		this.lightPercent = in.readString();
		this.deepPercent = in.readString();
		this.eyesPercent = in.readString();
		this.deviceType = in.readString();
		// Fresh lists replace the field initialisers, so readList appends only parcelled elements,
		// using each bean class's loader to resolve them.
		this.bloodOxygenList = new ArrayList<BloodOxygenBean>();
		in.readList(this.bloodOxygenList, BloodOxygenBean.class.getClassLoader());
		this.avgOxygen = in.readInt();
		int infoMapSize = in.readInt();
		// Sized from the written count, so the loop reads exactly that many pairs; a count of 3
		// consumes three key strings and three values.
		this.infoMap = new LinkedHashMap<String, Integer>(infoMapSize);
		for (int i = 0; i < infoMapSize; i++) {
			String key = in.readString();
			Integer value = (Integer) in.readValue(Integer.class.getClassLoader());
			this.infoMap.put(key, value);
		}
		this.isDrawReverse = in.readByte() != 0;
		this.heartOxygenList = new ArrayList<HeartOxygenBean>();
		in.readList(this.heartOxygenList, HeartOxygenBean.class.getClassLoader());
	}

	public static final Creator<SleepInfoDayBean> CREATOR = new Creator<SleepInfoDayBean>() {
		@Override
		public SleepInfoDayBean createFromParcel(Parcel source) {
			return new SleepInfoDayBean(source);
		}

		@Override
		public SleepInfoDayBean[] newArray(int size) {
			return new SleepInfoDayBean[size];
		}
	};

	/**
	 * A copy of the day's totals, times, percentages and device type, without the blood oxygen
	 * list and the stage map.
	 */
	public SleepInfoDayBean lightCopy() {
		// Collections are not copied. The copy keeps its own empty bloodOxygenList, infoMap and
		// heartOxygenList from the field initialisers, so heartOxygenList is left out as well, and
		// changes to the copy's collections never reach the original.
		SleepInfoDayBean copy = new SleepInfoDayBean();
		copy.totalTime = totalTime;
		copy.startTime = startTime;
		copy.endTime = endTime;
		copy.aWakeTime = aWakeTime;
		copy.lightTime = lightTime;
		copy.deepTime = deepTime;
		copy.eyesTime = eyesTime;
		copy.aWakePercent = aWakePercent;
		copy.lightPercent = lightPercent;
		copy.deepPercent = deepPercent;
		copy.eyesPercent = eyesPercent;
		copy.avgOxygen = avgOxygen;
		copy.isDrawReverse = isDrawReverse;
		copy.deviceType = deviceType;
		return copy;
	}

	/** Heart rates measured during the night, for the sleep stage chart. */
	public List<HeartOxygenBean> heartOxygenList = new ArrayList<>();
}
