package com.calrovia.ble.bean.constant;

/**
 * Kinds of message a pedometer shows; the command is the message type code DataParser.getMessageType reads (INCOMING_CALL and INSTAGRAM are not in that table, their codes are this SDK's own).
 */
public enum MessageType {
    INCOMING_CALL(3),
    ALL(2),
    SMS(4),
    WECHAT(5),
    QQ(6),
    FACEBOOK(7),
    TWITTER(8),
    LINE(9),
    GMAIL(10),
    WHATSAPP(12),
    INSTAGRAM(13),
    SE_WELLNESS(254),
    KAKAO(11);

    public int command;

    MessageType(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }

    public static MessageType getMessageType(int value) {
        for (MessageType item : values()) {
            if (item.command == value) return item;
        }
        return null;
    }
}
