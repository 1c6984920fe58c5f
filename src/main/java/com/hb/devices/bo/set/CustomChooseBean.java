package com.hb.devices.bo.set;

/**
 * One choice in a settings list: its title, value or key, icon, whether it is selected and
 * whether it opens a further screen (hasNext).
 */
public class CustomChooseBean {
    public String title;
    public int value;
    public int key;
    public int iconId;
    public boolean selected;
    public boolean hasNext;
    /** False for a title row that cannot be chosen; a choice can be chosen unless it says otherwise. */
    public boolean canSelect = true;
}
