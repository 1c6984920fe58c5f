package firmware;

import com.hb.devices.cache.DeviceCache;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.DeviceInfoEntry;

import org.junit.Test;

import app.dao.DeviceInfoDao;

/** A band kept under a name of its own is offered the firmware the server holds for its type. */
public class NamedBandOfferTest extends FirmwareSession {

    @Test
    public void aBandKeptUnderANameOfItsOwnIsOfferedTheFirmwareOfItsType() throws Exception {
        Thread rename = new Thread(() -> {
            DeviceInfoDao devices = DeviceDbHelp.getInstance(main).getDeviceInfoDao();
            DeviceInfoEntry band = devices.findByUidAndMac(DeviceCache.getUserId(), DeviceCache.getBindMac());
            band.d_name = "Walker's band";
            devices.updateEntries(band);
        });
        rename.start();
        rename.join();
        takeTheOffer();
    }
}
