package com.calrovia.ble.connection.session;

// SKELETON-TODO
public class WeightScaleWorker {
}
