/*
 * Plain holder for one swim's stroke, speed, posture, pool and trip figures.
 */
package com.hb.devices.bo;

public class SwimExpandBean {
    public int strokesNumber;
    public int avgSpeed;
    public int swimPosture;             //泳姿
    public int sWolf;
    public int poolDistance;
    public int trips;
}
