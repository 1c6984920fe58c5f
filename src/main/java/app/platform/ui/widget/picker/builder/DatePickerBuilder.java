package app.platform.ui.widget.picker.builder;

import android.content.Context;
import android.view.View;

import java.util.Calendar;

import app.platform.ui.widget.picker.listener.OnDateChangeListener;
import app.platform.ui.widget.picker.listener.OnDateSelectListener;
import app.platform.ui.widget.picker.view.DatePickerView;
import lib.platform.ui.widget.picker.builder.TimePickerBuilder;

/**
 * A year-month-day picker, made with the time picker.
 */
public class DatePickerBuilder {
    private final TimePickerBuilder builder;

    public DatePickerBuilder(Context context, OnDateSelectListener listener) {
        builder = new TimePickerBuilder(context, listener);
    }

    /** Without labels the wheels show bare numbers. */
    public DatePickerBuilder setLabelShown(boolean shown) {
        if (!shown) {
            builder.setLabel("");
        }
        return this;
    }

    /** The wheels draw their labels in the text colour; 0 keeps it. */
    public DatePickerBuilder setLabelColor(int color) {
        if (color != 0) {
            builder.options.textColorCenter = color;
        }
        return this;
    }

    public DatePickerBuilder setOnDateChangeListener(OnDateChangeListener listener) {
        builder.setTimeSelectChangeListener(listener);
        return this;
    }

    /** Which of year, month, day, hour, minute and second show. */
    public DatePickerBuilder setVisibleFields(boolean[] fields) {
        builder.setType(fields);
        return this;
    }

    public DatePickerBuilder setOutsideCancelable(boolean cancelable) {
        builder.setOutSideCancelable(cancelable);
        return this;
    }

    public DatePickerBuilder setOnCancelClickListener(View.OnClickListener listener) {
        builder.addOnCancelClickListener(listener);
        return this;
    }

    public DatePickerBuilder setTextGravity(int gravity) {
        builder.options.textGravity = gravity;
        return this;
    }

    public DatePickerBuilder setLabelCentered(boolean centered) {
        builder.isCenterLabel(centered);
        return this;
    }

    public DatePickerBuilder setDateRange(Calendar start, Calendar end) {
        builder.setRangeDate(start, end);
        return this;
    }

    public DatePickerBuilder setTitleText(String text) {
        builder.setTitleText(text);
        return this;
    }

    public DatePickerBuilder setContentTextSize(int size) {
        builder.options.textSizeContent = size;
        return this;
    }

    public DatePickerView build() {
        return new DatePickerView(builder.build());
    }
}
