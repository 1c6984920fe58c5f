package com.zaldevel.ble.bean;

public class SleepBean {
}
