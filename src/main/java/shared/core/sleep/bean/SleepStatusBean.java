package shared.core.sleep.bean;

/**
 * A sleep-diary status tag as the statistics list counts it: its name and on how many days of
 * the period it was chosen.
 */
public class SleepStatusBean {
    public String name;
    public int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
