package com.calrovia.plugin.ble.data.tracker.config;

import com.calrovia.plugin.ble.data.tracker.setting.ATEncourageType;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The daily goals: the main goal, then per goal its kind (1 byte) and value (4 bytes).
 */
public class ATTarget extends ATConfigItem {
    public ATEncourageType mainGoal;
    public List<ATTargetItem> items = new ArrayList<>();

    public ATTarget() {
        this.type = 10;
    }

    public ATEncourageType getMainGoal() {
        return mainGoal;
    }

    public void setMainGoal(ATEncourageType mainGoal) {
        this.mainGoal = mainGoal;
    }

    public List<ATTargetItem> getItems() {
        return items;
    }

    public void setItems(List<ATTargetItem> items) {
        this.items = items;
    }

    @Override
    public byte[] encodeCmdBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(1 + items.size() * 5);
        buffer.put((byte) (mainGoal != null ? mainGoal.getValue() : 0));
        for (ATTargetItem target : items) {
            buffer.put((byte) target.getTargetType().getValue());
            buffer.putInt(target.getValue());
        }
        return item(type, buffer.array());
    }

    @Override
    public int countOfItem() {
        return 1;
    }

    @Override
    public String toString() {
        return "ATTarget{mainGoal=" + mainGoal + ", items=" + items + "}";
    }
}
