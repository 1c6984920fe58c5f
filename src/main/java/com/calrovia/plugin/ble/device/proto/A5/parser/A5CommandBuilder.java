package com.calrovia.plugin.ble.device.proto.A5.parser;

import com.calrovia.plugin.ble.data.tracker.ATExerciseNotify;
import com.calrovia.plugin.ble.data.tracker.ATUserInfo;
import com.calrovia.plugin.ble.data.tracker.setting.ATGpsStatus;

import java.nio.charset.StandardCharsets;

/**
 * Contents of the A5 packets the app sends. A reply carries the command it answers followed by
 * its status (01 accepted, 00 refused); its packet echoes the serial number of the request.
 */
public class A5CommandBuilder {
    /**
     * The watch's login packet, which the auth response answers.
     */
    public static final int CMD_LOGIN = 0x02;
    public static final int CMD_RANDOM_NUMBER = 0x7B;
    public static final int CMD_PAIR_CONFIRM = 0xE3;
    public static final int CMD_USER_INFO = 0x50;
    public static final int CMD_EXERCISE_NOTIFY = 0xE1;

    /**
     * Weight and height sent when the device has no user info.
     */
    public static final float DEFAULT_WEIGHT = 60f;
    public static final float DEFAULT_HEIGHT = 1.75f;

    private static int status(String status) {
        try {
            return Integer.parseInt(status, 16);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The reply to any command: the command and the status, both given as hex text.
     */
    public static byte[] encodeResponse(String status, String packetCommand) {
        return new byte[]{(byte) A5ProtoDecoder.parsePackageCommand(packetCommand), (byte) status(status)};
    }

    public static byte[] buildCommandResponse(String status, String packetCommand) {
        return encodeResponse(status, packetCommand);
    }

    /**
     * The login reply: login command, status and the pair mode (0 for a sync link).
     */
    public static byte[] encodeAuthResponse(String status, String commandVersion) {
        return new byte[]{(byte) CMD_LOGIN, (byte) status(status), 0};
    }

    public static byte[] buildLoginResponse(String status, String commandVersion) {
        return new byte[]{(byte) CMD_LOGIN, (byte) status(status)};
    }

    /**
     * The login reply that accepts a pairing in the given pair mode.
     */
    public static byte[] buildAuthResponse(String commandVersion, int pairMode) {
        return new byte[]{(byte) CMD_LOGIN, 1, (byte) pairMode};
    }

    /**
     * The result of comparing the code the app was given with the watch's: 1 when they match,
     * then the code as ASCII.
     */
    public static byte[] buildRandomCheck(String random, boolean success) {
        byte[] code = (random != null ? random : "").getBytes(StandardCharsets.US_ASCII);
        byte[] data = new byte[code.length + 2];
        data[0] = (byte) CMD_RANDOM_NUMBER;
        data[1] = (byte) (success ? 1 : 0);
        System.arraycopy(code, 0, data, 2, code.length);
        return data;
    }

    /**
     * The pair confirmation: 1 when the user accepted, then weight and height in hundredths.
     */
    public static byte[] buildPairConfirm(boolean confirm, float weight, float height) {
        int w = Math.round(weight * 100);
        int h = Math.round(height * 100);
        return new byte[]{(byte) CMD_PAIR_CONFIRM, (byte) (confirm ? 1 : 0), (byte) (w >> 8), (byte) w, (byte) (h >> 8), (byte) h};
    }

    public static ATUserInfo defaultUserInfo() {
        ATUserInfo userInfo = new ATUserInfo();
        userInfo.setWeight(DEFAULT_WEIGHT);
        userInfo.setHeight(DEFAULT_HEIGHT);
        return userInfo;
    }

    /**
     * The answer to the watch's user info request: gender, age, then height and weight in
     * hundredths.
     */
    public static byte[] encodeUserInfo(ATUserInfo userInfo) {
        int h = Math.round(userInfo.getHeight() * 100);
        int w = Math.round(userInfo.getWeight() * 100);
        return new byte[]{(byte) CMD_USER_INFO, (byte) userInfo.getGender(), (byte) userInfo.getAge(), (byte) (h >> 8), (byte) h,
                (byte) (w >> 8), (byte) w};
    }

    /**
     * The answer to an exercise notice: its flag, status and category, and the GPS state (0 when
     * the phone's GPS is not involved).
     */
    public static byte[] encodeSportsResponse(ATExerciseNotify notify, ATGpsStatus gpsStatus) {
        return new byte[]{(byte) CMD_EXERCISE_NOTIFY, (byte) notify.getFlag(), (byte) notify.getStatus(),
                (byte) (notify.getCategory() != null ? notify.getCategory().getValue() : 0),
                (byte) (gpsStatus != null ? gpsStatus.getValue() : 0)};
    }
}
