/*
 * Describes a scan or discovery request as a map from service UUID strings to lists of
 * characteristic UUID strings, plus a scan type. addServices and setService write into the map,
 * and services and characteristics read it back as new collections.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.publish;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ICBlePScanModel extends ICBlePBaseModel {

    public enum ICBlePScanType {
        ICBlePScanTypeScanDevice,                // 扫描设备
        ICBlePScanTypeDiscoverService,           // 查找service
        ICBlePScanTypeDiscoverCharacteristic     // 查找characteristic
    }

    public ICBlePScanType type;
    public HashMap<String, List<String>> _uuids = new HashMap<>();

    public Map<String, List<String>> characteristics() {
        // HashMap.clone is shallow, so the returned map is new but its lists are the same objects
        // held in _uuids.
        return (Map<String, List<String>>) _uuids.clone();
    }

    /**
     * Order follows HashMap iteration, not the order in which services were added.
     */
    public List<String> services() {
        Set<String> ss = _uuids.keySet();
        ArrayList<String> array = new ArrayList<>();
        for (String temp : ss) {
            array.add(temp);
        }
        return array;
    }


    /**
     * A null or empty list does nothing. Each key is put with a fresh empty list, replacing any
     * characteristics already stored for that service.
     */
    public void addServices(List<String> arrays) {
        if (arrays == null || arrays.size() == 0) {
            return;
        }

        // _uuids is public and can be set to null from outside, so it is recreated before use.
        if (_uuids == null) {
            _uuids = new HashMap<>();
        }

        for (String key : arrays) {
            _uuids.put(key, new ArrayList<String>());
        }

    }

    /**
     * A null or empty service string is ignored. A null list is stored as an empty list, so values
     * put by this method are never null.
     */
    public void setService(String s, List<String> characteristics) {
        if (s == null || s.length() == 0) {
            return;
        }

        if (_uuids == null) {
            _uuids = new HashMap<>();
        }

        if (characteristics == null) {
            characteristics = new ArrayList<>();
        }
        _uuids.put(s, characteristics);

    }

}
