package app.ble.model;

/** Steps, calories and distance of one period. */
public class StepItem {
    public int step;
    public int calorie;
    public int distance;

    @Override
    public String toString() {
        return "StepItem{step=" + step + ", calorie=" + calorie + ", distance=" + distance + "}";
    }
}
