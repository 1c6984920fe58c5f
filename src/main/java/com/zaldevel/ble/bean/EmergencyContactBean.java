/*
 * Holds the SOS contact switch, the device's contact limit and the contact list, converted from a
 * notification protobuf message.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.NotificationProtos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EmergencyContactBean implements Serializable {
    /**
     * 紧急联系人开关
     */
    public boolean    sosSwitch;
    /**
     * 最大联系人数最大数量
     */
    public int        max;
    //紧急联系人列表
    public List<ContactBean> contactList;

    public EmergencyContactBean() {
    }

    public EmergencyContactBean(NotificationProtos.SESOSContacts sdk) {
        this.sosSwitch = sdk.getSosContactsSwitch();
        // When the message gives no limit, max falls back to 1.
        this.max = sdk.hasMaxSosContactsAllCount() ? sdk.getMaxSosContactsAllCount() : 1;
        // The list is built before it is assigned, so contactList is never null after this
        // constructor; an empty message list leaves it empty.
        List<ContactBean> contactList = new ArrayList<>();
        if (sdk.getSosContactsList().getListList().size() > 0) {
            for (NotificationProtos.SEContacts seContact : sdk.getSosContactsList().getListList()) {
                contactList.add(new ContactBean(seContact));
            }
        }
        this.contactList = contactList;
    }

    /**
     * max is not printed.
     */
    @Override
    public String toString() {
        return "EmergencyContactBean{" +
                "sosSwitch=" + sosSwitch +
                ", contactList=" + contactList +
                '}';
    }
}
