/*
 * Handles a tap on one face in a DeviceClockFaceAdapter. It marks the tapped face selected and
 * every other face in the adapter's faceList unselected, records it as the adapter's selectedFace,
 * then tells the adapter's listener if one is set.
 */
package app.settings.adapter;

import android.view.View;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.cache.DeviceSetCache;

public class ClockFaceClickListener implements View.OnClickListener {

    public final DeviceClockFaceAdapter owner;
    public final ClockFaceItem face;

    public ClockFaceClickListener(DeviceClockFaceAdapter owner, ClockFaceItem face) {
        this.owner = owner;
        this.face = face;
    }

    @Override
    public void onClick(View view) {
        final ClockDialBean clockDial = DeviceSetCache.getClockDial();
        for (ClockFaceItem item : owner.faceList) {
            if (face.index == item.index) {
                item.isSelect = true;
            } else {
                item.isSelect = false;
                // An unselected face whose index matches the cached device dial style gets the
                // device's stored date, connection and step states back; any other gets all three
                // on. The tapped face's own states are left as they are.
                if (item.index == clockDial.dialStyle) {
                    item.isDateTimeOpen = clockDial.isDateOpen;
                    item.isConnectOpen = clockDial.isBleStatusOpen;
                    item.isStepOpen = clockDial.isStepOpen;
                } else {
                    item.isDateTimeOpen = true;
                    item.isConnectOpen = true;
                    item.isStepOpen = true;
                }
            }
        }
        owner.selectedFace = face;
        if (owner.listener != null) {
            owner.listener.onFaceSelected(face);
        }
    }
}
