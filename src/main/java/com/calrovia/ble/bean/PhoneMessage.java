/*
 * Records the phone's brand, model, product name, OS version string and SDK level. Every getter
 * and setter is synchronized on the instance, so a value written through a setter on one thread is
 * seen by a getter on another. The fields are also public, so direct field access skips that lock.
 * toString builds a bracketed summary that ends with the SDK level.
 */
package com.calrovia.ble.bean;

import app.util.AppUtils;

public class PhoneMessage {

	public String brand;
	public String model;
	public String product;
	public String osVersion;
	public int    sdkVersion;

	public synchronized String getBrand() {
		return brand;
	}

	public synchronized String getModel() {
		return model;
	}

	public synchronized String getOsVersion() {
		return osVersion;
	}

	public synchronized String getProduct() {
		return product;
	}

	public synchronized int getSdkVersion() {
		return sdkVersion;
	}

	public synchronized void setBrand(String brand) {
		this.brand = brand;
	}

	public synchronized void setModel(String model) {
		this.model = model;
	}

	public synchronized void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public synchronized void setProduct(String product) {
		this.product = product;
	}

	public synchronized void setSdkVersion(int sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	@Override
	public String toString() {
		StringBuilder builder = AppUtils.newBuilderString("PhoneMessage [brand=");
		builder.append(brand);
		builder.append(", model=");
		builder.append(model);
		builder.append(", product=");
		builder.append(product);
		builder.append(", osVersion=");
		builder.append(osVersion);
		builder.append(", sdkVersion=");
		return AppUtils.appendIntString(builder,sdkVersion,"]");
	}

}
