package app.control.picker.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brirenia.common.ui.R;
import com.brirenia.control.customview.pickerview.view.WheelView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;

import java.util.Calendar;

import app.main.feature.data.picker.adapter.NumericWheelAdapter;
import app.picker.builder.PickerBuilder;

/**
 * Wheels for a date and time (year, month, day, hour, minute, second; the settings' type says which
 * show) within the settings' range; submit hands the chosen date to the time select listener.
 * Shows at the bottom of the page, or in a dialog when the settings say isDialog.
 */
public class TimePickerView {

    public static final int YEAR = 0;
    public static final int MONTH = 1;
    public static final int DAY = 2;
    public static final int HOUR = 3;
    public static final int MINUTE = 4;
    public static final int SECOND = 5;

    public final PickerBuilder builder;
    public final View contentView;
    public final WheelView[] wheels = new WheelView[6];
    public Dialog dialog;
    public BottomPopupView popupView;

    public TimePickerView(PickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        if (builder.startDate == null) {
            builder.startDate = Calendar.getInstance();
            builder.startDate.set(1900, Calendar.JANUARY, 1);
        }
        if (builder.endDate == null) {
            builder.endDate = Calendar.getInstance();
            builder.endDate.set(2100, Calendar.DECEMBER, 31);
        }
        contentView = LayoutInflater.from(context).inflate(R.layout.pickerview_time_en, null);
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = contentView.findViewById(ids[i]);
            wheels[i] = wheel;
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheel.setCyclic(builder.cyclic);
            wheel.setItemsVisibleCount(builder.itemsVisibleCount);
            wheel.setDividerColor(builder.dividerColor);
            wheel.isCenterLabel(builder.isCenterLabel);
            wheel.setAlphaGradient(builder.isAlphaGradient);
            wheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    refreshDays();
                    if (TimePickerView.this.builder.timeSelectChangeListener != null) {
                        TimePickerView.this.builder.timeSelectChangeListener.onTimeSelectChanged(getTime().getTime());
                    }
                }
            });
        }
        wheels[YEAR].setAdapter(new NumericWheelAdapter(builder.startDate.get(Calendar.YEAR), builder.endDate.get(Calendar.YEAR)));
        wheels[MONTH].setAdapter(new NumericWheelAdapter(1, 12));
        wheels[HOUR].setAdapter(new NumericWheelAdapter(0, 23));
        wheels[MINUTE].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[SECOND].setAdapter(new NumericWheelAdapter(0, 59));
        TextView titleView = contentView.findViewById(R.id.tvTitle);
        titleView.setText(builder.titleText);
        if (builder.titleSize != 0) {
            titleView.setTextSize(builder.titleSize);
        }
        contentView.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimePickerView.this.builder.timeSelectListener != null) {
                    TimePickerView.this.builder.timeSelectListener.onTimeSelect(getTime().getTime(), v);
                }
                dismiss();
            }
        });
        contentView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimePickerView.this.builder.cancelListener != null) {
                    TimePickerView.this.builder.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        if (!TextUtils.isEmpty(builder.submitText)) {
            ((TextView) contentView.findViewById(R.id.btnSubmit)).setText(builder.submitText);
        }
        if (builder.isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(builder.cancelable);
        } else {
            popupView = new BottomPopupView(context);
            popupView.contentView = contentView;
            popupView.getPopupBuilder().dismissOnTouchOutside = builder.cancelable;
        }
        updateDate();
    }

    public void setDate(Calendar date) {
        builder.date = date;
        updateDate();
    }

    /**
     * Turns the wheels to the settings' date (now when it has none).
     */
    public void updateDate() {
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        wheels[YEAR].setCurrentItem(date.get(Calendar.YEAR) - builder.startDate.get(Calendar.YEAR));
        wheels[MONTH].setCurrentItem(date.get(Calendar.MONTH));
        refreshDays();
        wheels[DAY].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[HOUR].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wheels[MINUTE].setCurrentItem(date.get(Calendar.MINUTE));
        wheels[SECOND].setCurrentItem(date.get(Calendar.SECOND));
    }

    /**
     * Gives the day wheel as many days as the chosen month has.
     */
    public void refreshDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(selected(YEAR), wheels[MONTH].getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = wheels[DAY].getCurrentItem();
        wheels[DAY].setAdapter(new NumericWheelAdapter(1, days));
        wheels[DAY].setCurrentItem(Math.min(day, days - 1));
    }

    public int selected(int column) {
        Object item = wheels[column].getAdapter().getItem(wheels[column].getCurrentItem());
        return item == null ? 0 : (Integer) item;
    }

    public Calendar getTime() {
        Calendar time = Calendar.getInstance();
        time.clear();
        time.set(selected(YEAR), selected(MONTH) - 1, selected(DAY), selected(HOUR), selected(MINUTE), selected(SECOND));
        return time;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else {
            popupView.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else {
            popupView.dismiss();
        }
    }
}
