/*
 * Decodes one big-endian exercise step record into header fields and an array of step values. The
 * constructor passes the raw bytes to the ATDeviceData superclass, and parse reads them back from
 * the inherited srcData. A fixed twelve-byte header gives the command, category, mode, UTC
 * seconds, offset, remaining record count and value count. Every two bytes after the header form
 * one unsigned 16-bit value. Any decoding failure is caught and printed, and whatever fields were
 * set before it are kept.
 */
package com.calrovia.plugin.ble.data.tracker;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class ATExerciseStep extends ATDeviceData {

    /**
     * 数据类型，枚举
     */
    public ATExerciseType category;
    /**
     * 运动状态
     */
    public int mode;
    /**
     * UTC时间,秒
     */
    public long utc;
    /**
     * 连续的时间偏移量, 单位:秒(每个计数代表5秒)
     */
    public int offset;

    /**
     * 剩余数据条目
     */
    public int remainCount;

    /**
     * 分析数据的多少
     */
    public int dataSize;

    /**
     * 步频
     */
    public int[] steps;

    public ATExerciseType getCategory() {
        return category;
    }

    public int getDataSize() {
        return dataSize;
    }

    public int getMode() {
        return mode;
    }

    public int getOffset() {
        return offset;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public int[] getSteps() {
        return steps;
    }

    public long getUtc() {
        return utc;
    }

    public void setCategory(ATExerciseType category) {
        this.category = category;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public void setSteps(int[] steps) {
        this.steps = steps;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    public ATExerciseStep(byte[] bytes) {
        super(bytes);

    }

    @Override
    public void parse(byte[] bytes) {

        // Reads srcData rather than the bytes argument, and returns with every field untouched
        // when srcData is null or empty.
        if (srcData == null || srcData.length <= 0) {
            return;
        }
        try {
            ByteBuffer buffer = ByteBuffer.wrap(srcData).order(ByteOrder.BIG_ENDIAN);
            cmd = toUnsignedInt(buffer.get());
            category = ATExerciseType.getDataType(toUnsignedInt(buffer.get()));
            mode = toUnsignedInt(buffer.get());
            utc = buffer.getInt();
            measureTime = formatUtcTime(utc);
            // The stored byte counts five-second units, so a raw 12 becomes an offset of 60
            // seconds.
            offset = toUnsignedInt(buffer.get()) * 5;
            remainCount = toUnsignedInt(buffer.getShort());
            dataSize = toUnsignedInt(buffer.getShort());
            // The header takes 1+1+1+4+1+2+2 = 12 bytes, so position is 12 here and the step
            // values start at that index.
            int position = buffer.position();

            int count = srcData.length - position;
            byte[] tempData = new byte[count];
            System.arraycopy(srcData, position, tempData, 0, tempData.length);
            int index = 0;
            // Sized from the header count, so if the pair loop throws, steps stays a zero-filled
            // array of that length.
            steps = new int[dataSize];
            for (int i = 0; ; i++) {
                byte[] data = new byte[2];
                System.arraycopy(tempData, index, data, 0, data.length);
                int step = byte2Uint16(data, ByteOrder.BIG_ENDIAN);
                steps[i] = step;
                index += data.length;
                int lenProcess = count - index;
                // The check runs after each read, so the loop always reads at least one pair; with
                // four trailing bytes it reads two values and stops when index reaches 4.
                if (lenProcess <= 0) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ATExerciseStep{");
        sb.append("category=").append(category);
        sb.append(", mode=").append(mode);
        sb.append(", utc=").append(utc);
        sb.append(", offset=").append(offset);
        sb.append(", remainCount=").append(remainCount);
        sb.append(", dataSize=").append(dataSize);
        sb.append(", steps=").append(Arrays.toString(steps));
        sb.append('}');
        return sb.toString();
    }
}
