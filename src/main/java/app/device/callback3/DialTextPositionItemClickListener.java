/*
 * Single-choice handler for the dial text position list: a tap selects one CustomChooseBean,
 * stores its position on the dial and refreshes the presenter and the list.
 */
package app.device.callback3;

import android.view.View;
import android.widget.AdapterView;

import com.hb.devices.bo.set.CustomChooseBean;
import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

import java.util.List;

public class DialTextPositionItemClickListener implements AdapterView.OnItemClickListener {
    public final InstalledDialDetailActivity dialDetailActivity;
    /**
     * Raw list whose elements are cast to CustomChooseBean; the click position indexes it
     * directly.
     */
    public final List textItems;

    public DialTextPositionItemClickListener(InstalledDialDetailActivity activity, List list) {
        this.dialDetailActivity = activity;
        this.textItems = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the row that is already selected does nothing, so repeated taps cause no update.
        if (!((CustomChooseBean) this.textItems.get(position)).selected) {
            ((CustomChooseBean) this.textItems.get(position)).selected = !((CustomChooseBean) this.textItems.get(position)).selected;
            // Every other row is cleared; for example, tapping position 2 of four leaves false,
            // false, true, false.
            for (int index = 0; index < this.textItems.size(); index++) {
                if (index != position) {
                    ((CustomChooseBean) this.textItems.get(index)).selected = false;
                }
            }
            if (this.dialDetailActivity.clockDial != null) {
                this.dialDetailActivity.clockDial.textPosition = position;
            }
            if (this.dialDetailActivity.presenter != null) {
                this.dialDetailActivity.presenter.updateClockFaces(this.dialDetailActivity.clockDial);
            }
            this.dialDetailActivity.chooseAdapter.notifyDataSetChanged();
        }
    }
}
