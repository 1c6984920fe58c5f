package com.vallelia.ble.protocol.model;

/** Band SDK data: sport mode sort. */
public class SportModeSort {
    public SportModeSortItem[] items;

    public static class SportModeSortItem {
        public int index;
        public int type;
    }
}
