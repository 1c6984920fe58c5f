/*
 * Decodes a blood-pressure measurement status bit field into one int flag per condition. The two
 * entry points read different layouts. The constructor reads a byte array through ByteUtils.toInt,
 * takes pulse-rate range as a two-bit value in bits 3–4 and takes position from bit 5.
 * parseA6Status reads an int in which each of bits 0–6 is one flag, and it adds the duplicate-bind
 * and HSD flags. Both paths write their results through the setters, and the getters return what
 * was set.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.parser.ByteUtils;

import java.util.Arrays;

/*
Status of Measurement is a bit field:
| Bit    | Size    | Flag                                                          |
| ------ | ------- | ------------------------------------------------------------- |
| 0      | 1 bit   | Body Movement Detection Status                                |
| 1      | 1 bit   | Cuff Fit Detection Status                                     |
| 2      | 1 bit   | Irregular Pulse Detection Status                              |
| 3      | 2 bits  | Pulse Rate Range Detection Status                             |
| 5      | 1 bit   | Measurement Position Detection Status                         |
*/
public class BPMeasurementStatus {
	/**
	 * The constructor does not fill this in; it stays null unless setData is called.
	 */
	public byte[] data;
	public int bodyMovement;
	public int cuffFit;
	public int irregularPulse;
	public int pulseRateRange;
	public int measurementPosition;
	public int duplicateBind;
	public int statusOfHSD;

	public BPMeasurementStatus(byte[] data) {
		this.parseMeasurementStatus(data);
	}

	/**
	 * Passes null so the array parser returns at once, then sets all seven flags from single bits;
	 * for example, status 0x18 gives pulseRateRange 1 and measurementPosition 1.
	 */
	public static BPMeasurementStatus parseA6Status(int status){
		BPMeasurementStatus states = new BPMeasurementStatus(null);
		states.setBodyMovement(status & 0x01);
		states.setCuffFit((status & 0x02) >> 1);
		states.setIrregularPulse((status & 0x04) >> 2);
		states.setPulseRateRange((status & 0x08) >> 3);
		states.setMeasurementPosition((status & 0x10) >> 4);
		states.setDuplicateBind((status & 0x20) >> 5);
		states.setStatusOfHSD((status & 0x40) >> 6);
		return states;
	}
	
	private void parseMeasurementStatus(byte[] data) {
		// Null or empty input leaves every flag at its default of 0.
		if (data == null || data.length==0) {
			return;
		}
		int status = ByteUtils.toInt(data);

		this.setBodyMovement(status & 0x01);
		this.setCuffFit((status & 0x02) >> 1);
		this.setIrregularPulse((status & 0x04) >> 2);
		// Bits 3 and 4 join into a value from 0 to 3, with bit 4 as the high bit; for example,
		// 0x18 gives low 1 and high 1, so pulseRateRange is 3, and 0x10 gives 2.
		int low = (status & 0x08) >> 3;
		int high = (status & 0x10) >> 4;
		this.setPulseRateRange((high << 1) + low);
		// duplicateBind and statusOfHSD are never set on this path, so they stay 0.
		this.setMeasurementPosition((status & 0x20) >> 5);
	}

	public int getBodyMovement() {
		return bodyMovement;
	}

	public int getCuffFit() {
		return cuffFit;
	}

	public byte[] getData() {
		return data;
	}

	public int getDuplicateBind() {
		return duplicateBind;
	}

	public int getIrregularPulse() {
		return irregularPulse;
	}

	public int getMeasurementPosition() {
		return measurementPosition;
	}

	public int getPulseRateRange() {
		return pulseRateRange;
	}

	public int getStatusOfHSD() {
		return statusOfHSD;
	}

	public void setBodyMovement(int bodyMovement) {
		this.bodyMovement = bodyMovement;
	}

	public void setCuffFit(int cuffFit) {
		this.cuffFit = cuffFit;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setDuplicateBind(int duplicateBind) {
		this.duplicateBind = duplicateBind;
	}

	public void setIrregularPulse(int irregularPulse) {
		this.irregularPulse = irregularPulse;
	}

	public void setMeasurementPosition(int measurementPosition) {
		this.measurementPosition = measurementPosition;
	}

	public void setPulseRateRange(int pulseRateRange) {
		this.pulseRateRange = pulseRateRange;
	}

	public void setStatusOfHSD(int statusOfHSD) {
		this.statusOfHSD = statusOfHSD;
	}

	@Override
	public String toString() {
		return "BPMeasurementStatus{" +
				",bodyMovement=" + bodyMovement +
				", cuffFit=" + cuffFit +
				", irregularPulse=" + irregularPulse +
				", pulseRateRange=" + pulseRateRange +
				", measurementPosition=" + measurementPosition +
				", duplicateBind=" + duplicateBind +
				", statusOfHSD=" + statusOfHSD +
				", data=" + Arrays.toString(data) +
				'}';
	}
}
