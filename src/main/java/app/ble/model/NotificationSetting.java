package app.ble.model;

/** Which app notifications the band shows. */
public class NotificationSetting {
    public boolean msg;
    public boolean call;
    public boolean wechat;
    public boolean qq;
    public boolean whatsapp;
    public boolean messenger;
    public boolean twitter;
    public boolean linkedin;
    public boolean viber;
    public boolean calenddar;
    public boolean email;
    public boolean dingding;
    public boolean wechat2;
    public boolean line;
    public boolean facebook;
    public boolean instargram;
    public boolean gmail;
    public boolean tiktok;
    public boolean pinterest;
    public boolean youtube;
    public boolean snapchat;
    public boolean tumblr;
    public boolean kakaotalk;
    public boolean skype;
    public boolean other;

    @Override
    public String toString() {
        return "NotificationSetting{msg=" + msg + ", call=" + call + ", wechat=" + wechat + ", qq=" + qq + ", whatsapp=" + whatsapp + ", messenger=" + messenger + ", twitter=" + twitter + ", linkedin=" + linkedin + ", viber=" + viber + ", calenddar=" + calenddar + ", email=" + email + ", dingding=" + dingding + ", wechat2=" + wechat2 + ", line=" + line + ", facebook=" + facebook + ", instargram=" + instargram + ", gmail=" + gmail + ", tiktok=" + tiktok + ", pinterest=" + pinterest + ", youtube=" + youtube + ", snapchat=" + snapchat + ", tumblr=" + tumblr + ", kakaotalk=" + kakaotalk + ", skype=" + skype + ", other=" + other + "}";
    }
}
