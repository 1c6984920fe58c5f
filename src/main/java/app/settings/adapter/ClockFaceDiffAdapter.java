package app.settings.adapter;

import com.hb.devices.bo.clockdial.ClockFaceItem;

import e.t.a.l_2;

/**
 * Adds no members and only fixes the item type to ClockFaceItem.
 */
public class ClockFaceDiffAdapter extends l_2<ClockFaceItem> {
}
