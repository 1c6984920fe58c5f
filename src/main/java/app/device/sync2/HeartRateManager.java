/*
 * Gives singleton access to stored heart-rate samples. It reads one device's packed byte array and
 * widens each byte to an unsigned int.
 */
package app.device.sync2;

import com.hb.devices.po.training.HbHealthHeartRateItem;

import java.util.ArrayList;
import java.util.List;

import app.dao.HeartRateDao;

public class HeartRateManager extends DeviceDbBase {


    public static HeartRateManager instance;

    /**
     * Lazily creates the single instance; the method is synchronized so that concurrent first
     * calls create only one.
     */
    public static synchronized HeartRateManager getInstance() {
        if (instance == null) {
            instance = new HeartRateManager();
        }
        return instance;
    }

    /**
     * 下载的心率数据结构是 byte[]，存储为有符号，Java转为10进制需要与 FF进行运算
     */
    public static List<Integer> toIntList(byte[] rateItems) {
        List<Integer> list = new ArrayList<>();
        for (byte b : rateItems) {
            // Example: the byte -76 (0xB4) masked with 0xFF gives 180, so every value lands in
            // 0–255 instead of -128–127.
            list.add(b & 0xFF);
        }
        return list;
    }

    /**
     * 查询心率列表(本地)
     */
    public List<Integer> queryHeartRates(String deviceMac) {
        // Runs on the calling thread. The list is empty when there is no helper or no stored row.
        List<Integer> list = new ArrayList();
        if (getDbHelp() != null) {
            HeartRateDao heartRateDao = getDbHelp().getHeartRateDao();
            HbHealthHeartRateItem healthHeartRateItem =
                    heartRateDao.findHeartRateByTid(deviceMac);

            if (healthHeartRateItem != null) {
                list.addAll(toIntList(healthHeartRateItem.rateItems));
            }
        }
        return list;
    }


}
