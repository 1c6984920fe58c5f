package app.platform.ui.widget.picker.listener;

import java.util.Date;

import android.view.View;

import app.control.picker.listener.OnTimeSelectListener;

/**
 * The date picker's confirm button was pressed with this date.
 */
public interface OnDateSelectListener extends OnTimeSelectListener {
    void onDateSelect(Date date, View v);

    @Override
    default void onTimeSelect(Date date, View v) {
        onDateSelect(date, v);
    }
}
