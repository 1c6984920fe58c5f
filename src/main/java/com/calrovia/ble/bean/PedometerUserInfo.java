package com.calrovia.ble.bean;

/**
 * A pedometer user: body data, stride and the product model it is pushed to.
 */
public class PedometerUserInfo {
    public String macAddress;
    public String productModel;
    public int sex;
    public int age;
    public float height;
    public float weight;
    public float stride;
    public int weekStart;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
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

    public float getStride() {
        return stride;
    }

    public void setStride(float stride) {
        this.stride = stride;
    }

    public int getWeekStart() {
        return weekStart;
    }

    public void setWeekStart(int weekStart) {
        this.weekStart = weekStart;
    }

    /**
     * Sex, age, height in cm (2 bytes), weight in hundredths of a kg (2 bytes), stride in cm and
     * the first day of the week.
     */
    public byte[] getData() {
        int h = Math.round(height * 100);
        int w = Math.round(weight * 100);
        return new byte[]{(byte) sex, (byte) age, (byte) (h >> 8), (byte) h, (byte) (w >> 8), (byte) w, (byte) Math.round(stride * 100), (byte) weekStart};
    }

    @Override
    public String toString() {
        return "PedometerUserInfo{" + "macAddress=" + macAddress + ", productModel=" + productModel + ", sex=" + sex + ", age=" + age + ", height=" + height + ", weight=" + weight + ", stride=" + stride + ", weekStart=" + weekStart + "}";
    }
}
