/*
 * Handles taps on the delete button of the downloaded-dial screen, with throttling. It collects
 * every selected row and, if there are any, shows a confirm dialog. Confirming starts deletion
 * through DeleteConfirmListener with that list, and cancelling does nothing.
 */
package app.dial.market;

import android.content.Context;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ThrottledClickListener;
import app.popup.listener.BindCancelCallback;
import app.popup.ConfirmDialogBuilder;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.brirenia.elsadex.settings.R;

import java.util.ArrayList;
import java.util.List;

public class DownloadedDeleteAction extends ThrottledClickListener {

    public final DownloadedDialFragment fragment;
    public final Context context;

    public DownloadedDeleteAction(DownloadedDialFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onThrottledClick() {
        // A new list holding the selected items, so later changes to the adapter list do not
        // change which items the confirm handler receives.
        List<ClockFaceItem> selected = new ArrayList<>();
        List<ClockFaceItem> items = fragment.adapter.getData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelect) {
                selected.add(items.get(i));
            }
        }
        // With nothing selected, no dialog appears.
        if(CommonUtil.isNotEmptyList(selected)){
            // One selected item uses the singular question, and two or more use the plural one.
            String message = context.getString(selected.size() == 1 ? R.string.ask_del_dial : R.string.ask_del_more_dial);
            new ConfirmDialogBuilder(context).setupChoice(null, message, context.getString(R.string.cancel), context.getString(R.string.submit), new DeleteConfirmListener(this,selected), new BindCancelCallback(){

                @Override
                public void onCancel() {

                }
            }).show();
        }
    }
}
