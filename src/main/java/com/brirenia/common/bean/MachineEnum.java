/*
 * Lists three device kinds; its empty constructor adds no state.
 */
package com.brirenia.common.bean;

public enum MachineEnum {
    WATCH,
    SCALES,
    JUMP;

    MachineEnum() {

    }
}
