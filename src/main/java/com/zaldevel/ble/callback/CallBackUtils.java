package com.zaldevel.ble.callback;

public class CallBackUtils {
}
