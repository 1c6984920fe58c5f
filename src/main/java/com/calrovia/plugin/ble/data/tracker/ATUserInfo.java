package com.calrovia.plugin.ble.data.tracker;

import com.calrovia.plugin.ble.data.tracker.config.ATConfigItem;

/**
 * The user as the watch knows it: gender (1 male, 2 female), age, height in metres and weight in
 * kilograms. Read back from the watch as a configuration item: gender, age, then height and
 * weight in hundredths (2 bytes each).
 */
public class ATUserInfo extends ATConfigItem {
    public int gender = 1;
    public int age;
    public float height;
    public float weight;

    public ATUserInfo() {
        this.type = 11;
    }

    public ATUserInfo(byte[] value) {
        this.type = 11;
        if (value == null || value.length < 6) return;
        gender = value[0] & 0xFF;
        age = value[1] & 0xFF;
        height = (((value[2] & 0xFF) << 8) | (value[3] & 0xFF)) / 100f;
        weight = (((value[4] & 0xFF) << 8) | (value[5] & 0xFF)) / 100f;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public byte[] encodeCmdBytes() {
        int h = Math.round(height * 100);
        int w = Math.round(weight * 100);
        return item(type, (byte) gender, (byte) age, (byte) (h >> 8), (byte) h, (byte) (w >> 8), (byte) w);
    }

    @Override
    public int countOfItem() {
        return 1;
    }

    @Override
    public String toString() {
        return "ATUserInfo{gender=" + gender + ", age=" + age + ", height=" + height + ", weight=" + weight + "}";
    }
}
