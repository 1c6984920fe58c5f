package app.core.device.setting.bean;

import android.graphics.drawable.Drawable;

/**
 * One card of the watch: a home-screen card (type) or a workout (sportType), with its title and
 * whether the user picked it.
 */
public class CardItem {
    public int id;
    public int type;
    public int sportType;
    public String title;
    /** Drawn from the sport type; not saved. */
    public transient Drawable icon;
    public boolean selected;
    /** The user may switch the card on or off, and whether it is on. */
    public boolean editable = true;
    public boolean enabled = true;
}
