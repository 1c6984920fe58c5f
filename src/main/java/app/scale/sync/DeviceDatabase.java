/*
 * Holds one lazily created shared DeviceDatabase; the synchronized getter stops concurrent first
 * calls from creating two.
 */
package app.scale.sync;

/** 设备 数据库 */
public class DeviceDatabase extends ScaleDbHolder {

    public static DeviceDatabase instance;
    public static synchronized DeviceDatabase getInstance() {
        if (instance == null) {
            instance = new DeviceDatabase();
        }
        return instance;
    }

}
