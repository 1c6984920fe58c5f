package com.calrovia.plugin.ble.data.tracker;

/**
 * An exercise the watch starts or changes (command 0xE1): flag (1 asks for the phone's GPS, 2 a
 * run-state change), status (1 started, 2 paused, 3 stopped) and category.
 */
public class ATExerciseNotify extends ATDeviceData {
    public int flag;
    public int status;
    public ATExerciseType category;

    public ATExerciseNotify(byte[] data) {
        super(data);
    }

    @Override
    public void parse(byte[] data) {
        category = ATExerciseType.Unknown;
        if (data == null || data.length < 4) return;
        cmd = toUnsignedInt(data[0]);
        flag = toUnsignedInt(data[1]);
        status = toUnsignedInt(data[2]);
        category = ATExerciseType.getDataType(toUnsignedInt(data[3]));
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ATExerciseType getCategory() {
        return category;
    }

    public void setCategory(ATExerciseType category) {
        this.category = category;
    }

    @Override
    public String toString() {
        return "ATExerciseNotify{flag=" + flag + ", status=" + status + ", category=" + category + "}";
    }
}
