package com.brirenia.common.net.response;

/**
 * A weight record in the reply of health/get-weight-infos.
 */
public class WeightInfoResult {
    public String wid;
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
