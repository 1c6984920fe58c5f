package com.teldazo.bean;

import java.io.Serializable;

/**
 * A new instance already carries state 1 and a nonempty name and phone, not blanks.
 */
public class Contact implements Serializable {
    public int state = 1;
    public String name = "abc";
    public String phone = "123";

    @Override
    public String toString() {
        return "Contact{" +
                "state=" + state +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
