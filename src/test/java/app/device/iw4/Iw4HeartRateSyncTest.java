package app.device.iw4;

import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.activity.HbBloodOxygen;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import app.bluetooth.prompt.CommonUtil;
import app.dao.BloodOxygenDaoContract;

import static org.junit.Assert.assertEquals;

/** The heart rates the band measured, alone or with blood oxygen, are synced into the database. */
public class Iw4HeartRateSyncTest extends Iw4BandSession {

    @Test
    public void theBandsHeartRatesAreStoredAtTheirTimes() throws Exception {
        LocalDate day = LocalDate.now().minusDays(1);
        byte y = (byte) (day.getYear() - 2000), m = (byte) day.getMonthValue(), d = (byte) day.getDayOfMonth();
        band.heartRates.add(new byte[]{y, m, d, 8, 30, 72});
        band.heartRates.add(new byte[]{y, m, d, 8, 35, 0}); // not worn: no reading
        band.heartRates.add(new byte[]{y, m, d, 17, 5, 118});
        byte[] slots = new byte[3 + 97]; // measured with blood oxygen, a rate every 5 minutes from midnight
        slots[0] = y;
        slots[1] = m;
        slots[2] = d;
        slots[3 + 96] = 66; // at 8:00
        band.oxygenDays.add(slots);
        syncFromOverview();
        run(Duration.ofSeconds(80));
        String start = CommonUtil.dateToMillisDay(day.toString());
        BloodOxygenDaoContract dao = DeviceDbHelp.getInstance(CommonUtil.appContext).getBloodOxygenDao();
        List<HbBloodOxygen> rates = stored(() -> dao.listInRange(start, String.valueOf(Long.parseLong(start) + 86399999L), band.address));
        assertEquals(3, rates.size());
        assertEquals(66, rates.get(0).heartRate);
        assertEquals(Long.parseLong(start) + 8 * 3600000L, Long.parseLong(rates.get(0).date));
        assertEquals(72, rates.get(1).heartRate);
        assertEquals(Long.parseLong(start) + (8 * 60 + 30) * 60000L, Long.parseLong(rates.get(1).date));
        assertEquals(118, rates.get(2).heartRate);
    }
}
