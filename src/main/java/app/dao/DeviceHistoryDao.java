/*
 * Declares the reads and writes on stored training records. Counts and pages are filtered by lists
 * of device type strings and integer types. Single records are looked up by uuid or by date plus
 * device MAC. Other methods update a record's GPS interval, delete by one uuid or many, and list
 * uploaded uuids between a start and end day.
 */
package app.dao;

import com.hb.devices.po.training.HbHealthTraining;
import java.util.List;

/**
 * The training summaries (table HbHealthTraining); HbHealthTrainingDao implements it.
 */
public interface DeviceHistoryDao {
    void deleteByUuids(List<String> uuids);

    int countExcludingTypes(List<String> dTypes);

    int countByTypes(List<Integer> types);

    int countNegativeTypes(List<String> dTypes);

    /**
     * The type, date and count values all narrow the result, together with the dTypes list.
     */
    List<HbHealthTraining> getTrainingsBefore(List<String> dTypes, int type, long date, int count);

    List<HbHealthTraining> getTrainingsByTypes(List<String> dTypes, List<Integer> types, int offset, int limit);

    void insert(HbHealthTraining... trainings);

    void updateGpsInterval(String uuid, int interval);

    void deleteByUuid(String uuid);

    HbHealthTraining getByUuid(String uuid);

    HbHealthTraining getByDateAndMac(String date, String deviceMac);

    List<String> getUploadedUuids(String start_day, String end_day);
}
