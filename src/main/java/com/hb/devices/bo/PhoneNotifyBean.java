/*
 * Holds one notification switch and orders switches by ascending id.
 */
package com.hb.devices.bo;

public class PhoneNotifyBean implements Comparable<PhoneNotifyBean> {

    public PhoneNotifyBean(int id, String name, boolean isOpen, int type) {
        this.id = id;
        this.name = name;
        this.isOpen = isOpen;
        this.type = type;
    }

    public int id;
    public String name;
    public boolean isOpen;
    public int type;

    /**
     * Subtracts ids, so 3 compared with 7 gives -4 and the lower id sorts first. name, isOpen and
     * type play no part in the ordering.
     */
    @Override
    public int compareTo(PhoneNotifyBean o) {
        return this.id - o.id;
    }
}
