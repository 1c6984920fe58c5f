package app.platform.ui.widget.picker.listener;

import java.util.Date;

import app.control.picker.listener.OnTimeSelectChangeListener;

/**
 * The date picker's wheels moved to this date.
 */
public interface OnDateChangeListener extends OnTimeSelectChangeListener {
    void onDateChanged(Date date);

    @Override
    default void onTimeSelectChanged(Date date) {
        onDateChanged(date);
    }
}
