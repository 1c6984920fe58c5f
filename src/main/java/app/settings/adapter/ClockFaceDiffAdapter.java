package app.settings.adapter;

import com.hb.devices.bo.clockdial.ClockFaceItem;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The installed-dial comparison under this name.
 */
public class ClockFaceDiffAdapter extends com.brirenia.elsadex.settings.adapter.DiffInstallDialCallback {
}
