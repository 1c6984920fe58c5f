/*
 * The outcome of handling one Bluetooth data exchange: a result payload, flags for whether more
 * packets follow, the bytes sent and received, and a response type. message and progress build
 * results whose data is a String or a boxed int. The Parcel carries only hasNext, the two byte
 * arrays, isSendByDevice and responseType. After a round trip, data, isRemoveNext and resultCode
 * are back at null, false and 0. resultCode does not appear in toString either.
 */
package com.teldazo.ble;

import android.os.Parcel;
import android.os.Parcelable;

import app.ble.util.ByteUtils;

import java.io.Serializable;

@SuppressWarnings("all")
public class HandlerBleDataResult implements Serializable, Parcelable
{
    public Object data;
    public boolean hasNext;
    public boolean isRemoveNext = false;
    public byte[] send;
    public byte[] recevied;
    /**
     * Results built by message or progress keep this default of true.
     */
    public boolean isSendByDevice = true;
    public int resultCode;

    //该字节包类型, 通知类的类型
    public int responseType;

    public static HandlerBleDataResult message(String message)
    {
        HandlerBleDataResult result = new HandlerBleDataResult();
        result.data = message;
        return result;
    }

    public static HandlerBleDataResult progress(int progress)
    {
        HandlerBleDataResult result = new HandlerBleDataResult();
        // The int is autoboxed to Integer, so a reader must cast data to Integer to get it back.
        result.data = progress;
        return result;
    }

    public boolean isHasNext()
    {
        return hasNext;
    }

    @Override
    public String toString()
    {
        return "HandlerBleDataResult{" +
                "data=" + data +
                ", hasNext=" + hasNext +
                ", isRemoveNext=" + isRemoveNext +
                ", send=" + ByteUtils.bytesToString(send) +
                ", recevied=" + ByteUtils.bytesToString(recevied) +
                ", isSendByDevice=" + isSendByDevice +
                ", responseType=" + responseType +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        // writeByteArray records the length, so createByteArray restores each array, including a
        // null one.
        dest.writeByteArray(this.send);
        dest.writeByteArray(this.recevied);
        dest.writeByte(this.isSendByDevice ? (byte) 1 : (byte) 0);
        dest.writeInt(this.responseType);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public HandlerBleDataResult()
    {
    }

    public HandlerBleDataResult(Parcel in)
    {
        // Reads the five parceled fields in the order writeToParcel wrote them.
        this.hasNext = in.readByte() != 0;
        this.send = in.createByteArray();
        this.recevied = in.createByteArray();
        this.isSendByDevice = in.readByte() != 0;
        this.responseType = in.readInt();
    }

    public static final Parcelable.Creator<HandlerBleDataResult> CREATOR = new Parcelable.Creator<HandlerBleDataResult>()
    {
        @Override
        public HandlerBleDataResult createFromParcel(Parcel source)
        {
            return new HandlerBleDataResult(source);
        }

        @Override
        public HandlerBleDataResult[] newArray(int size)
        {
            return new HandlerBleDataResult[size];
        }
    };
}
