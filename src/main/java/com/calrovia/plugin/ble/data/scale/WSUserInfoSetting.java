/*
 * Builds the PushUserInfo (0x1001) command, whose 9-byte body is wrapped by ScaleCmdPacket. The
 * class has no constructor, so callers fill the fields with setters before calling encodeCmdBytes.
 * Until then every number is 0, isAthlete is false and gender is Male.
 */
package com.calrovia.plugin.ble.data.scale;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.data.LSUserGender;
import com.calrovia.plugin.ble.device.proto.common.packet.ScaleCmdPacket;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class WSUserInfoSetting extends LSDeviceSyncSetting {

    public int userNumber;
    /**
     * Starts as Male so that encoding works without setGender. Passing null to setGender makes
     * encodeCmdBytes throw NullPointerException at getCommand().
     */
    public LSUserGender gender = LSUserGender.Male;
    public int age;
    public float height;
    public boolean isAthlete;
    public int athleteLevel;
    public float weight;

    @Override
    public byte[] encodeCmdBytes() {
        // Body layout: user number, gender, age, height (2 bytes), athlete flag, athlete level,
        // weight (2 bytes). That totals 9 bytes, well within the 20-byte scratch buffer.
        ByteBuffer buffer = ByteBuffer.allocate(20).order(ByteOrder.BIG_ENDIAN);
        buffer.put((byte)userNumber);
        buffer.put((byte)gender.getCommand());
        buffer.put((byte)age);
        // Height is sent in hundredths and truncated, so 1.75 gives 175 and 172.3 gives 17230.
        buffer.putShort((short)(height*100));
        // The athlete flag is 1 or 0. athleteLevel follows as its own byte whether or not the flag
        // is set.
        buffer.put((byte)(isAthlete?1:0));
        buffer.put((byte)athleteLevel);
        // Weight uses the same hundredths encoding, so 70.5 gives 7050 (0x1B8A). Products above
        // 32767 keep only their low 16 bits.
        buffer.putShort((short)(weight*100));
        byte[] body = Arrays.copyOf(buffer.array(), buffer.position());
        ScaleCmdPacket packet = new ScaleCmdPacket(LSScaleCmd.PushUserInfo, body);
        return packet.encode();
    }

    public int getAge() {
        return age;
    }

    public int getAthleteLevel() {
        return athleteLevel;
    }

    @Override
    public int getCmd() {
        return LSScaleCmd.PushUserInfo.getValue();
    }

    public LSUserGender getGender() {
        return gender;
    }

    public float getHeight() {
        return height;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public float getWeight() {
        return weight;
    }

    public boolean isAthlete() {
        return isAthlete;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAthlete(boolean athlete) {
        isAthlete = athlete;
    }

    public void setAthleteLevel(int athleteLevel) {
        this.athleteLevel = athleteLevel;
    }

    public void setGender(LSUserGender gender) {
        this.gender = gender;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "ScaleUserSetting{" +
                "userNumber=" + userNumber +
                ", gender=" + gender +
                ", age=" + age +
                ", height=" + height +
                ", isAthlete=" + isAthlete +
                ", athleteLevel=" + athleteLevel +
                ", weight=" + weight +
                '}';
    }
}
