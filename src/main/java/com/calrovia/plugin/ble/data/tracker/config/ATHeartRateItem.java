/*
 * Describes one heart-rate grouping entry: its index, group type, on/off switch, factor and value
 * range. toBytes packs these six fields, one byte each, in declaration order. Unlike the config
 * items, it has no base class and no type or length header, so another part of the program must
 * frame these bytes.
 */
package com.calrovia.plugin.ble.data.tracker.config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class ATHeartRateItem {
	
	/** 序号*/
	public int index;
	
	/** 分组项*/
    public int type ;

    /** 分组项开关*/
    public boolean enable ;

    /** 系数*/
    public int factor ;

    /** 最大值*/
    public int maxValue ;

    /** 最小值*/
    public int minValue ;
    
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public int getFactor() {
		return factor;
	}

	public void setFactor(int factor) {
		this.factor = factor;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public int getMinValue() {
		return minValue;
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}
	
	/**
	 * Each int keeps only its low 8 bits; for example, maxValue 300 is written as 44. enable is
	 * written as 1 or 0. The result is always six bytes.
	 */
	public byte[] toBytes() {
		ByteBuffer buffer = ByteBuffer.allocate(6);
		buffer = buffer.order(ByteOrder.BIG_ENDIAN);
		buffer.put((byte) index);
		buffer.put((byte) type);
		buffer.put((byte) (enable ? 1 : 0));
		buffer.put((byte) factor);
		buffer.put((byte) maxValue);
		buffer.put((byte) minValue);
		byte[] data = buffer.array();
		return Arrays.copyOf(data, buffer.position());
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ATHeartRateItem{");
		sb.append("type=").append(type).append(", enable=").append(enable);
		sb.append(", factor=").append(factor).append(", maxValue=").append(maxValue);
		sb.append(", minValue=").append(minValue).append('}');
		return sb.toString();
	}
}
