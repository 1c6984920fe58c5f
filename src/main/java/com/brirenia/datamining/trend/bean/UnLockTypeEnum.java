/*
 * Names three unlock levels, each tied to an integer command 0, 1 or 2, and maps a command back to
 * its level.
 */
package com.brirenia.datamining.trend.bean;

public enum UnLockTypeEnum {
    NOT_UNLOCK(0), WEEK_UNLOCK(1), MONTH_UNLOCK(2);

    private int command;

    UnLockTypeEnum(int command) {
        this.command = command;
    }

    /**
     * Any command other than 1 or 2, such as 0, -1 or 9, yields NOT_UNLOCK.
     */
    public static UnLockTypeEnum getUnLockTypeEnum(int command) {
        if (command == WEEK_UNLOCK.command) {
            return WEEK_UNLOCK;
        } else if (command == MONTH_UNLOCK.command) {
            return MONTH_UNLOCK;
        } else {
            return NOT_UNLOCK;
        }
    }

    public int getCommand() {
        return command;
    }
}
