package app.ble.model;

/** Live totals of the day: steps, distance and calories. */
public class CalorieData {
    public int step;
    public int distance;
    public int calorie;

    @Override
    public String toString() {
        return "CalorieData{step=" + step + ", distance=" + distance + ", calorie=" + calorie + "}";
    }
}
