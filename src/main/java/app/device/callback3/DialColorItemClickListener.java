package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

import app.databinding2.model.PhotoColorWrapper;

public class DialColorItemClickListener implements j.f.a.b.a.i.d_2 {
    public final InstalledDialDetailActivity dialDetailActivity;

    public DialColorItemClickListener(InstalledDialDetailActivity activity) { this.dialDetailActivity = activity; }

    /**
     * Single selection: the tapped entry is selected and every other entry is cleared, even if the
     * tap repeats a selection.
     */
    @Override
    public void a(j.f.a.b.a.d_2<?, ?> adapter, View view, int position) {
        for (int index = 0; index < this.dialDetailActivity.timeColorAdapter.data.size(); index++) {
            PhotoColorWrapper wrapper = this.dialDetailActivity.timeColorAdapter.data.get(index);
            if (position == index) {
                wrapper.selected = true;
                // The dial takes its text color index and background from the tapped item. Without
                // a dial, only the highlight changes.
                if (this.dialDetailActivity.clockDial != null) {
                    this.dialDetailActivity.clockDial.textColorPosition = wrapper.item.index;
                    this.dialDetailActivity.clockDial.colorRes = wrapper.item.colorBg;
                }
            } else {
                wrapper.selected = false;
            }
        }
        if (this.dialDetailActivity.presenter != null) {
            this.dialDetailActivity.presenter.updateClockFaces(this.dialDetailActivity.clockDial);
        }
        // The whole list is redrawn because the selection flags change in place.
        adapter.notifyDataSetChanged();
    }
}
