/*
 * Bundles a contact list read from the device with its reported count and the device's maximum,
 * converting each protobuf contact into a ContactBean.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.NotificationProtos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactLotBean implements Serializable {
    /**
     * 联系人数量
     */
    public int allCount;

    /**
     * 设备支持的最大联系人数量
     */
    public int maxCount;

    public List<ContactBean> data;

    public ContactLotBean(){

    }

    public ContactLotBean(NotificationProtos.SEContactsCY_2 contacts){
        // Both counts default to 0 when the message lacks them, and allCount is taken as given
        // rather than checked against the size of data.
        this.allCount = contacts.hasContactsAllCount()?contacts.getContactsAllCount():0;
        if (contacts.hasContactsList()&&
        contacts.getContactsList().getListList() != null){
            // data is created only when the list field is present, so it stays null, not empty,
            // for a message without one; a present but empty list gives an empty ArrayList.
            data = new ArrayList<>();
                for (NotificationProtos.SEContacts mostContacts : contacts.getContactsList().getListList()){
                    ContactBean contactBean = new ContactBean(mostContacts);
                    data.add(contactBean);
                }
        }
        this.maxCount = contacts.hasMaxContactsAllCount()?contacts.getMaxContactsAllCount():0;

    }

    @Override
    public String toString() {
        return "ContactLotBean{" +
                "allCount=" + allCount +
                ", data=" + data +
                ", maxCount=" + maxCount +
                '}';
    }
}
