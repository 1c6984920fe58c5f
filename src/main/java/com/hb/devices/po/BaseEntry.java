package com.hb.devices.po;

import androidx.room.PrimaryKey;

import java.io.Serializable;

public abstract class BaseEntry implements Serializable {

    /**
     * A null id lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public Long id ;
}
