/*
 * Holds one contact's name and number, copied as strings from a notification protobuf contact
 * message or set directly; ContactLotBean and EmergencyContactBean build one of these per list
 * entry.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.NotificationProtos;

import java.io.Serializable;

public class ContactBean implements Serializable {
    public String contacts_name;
    public String contacts_number;

    public ContactBean() {
    }

    public ContactBean(NotificationProtos.SEContacts contacts) {
        this.contacts_name = contacts.getContactsName();
        this.contacts_number = contacts.getContactsNumber();
    }

    @Override
    public String toString() {
        return "ContactBean{" +
                "contacts_name='" + contacts_name + '\'' +
                ", contacts_number='" + contacts_number + '\'' +
                '}';
    }
}
