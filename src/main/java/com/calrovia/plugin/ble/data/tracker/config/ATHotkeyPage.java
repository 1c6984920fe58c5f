package com.calrovia.plugin.ble.data.tracker.config;

import com.calrovia.plugin.ble.data.tracker.setting.ATWatchPage;

/**
 * The page the watch's hot key opens.
 */
public class ATHotkeyPage extends ATConfigItem {
    public ATWatchPage page;

    public ATHotkeyPage(ATWatchPage page) {
        this.page = page;
        this.type = 9;
    }

    public ATHotkeyPage(byte[] value) {
        this.type = 9;
        this.page = ATWatchPage.getPage(value != null && value.length > 0 ? value[0] & 0xFF : 0);
    }

    public ATWatchPage getPage() {
        return page;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return item(type, (byte) page.getCommand());
    }

    @Override
    public int countOfItem() {
        return 1;
    }

    @Override
    public String toString() {
        return "ATHotkeyPage{page=" + page + "}";
    }
}
