package app.platform.ui.widget.picker.view;

import java.util.Calendar;

import app.control.picker.view.TimePickerView;

/**
 * The date picker built by DatePickerBuilder.
 */
public class DatePickerView {
    private final TimePickerView view;

    public DatePickerView(TimePickerView view) {
        this.view = view;
    }

    public void setSelectedDate(Calendar date) {
        view.setDate(date);
    }

    public void show() {
        view.show();
    }
}
