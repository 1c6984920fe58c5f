package com.zaldevel.ble.utils;

public class CrcUtils {
}
