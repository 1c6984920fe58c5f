/*
 * Holds week and day labels with an index; toString wraps all three in quotes.
 */
package app.bluetooth.prompt;

public class WeekDayLabel {
    public String week;
    public String day;
    public int index;

    @Override
    public String toString() {
        return "WeekDay{" + "week='" + week + '\'' + ", day='" + day + '\'' + ", index='" + index + '\'' + '}';
    }
}
