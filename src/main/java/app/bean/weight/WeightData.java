/*
 * Holds one weight value with its uuid and date on top of a device record's name, type and MAC.
 */
package app.bean.weight;

import app.bean.DeviceRecord;

public class WeightData extends DeviceRecord {
    public String uuid = "";
    public String date = "";

    /**
     * 体重值
     */
    public double weight;
    //将ID置为null
    public void removeAllId() {
        id = null;
    }
}
