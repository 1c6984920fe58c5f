/*
 * Holds a reminder's repeat rule and packs it into one command frame with the id 0xA9: expiry,
 * weekday bitmask, repeat type code and a three-byte value, followed by repeat data that depends
 * on the type. toBytes builds the fixed part and then appends what getRepeatDataBytes returns,
 * which is reminder times for Numbers, a start and end pair for Minutes and a single zero byte
 * otherwise. Fields are set directly or through setters before toBytes is called; nothing is
 * validated.
 */
package com.calrovia.ble.bean.kchiing;

import com.calrovia.ble.bean.constant.WeekDay;
import com.calrovia.ble.parser.ByteUtils;

import java.util.List;

/**
 * 重复设置
 * 
 *
 */
public class KRepeatSetting {

	/**
	 * 到期时间
	 */
	public long	expirationDate;

	/**
	 * List of WeekDay values; toBytes turns it into a bitmask through getWeekDaysValue.
	 */
	public List	weekDays;
	/**
	 * 重复类型 ==> none , Numbers , Minutes
	 */
	public KRepeatType			repeatType;
	/**
	 *  传 repeatType类型的 value
	 */
	public int					value;
	
	/**
	 * Only read for the Minutes type, where it fills the second four-byte slot.
	 */
	public long endsTime;
	
	public long startTime;

	/**
	 * Expected to hold Long values, which are read only for the Numbers type; any other element
	 * type fails the cast in getRepeatDataBytes.
	 */
	public List	multiRemindTimes;
	
	public KRepeatSetting(KRepeatType repeatType, int value) {
		super();
		this.repeatType = repeatType;
		this.value = value;
	}

	/**
	 * Never returns null or an empty array: an empty or missing list for Numbers, and the None
	 * type, both fall through to the single zero byte at the end.
	 */
	private byte[] getRepeatDataBytes() {
		//创建一个byte数组用于存储所有提醒时间
		//遍历提醒时间，依次写入对应的byte数据
		if(KRepeatType.Numbers==repeatType) {
			if(multiRemindTimes==null||multiRemindTimes.size()==0) {
				;
			}else {
				// Four bytes are reserved per time, and each encoded time is copied directly after
				// the previous one, so entries are packed back to back in list order.
				byte[] originData=new byte[multiRemindTimes.size()*4];
				int currentIndex=0;
				for(Object object:multiRemindTimes) {
					Long time=(Long) object;
					byte[] content=ByteUtils.hexToBytes(Long.toHexString(time));
					System.arraycopy(content, 0, originData, currentIndex, content.length);
					currentIndex+=content.length;
				}
				return originData;
			}
		}else if(KRepeatType.Minutes==this.repeatType){
			//如果是间隔提醒。先填入开始时间。再填入结束时间。
			byte[] originData=new byte[8];
			
			int currentIndex=0;
			// A time of zero or below is written as four zero bytes, which keeps the end time at
			// offset 4.
			if(startTime>0) {
				byte[] timestamp_start=ByteUtils.hexToBytes(Long.toHexString(startTime));
				System.arraycopy(timestamp_start, 0, originData, currentIndex, timestamp_start.length);
				currentIndex+=timestamp_start.length;
			}else {
				System.arraycopy(new byte[]{0,0,0,0}, 0, originData, currentIndex, 4);
				currentIndex+=4;
			}
			
			if(endsTime>0) {
				byte[] timestamp_end=ByteUtils.hexToBytes(Long.toHexString(endsTime));
				System.arraycopy(timestamp_end, 0, originData, currentIndex, timestamp_end.length);
			}else {
				System.arraycopy(new byte[]{0,0,0,0}, 0, originData, currentIndex, 4);
			}
			
			return originData;
		}
		return new byte[]{0};
	}

	public long getEndsTime() {
		return endsTime;
	}

	public long getExpirationDate() {
		return expirationDate;
	}

	public List getMultiRemindTimes() {
		return multiRemindTimes;
	}

	public KRepeatType getRepeatType() {
		return repeatType;
	}

	public long getStartTime() {
		return startTime;
	}

	public int getValue() {
		return value;
	}

	public List getWeekDays() {
		return weekDays;
	}

	/**
	 * 传周几的list，这里把它转化为 int。 就是这个int的二进制，某一位是0就代表不是该天。
	 * 
	 * @param days
	 * @return 二进制int
	 */
	public int getWeekDaysValue(List days) {
		// Each day sets one bit, Sunday lowest; for example SUNDAY and FRIDAY give 0x01|0x20 =
		// 0x21. A null or empty list gives 0, and a null element throws at the switch.
		int weekDays = 0;
		if(days!=null&&days.size()>0) {
			for (Object week : days) {
				switch ((WeekDay) week) {
	                case SUNDAY:
	                    weekDays = weekDays | 0x01;
	                    break;
	                case MONDAY:
	                    weekDays = weekDays | 0x02;
	                    break;
	                case TUESDAY:
	                    weekDays = weekDays | 0x04;
	                    break;
	                case WEDNESDAY:
	                    weekDays = weekDays | 0x08;
	                    break;
	                case THURSDAY:
	                    weekDays = weekDays | 0x10;
	                    break;
	                case FRIDAY:
	                    weekDays = weekDays | 0x20;
	                    break;
	                case SATURDAY:
	                    weekDays = weekDays | 0x40;
	                    break;
	                default:
	                    break;
	            }
			}
		}
        return weekDays;
	}

	public void setEndsTime(long endsTime) {
		this.endsTime = endsTime;
	}

	public void setExpirationDate(long expirationDate) {
		this.expirationDate = expirationDate;
	}

	public void setMultiRemindTimes(List multiRemindTimes) {
		this.multiRemindTimes = multiRemindTimes;
	}

	public void setRepeatType(KRepeatType repeatType) {
		this.repeatType = repeatType;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void setWeekDays(List weekDays) {
		this.weekDays = weekDays;
	}

	public byte[] toBytes() {
		// Fixed part, 11 bytes: [0] id 0xA9, [1] length, [2..5] expiry, [6] weekdays, [7] type
		// code, [8..10] value.
		byte[] originData = new byte[11];

		originData[0] = (byte) 0xA9;
		int currentIndex = 0;
		originData[++currentIndex] = 0;

		if (expirationDate <= 0) {
			// The pre-increment puts the expiry at index 2, and adding 3 leaves currentIndex on
			// its last byte so that the next pre-increment lands on index 6.
			System.arraycopy(new byte[] { 0, 0, 0, 0 }, 0, originData, ++currentIndex, 4);
			currentIndex += 3;
		} else {
			byte[] expireDateData = ByteUtils.hexToBytes(Long.toHexString(expirationDate));
			System.arraycopy(expireDateData, 0, originData, ++currentIndex, expireDateData.length);
			currentIndex += expireDateData.length - 1;
		}

		originData[++currentIndex] = (byte) this.getWeekDaysValue(weekDays);
		// repeatType must be set, because a null type throws here.
		originData[++currentIndex] = (byte) repeatType.getRepeatType();
		currentIndex += 1;

		// value 是3个资节 无论如何处理。都是3个字节。 记录开始结束时间的时候使用的是8个字节
		if (repeatType == KRepeatType.None) {
			System.arraycopy(new byte[] { 0, 0, 0 }, 0, originData, currentIndex, 3);
		} else {
			// Copies bytes 1 to 3 of the ByteUtils encoding of value, skipping its first byte.
			System.arraycopy(ByteUtils.intToBytes(value), 1, originData, currentIndex, 3);
		}

		// 追加重复数据
		byte[] multiRemindTimesOriginData = getRepeatDataBytes();
		if (multiRemindTimesOriginData != null && multiRemindTimesOriginData.length > 0) {
			byte[] repeatValue = new byte[originData.length + multiRemindTimesOriginData.length];
			System.arraycopy(originData, 0, repeatValue, 0, originData.length);
			System.arraycopy(multiRemindTimesOriginData, 0, repeatValue, originData.length, multiRemindTimesOriginData.length);
			//最后补充上长度
			repeatValue[1]=(byte) (repeatValue.length-2);
			return repeatValue;
		} else {
			originData[1]=9;
			return originData;
		}
	}

	@Override
	public String toString() {
		return new StringBuilder().append("KRepeatSetting [repeatType=").append(repeatType).append(", value=").append(value).append(", multiRemindTimes=").append(multiRemindTimes).append(", weekDays=").append(weekDays).append(", startTime=").append(startTime).append(", endsTime=").append(endsTime).append(", expirationDate=").append(expirationDate).append("]").toString();
	}
}
