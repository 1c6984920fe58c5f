package app.dao;

import com.hb.devices.po.dial.HbCloudDialUser;
import java.util.List;

/**
 * The user's installed cloud dials (table HbCloudDialUser); DialUserDao implements it.
 */
public interface UserDao {
    void insert(HbCloudDialUser... users);

    void update(HbCloudDialUser... users);

    HbCloudDialUser findUser(String deviceType, String skinId, String fwId);

    List<HbCloudDialUser> findUsersByDevice(String deviceType, String fwId);
}
