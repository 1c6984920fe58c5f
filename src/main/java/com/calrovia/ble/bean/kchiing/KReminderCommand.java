package com.calrovia.ble.bean.kchiing;

// SKELETON-TODO
public class KReminderCommand {
}
