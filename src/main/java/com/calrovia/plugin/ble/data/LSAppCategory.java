package com.calrovia.plugin.ble.data;

/**
 * Source app of a message pushed to the watch; the value is the category byte of the message.
 */
public enum LSAppCategory {
    Unknown(0),
    IncomingCall(1),
    Sms(2),
    Wechat(3),
    QQ(4),
    Facebook(5),
    Twitter(6),
    WhatsApp(7),
    Messenger(8),
    Instagram(9),
    LinkedIn(10),
    Line(11),
    Skype(12),
    Gmail(13),
    Viber(14),
    KaKao(15),
    VK(16),
    Telegram(17),
    Tiktok(18),
    Likee(19),
    YouTube(20),
    YouTubeMusic(21),
    GoogleMaps(22),
    Lestfit(23);

    public int value;

    LSAppCategory(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static LSAppCategory getMessageID(int value) {
        for (LSAppCategory category : values()) {
            if (category.value == value) return category;
        }
        return Unknown;
    }
}
