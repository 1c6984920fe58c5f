package com.teldazo.bean;

import java.io.Serializable;

/**
 * Public fields with no validation. toString exists only for logging.
 */
public class BindState implements Serializable {
    public int state;
    public int os;
    public String name;
    public String id;

    @Override
    public String toString() {
        return "BindState{" +
                "state=" + state +
                ", os=" + os +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
