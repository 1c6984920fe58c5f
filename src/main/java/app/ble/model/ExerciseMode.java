package app.ble.model;

/** Which motions the band recognises on its own (1 on): walk, run, bike, car. */
public class ExerciseMode {
    public int walk;
    public int run;
    public int bike;
    public int car;

    @Override
    public String toString() {
        return "ExerciseMode{walk=" + walk + ", run=" + run + ", bike=" + bike + ", car=" + car + "}";
    }
}
