/*
 * Forwards a tap on a header's QR button to the adapter's item click listener, logging the start
 * first.
 */
package app.settings.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.elsadex.settings.R;

import app.log.Logger;

public class QrClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final QrDeviceAdapter adapter;

    public QrClickListener(QrDeviceAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Logger.logInfo("start qr",false);
        com.chad.library.adapter.base.listener.OnItemClickListener clickListener = this.adapter.getOnItemClickListener();
        // Without an item click listener the tap is only logged.
        if (clickListener != null) {
            // The btn_qr view of the bound header is passed, and the position is always 0, not the
            // header's real position.
            clickListener.onItemClick(this.adapter, this.holder.getView(R.id.btn_qr), 0);
        }
    }
}
