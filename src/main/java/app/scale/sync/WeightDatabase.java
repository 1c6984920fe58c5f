/*
 * Holds one lazily created shared WeightDatabase; the synchronized getter stops concurrent first
 * calls from creating two.
 */
package app.scale.sync;

/** 体重数据库 */
public class WeightDatabase extends ScaleDbHolder{

    public static WeightDatabase instance;
    public static synchronized WeightDatabase getInstance() {
        if (instance == null) {
            instance = new WeightDatabase();
        }
        return instance;
    }
}
