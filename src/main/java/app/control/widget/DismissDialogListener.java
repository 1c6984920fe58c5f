/*
 * Click handler that dismisses the shared list popup in DeviceDialogUtils and then clears the
 * reference; the popup must still be set, as it is dereferenced unchecked.
 */
package app.control.widget;

import android.view.View;

import com.brirenia.control.customview.DeviceDialogUtils;

/**
 * 关闭当前的列表弹窗。
 */
public final class DismissDialogListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DeviceDialogUtils.currentListPopup.dismiss();
        DeviceDialogUtils.currentListPopup = null;
    }
}
