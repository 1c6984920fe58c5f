package app.dao;

import com.hb.devices.po.activity.HbBloodOxygen;
import java.util.List;

/**
 * The blood-oxygen readings (table HbBloodOxygen); BloodOxygenDao implements it.
 */
public interface BloodOxygenDaoContract {
    void insertAll(List<HbBloodOxygen> bloodOxygens);

    HbBloodOxygen findLatestInRange(String minDate, String maxDate, String mac);

    List<HbBloodOxygen> listInRange(String minDate, String maxDate, String mac);
}
