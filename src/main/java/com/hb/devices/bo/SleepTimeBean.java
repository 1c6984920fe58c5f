/*
 * Carries one night's start and end time strings and its minute and count totals through a Parcel.
 */
package com.hb.devices.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class SleepTimeBean implements Parcelable {

	public String startTime;
	public String endTime;

	public SleepTimeBean() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The five values go out in this order and the Parcel constructor reads them back in the
		// same order, so the int totals declared further down still follow the two times. Either
		// time string may be null.
		dest.writeString(this.startTime);
		dest.writeString(this.endTime);
		dest.writeInt(this.total_sleep_minutes);
		dest.writeInt(this.awake_count);
		dest.writeInt(this.awake_sleep_minutes);
	}

	public SleepTimeBean(Parcel in) {
		this.startTime = in.readString();
		this.endTime = in.readString();
		this.total_sleep_minutes = in.readInt();
		this.awake_count = in.readInt();
		this.awake_sleep_minutes = in.readInt();
	}

	public static final Creator<SleepTimeBean> CREATOR = new Creator<SleepTimeBean>() {
		@Override
		public SleepTimeBean createFromParcel(Parcel source) {
			return new SleepTimeBean(source);
		}

		@Override
		public SleepTimeBean[] newArray(int size) {
			return new SleepTimeBean[size];
		}
	};

	/** Night totals, for the week and month sleep views. */
	public int total_sleep_minutes;
	public int awake_count;
	public int awake_sleep_minutes;
}
