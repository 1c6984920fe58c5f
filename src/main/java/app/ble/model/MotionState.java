package app.ble.model;

/** Factory test reading of a motion sensor. */
public class MotionState {
    public int flag;
    public int state;
    public int x;
    public int y;
    public int z;

    @Override
    public String toString() {
        return "MotionState{flag=" + flag + ", state=" + state + ", x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
