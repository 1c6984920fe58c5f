package com.calrovia.plugin.ble.data.tracker.setting;

public enum ATLanguage {
    English(1),
    ChineseCN(2),
    German(3),
    French(4),
    Spanish(5),
    Italian(6),
    Japanese(7);

    public int languageCode;

    ATLanguage(int languageCode) {
        this.languageCode = languageCode;
    }

    public int getLanguageCode() {
        return languageCode;
    }
}
