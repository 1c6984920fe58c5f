package app.scale.bean;

/**
 * One weighing as downloaded from the server (weight-infos), before it is stored as a WeightingItem:
 * the server's record id (wId), the account uid, the time in ms and the body composition values.
 */
public class WeightRecord {
    public String wId;
    public String uid;
    public long date;
    public float weight;
    public double bmi;
    public double resistivity;
    public double pbf;
    public double muscle;
    public double basal_metabolism;
    public double ffm;
    public double water;
    public double bone;
    public double protein;
}
