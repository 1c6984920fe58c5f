package app.settings.adapter;

import com.hb.devices.bo.clockdial.ClockFaceItem;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Adds no members and only fixes the item type to ClockFaceItem.
 */
public class ClockFaceDiffAdapter extends DiffUtil.ItemCallback<ClockFaceItem> {
}
