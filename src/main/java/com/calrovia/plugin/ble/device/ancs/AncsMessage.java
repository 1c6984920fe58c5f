package com.calrovia.plugin.ble.device.ancs;

import com.calrovia.plugin.ble.data.LSAppCategory;
import com.calrovia.plugin.ble.data.LSPhoneCallState;
import com.calrovia.plugin.ble.data.tracker.ATImageInfo;
import com.calrovia.plugin.ble.data.tracker.ATTextMessage;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A message for the watch's message characteristic. Its summary (command 0x21: message id,
 * category, title) goes first; the watch asks for the text with 0xA1 and gets it as 0x21 packets
 * of message id and text. A call (command 0x01) is kept under message id 0.
 */
public class AncsMessage {
    public static final int CMD_CALL = 0x01;
    public static final int CMD_TEXT = 0x21;
    public static final int CMD_IMAGE = 0x22;
    public static int lastMsgId;

    public int msgId;
    public int category;
    public String title;
    public String content;
    public int callState;
    public ATImageInfo imageInfo;
    public byte[] imageData;

    public AncsMessage(ATTextMessage message) {
        LSAppCategory appCategory = message.getMsgCategory() != null ? message.getMsgCategory() : LSAppCategory.Unknown;
        this.category = appCategory.getValue();
        this.title = message.getTitle();
        this.content = message.getContent();
        LSPhoneCallState state = message.getPhoneState();
        this.callState = state != null ? state.getValue() : 0;
        if (appCategory == LSAppCategory.IncomingCall) {
            this.msgId = 0;
        } else {
            lastMsgId = lastMsgId % 255 + 1;
            this.msgId = lastMsgId;
        }
    }

    public static String getMapKey(boolean isImage, int msgId, int cmd) {
        return (isImage ? "I" : "") + String.format("%02d%02d", msgId & 0xFF, cmd & 0x7F);
    }

    public String getKey() {
        if (msgId == 0) return getMapKey(false, 0, CMD_CALL);
        return getMapKey(imageInfo != null, msgId, imageInfo != null ? CMD_IMAGE : CMD_TEXT);
    }

    public int getMsgId() {
        return msgId;
    }

    public int getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public int getCallState() {
        return callState;
    }

    public ATImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImage(ATImageInfo imageInfo, byte[] imageData) {
        this.imageInfo = imageInfo;
        this.imageData = imageData;
    }

    private static byte[] text(String value, int max) {
        byte[] bytes = (value != null ? value : "").getBytes(StandardCharsets.UTF_8);
        if (bytes.length <= max) return bytes;
        int end = max;
        while (end > 0 && (bytes[end] & 0xC0) == 0x80) end--;
        byte[] cut = new byte[end];
        System.arraycopy(bytes, 0, cut, 0, end);
        return cut;
    }

    /**
     * The summary: command, length, message id, category and the title.
     */
    public byte[] getTextBytes() {
        byte[] titleBytes = text(title, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(CMD_TEXT);
        out.write(titleBytes.length + 2);
        out.write(msgId);
        out.write(category);
        out.write(titleBytes, 0, titleBytes.length);
        return out.toByteArray();
    }

    /**
     * The text the watch asked for, as 0x21 packets of at most 240 bytes of text each.
     */
    public List<byte[]> getTextPackets(AncsNotification notification) {
        List<byte[]> list = new ArrayList<>();
        byte[] contentBytes = text(content, 1024);
        int from = 0;
        do {
            int length = Math.min(240, contentBytes.length - from);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(CMD_TEXT);
            out.write(length + 1);
            out.write(msgId);
            out.write(contentBytes, from, length);
            list.add(out.toByteArray());
            from += length;
        } while (from < contentBytes.length);
        return list;
    }

    /**
     * The picture summary: command 0x22, length, message id, width and height.
     */
    public byte[] getImageSummary() {
        if (imageInfo == null || imageData == null) return null;
        return new byte[]{(byte) CMD_IMAGE, 5, (byte) msgId, (byte) (imageInfo.getHorizontalPx() >> 8), (byte) imageInfo.getHorizontalPx(),
                (byte) (imageInfo.getVerticalPx() >> 8), (byte) imageInfo.getVerticalPx()};
    }

    public byte[] getImageData(AncsNotification notification) {
        return imageData;
    }

    @Override
    public String toString() {
        return "AncsMessage{msgId=" + msgId + ", category=" + category + ", title='" + title + "'}";
    }
}
