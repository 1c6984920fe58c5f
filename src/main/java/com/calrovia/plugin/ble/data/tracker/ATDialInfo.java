package com.calrovia.plugin.ble.data.tracker;

/**
 * A dial to install: its id and name, the slot index, the type (0 file face, 1 picture face),
 * the style id and the name of its background.
 */
public class ATDialInfo {
    public String id;
    public String name;
    public int index;
    public int type;
    public int styleId;
    public String backgroundName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public String getBackgroundName() {
        return backgroundName;
    }

    public void setBackgroundName(String backgroundName) {
        this.backgroundName = backgroundName;
    }

    @Override
    public String toString() {
        return "ATDialInfo{id='" + id + "', index=" + index + ", type=" + type + ", styleId=" + styleId + "}";
    }
}
