package health.device.sdk.model;

/**
 * The user's body data the band computes with.
 */
public class MotionConfig {
    public int age;
    public boolean male;
    public int height;
    public int weight;

    @Override
    public String toString() {
        return "MotionConfig{age=" + age + ", male=" + male + ", height=" + height + ", weight=" + weight + "}";
    }
}
