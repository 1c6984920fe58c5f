package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.data.LSUserGender;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Command 0x6F: gender, age, height and weight in hundredths (2 bytes each), then the product
 * model as ASCII.
 */
public class ATUserInfoSetting extends LSDeviceSyncSetting {
    public LSUserGender userGender = LSUserGender.Male;
    public int age;
    public float height;
    public float weight;
    public String productModel = "";

    public ATUserInfoSetting() {
        this.cmd = 0x6F;
    }

    public void setUserGender(LSUserGender userGender) {
        this.userGender = userGender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel != null ? productModel : "";
    }

    @Override
    public byte[] encodeCmdBytes() {
        byte[] model = productModel.getBytes(StandardCharsets.US_ASCII);
        ByteBuffer buffer = ByteBuffer.allocate(7 + model.length);
        buffer.put((byte) getCmd());
        buffer.put((byte) userGender.getCommand());
        buffer.put((byte) age);
        buffer.putShort((short) Math.round(height * 100));
        buffer.putShort((short) Math.round(weight * 100));
        buffer.put(model);
        return buffer.array();
    }

    @Override
    public int getCmd() {
        return 0x6F;
    }

    @Override
    public String toString() {
        return "ATUserInfoSetting{userGender=" + userGender + ", age=" + age + ", height=" + height + ", weight=" + weight
                + ", productModel='" + productModel + "'}";
    }
}
