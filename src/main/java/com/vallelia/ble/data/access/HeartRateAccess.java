package com.vallelia.ble.data.access;

import com.vallelia.ble.data.access.base.RecordAccess;
import com.vallelia.ble.data.manage.database.HealthHeartRate;

/**
 * 心率表操作类
 */
public interface HeartRateAccess extends RecordAccess<HealthHeartRate> {
}
