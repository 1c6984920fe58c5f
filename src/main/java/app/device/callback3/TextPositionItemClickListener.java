/*
 * Sets where text sits on a custom dial. A click on an unselected option makes it the only
 * selected one and marks a user change. It then stores the option's list position as the dial's
 * text position and refreshes the preview and the option list.
 */
package app.device.callback3;

import android.view.View;
import android.widget.AdapterView;

import com.hb.devices.bo.set.CustomChooseBean;
import com.brirenia.elsadex.settings.devices.DeviceCustomDialActivity;

import java.util.List;

public class TextPositionItemClickListener implements AdapterView.OnItemClickListener {

    public final DeviceCustomDialActivity activity;
    public final List items;

    public TextPositionItemClickListener(DeviceCustomDialActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reselecting the current option is ignored, so userChanged is not set.
        if (!((CustomChooseBean)items.get(position)).selected) {
            activity.userChanged = true;
            ((CustomChooseBean)items.get(position)).selected = !((CustomChooseBean) items.get(position)).selected;
            for (int i = 0; i < items.size(); i++) {
                if (i != position) {
                    ((CustomChooseBean)items.get(i)).selected = false;
                }
            }

            if (activity.clockDial != null) {
                // The list position itself is stored; for example, the third option gives
                // textPosition 2. Reordering the options therefore changes the stored values.
                activity.clockDial.textPosition = position;
            }

            if (activity.clockFaceController != null) {
                activity.clockFaceController.setClockDial(activity.clockDial);
            }

            activity.chooseAdapter.notifyDataSetChanged();
        }
    }
}
