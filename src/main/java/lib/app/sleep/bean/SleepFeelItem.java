package lib.app.sleep.bean;

import shared.core.sleep.bean.SleepStatusBean;

/**
 * One choice of the sleep diary: a feeling (type 0: good, calm, bad in the server's order), a
 * good status tag (type 1) or a bad one (type 2), whether it is chosen for the day, and in the
 * statistics on how many days it was chosen (count).
 */
public class SleepFeelItem extends SleepStatusBean {
    public int id;
    public int type;
    public boolean selected;

    public SleepFeelItem() {
    }

    public SleepFeelItem(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getTitle() {
        return name;
    }

    public String getLabel() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
