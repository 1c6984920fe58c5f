package com.vallelia.ble.business.sync;

import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthActivityV3;
import com.vallelia.ble.data.manage.database.HealthBloodPressed;
import com.vallelia.ble.data.manage.database.HealthBloodPressedItem;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecond;
import com.vallelia.ble.data.manage.database.HealthPressure;
import com.vallelia.ble.data.manage.database.HealthPressureItem;
import com.vallelia.ble.data.manage.database.HealthSilentHR;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSleepV3;
import com.vallelia.ble.data.manage.database.HealthSpO2;
import com.vallelia.ble.data.manage.database.HealthSpO2Item;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.data.manage.database.HealthSportV3;
import com.vallelia.ble.data.manage.database.HealthSwimming;
import com.vallelia.ble.gps.database.HealthGps;
import com.vallelia.ble.gps.database.HealthGpsItem;
import java.util.List;

/** Callbacks the band SDK (BLEManager) reports to. */
public interface ISyncDataListener {
    void onGetActivityData(HealthActivity activity);

    void onGetBloodPressureData(HealthBloodPressed healthBloodPressed, List<HealthBloodPressedItem> healthBloodPressedItems, boolean hasBloodPressed);

    void onGetGpsData(HealthGps healthGps, List<HealthGpsItem> healthGpsItems, boolean hasMoreGps);

    void onGetHealthActivityV3Data(HealthActivityV3 healthActivityV3);

    void onGetHealthHeartRateSecondData(HealthHeartRateSecond healthHeartRateSecond, boolean isSyncHistoryData);

    void onGetHealthPressureData(HealthPressure healthPressure, List<HealthPressureItem> healthPressureItems, boolean hasPressure);

    void onGetHealthSilentHR(HealthSilentHR healthSilentHR);

    void onGetHealthSleepV3Data(HealthSleepV3 healthSleep);

    void onGetHealthSpO2Data(HealthSpO2 healthSpO2, List<HealthSpO2Item> healthSpO2Items, boolean hasSpo2);

    void onGetHealthSportV3Data(HealthSportV3 healthSportV3);

    void onGetHealthSwimmingData(HealthSwimming healthSwimming);

    void onGetHeartRateData(HealthHeartRate rate, List<HealthHeartRateItem> items, boolean isSyncHistoryData);

    void onGetSleepData(HealthSleep sleep, List<HealthSleepItem> items);

    void onGetSportData(HealthSport sport, List<HealthSportItem> items, boolean isSyncHistoryData);
}
