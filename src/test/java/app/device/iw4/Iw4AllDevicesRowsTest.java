package app.device.iw4;

import android.text.Layout;
import android.widget.TextView;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.AllDeviceActivity;

import org.junit.Test;

import java.time.Duration;

import app.settings.adapter.DeviceListAdapter2;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The all-devices page, opened from the device tab with the IW4 bound: the title row and the band's
 * row span the list, their words are shown whole and the band's delete button reads Delete.
 */
public class Iw4AllDevicesRowsTest extends Iw4BandSession {

    @Test
    public void theBandsRowIsReadableAtTheListsWidth() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.tv_all_devices).performClick();
        AllDeviceActivity page = (AllDeviceActivity) AppStart.follow(null);
        for (int row = 0; row < 2; row++) {
            assertEquals(page.recyclerView.getWidth(), page.recyclerView.getLayoutManager().findViewByPosition(row).getWidth());
        }
        DeviceListAdapter2.TitleHolder title = (DeviceListAdapter2.TitleHolder) page.recyclerView.findViewHolderForAdapterPosition(0);
        DeviceListAdapter2.DeviceItemHolder band = (DeviceListAdapter2.DeviceItemHolder) page.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals(page.getString(R.string.delete), band.deleteView.getText().toString());
        for (TextView text : new TextView[]{title.titleView, band.itemView.titleView, band.deleteView}) {
            assertTrue(text.getText() + " in " + text.getWidth() + "px", text.isShown() && text.getWidth() - text.getTotalPaddingLeft()
                    - text.getTotalPaddingRight() >= Layout.getDesiredWidth(text.getText(), text.getPaint()));
        }
    }
}
