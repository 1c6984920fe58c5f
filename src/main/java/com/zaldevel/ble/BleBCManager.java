package com.zaldevel.ble;

public class BleBCManager {
}
