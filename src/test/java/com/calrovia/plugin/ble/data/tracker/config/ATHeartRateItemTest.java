package com.calrovia.plugin.ble.data.tracker.config;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ATHeartRateItemTest {

    @Test
    public void packsFieldsInWireOrderKeepingLowByte() {
        ATHeartRateItem item = new ATHeartRateItem();
        item.setIndex(2);
        item.setType(3);
        item.setEnable(true);
        item.setFactor(10);
        item.setMaxValue(256 + 180);
        item.setMinValue(60);
        assertArrayEquals(new byte[]{2, 3, 1, 10, (byte) 180, 60}, item.toBytes());
    }
}
