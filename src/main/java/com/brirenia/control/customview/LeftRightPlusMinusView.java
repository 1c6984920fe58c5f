/*
 * A date stepper: a minus button, a text and a plus button, inflated from a layout, that move
 * inputDate back or forward by a day, week, month or year according to the date_style attribute.
 * setInputDate sets the date and text without notifying anyone. Each click that moves the date
 * rewrites the text and calls dateCallback with -1 or 1. Moves stop at minDate, when one is set,
 * and at maxDate.
 */
package com.brirenia.control.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirenia.common.ui.R;

import app.bluetooth.prompt.CommonUtil;

import java.util.Date;

public class LeftRightPlusMinusView extends RelativeLayout {

    public DateCallback dateCallback;
    public Date inputDate;
    public ImageView minusButton;
    public ImageView plusButton;
    /**
     * The lower limit for going back; null means no limit.
     */
    public Date minDate;
    /**
     * The upper limit for going forward: the start of the day the view was created, until
     * resetMaxDate recomputes it from the current time.
     */
    public Date maxDate = CommonUtil.startOfDay(new Date());
    /**
     * 0 is day, 1 week, 2 month and 3 year. Any other value shows no text, and clicks then notify
     * without moving the date.
     */
    public final int dateStyle;
    public TextView dateText;

    public void resetMaxDate() {
        maxDate = CommonUtil.startOfDay(new Date());
    }

    public LeftRightPlusMinusView(Context context) {
        this(context, null);
    }

    public void setDateCallback(DateCallback dateCallback) {
        this.dateCallback = dateCallback;
    }

    /**
     * Does not call dateCallback. Clicks do nothing until this has set a date.
     */
    public void setInputDate(Date inputDate) {
        this.inputDate = inputDate;
        switch (dateStyle) {
            case 0:
                dateText.setText(CommonUtil.formatDateShort(inputDate));
                break;
            case 1:
                // The week view shows the range from startOfWeek to endOfWeek, while inputDate
                // itself stays the given day.
                dateText.setText(CommonUtil.formatDateShort(CommonUtil.startOfWeek(inputDate)) + " - " + CommonUtil.formatDateShort(CommonUtil.endOfWeek(inputDate)));
                break;
            case 2:
                dateText.setText(CommonUtil.formatDateWithYear(inputDate, false));
                break;
            case 3:
                dateText.setText(CommonUtil.formatYearLocalized(inputDate));
            default:
                break;
        }
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public LeftRightPlusMinusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftRightPlusMinusView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor ends here. With no attrs, obtainStyledAttributes returns the defaults, so
     * dateStyle is 0.
     */
    public LeftRightPlusMinusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout's views to this RelativeLayout, so
        // findViewById finds them.
        View rootView = inflater.inflate(R.layout.left_right_plus_minus_layout, this);
        minusButton = (ImageView) rootView.findViewById(R.id.iv_left_right_minus_left);
        dateText = (TextView) rootView.findViewById(R.id.tv_left_right_minus_middle);
        plusButton = (ImageView) rootView.findViewById(R.id.iv_left_right_minus_right);

        // The click listeners read dateStyle only when clicked, after the constructor has assigned
        // it below.
        minusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == inputDate) {
                    return;
                }
                switch (dateStyle) {
                    case 0:
                        // Going back is allowed while the date is after minDate, so it can land on
                        // minDate itself. With minDate at a day's start and inputDate at the next
                        // day's start, one click reaches minDate and the next is refused.
                        if (minDate == null || inputDate.getTime() > minDate.getTime()) {
                            inputDate = CommonUtil.addDays(inputDate, -1);
                            dateText.setText(CommonUtil.formatDateShort(inputDate));
                        } else {
                            return;
                        }
                        break;
                    case 1:
                        // The check uses the week's first day, so the last step back is into the
                        // week that contains minDate.
                        if (minDate == null || CommonUtil.startOfWeek(inputDate).getTime() > minDate.getTime()) {
                            inputDate = CommonUtil.addDays(inputDate, -7);
                            dateText.setText(CommonUtil.formatDateShort(CommonUtil.startOfWeek(inputDate)) + " - " + CommonUtil.formatDateShort(CommonUtil.endOfWeek(inputDate)));
                        } else {
                            return;
                        }
                        break;
                    case 2:
                        // The check uses the month's first day, so the last step back is into
                        // minDate's month.
                        if (minDate == null || CommonUtil.startOfMonth(inputDate).getTime() > minDate.getTime()) {
                            inputDate = CommonUtil.addMonths(inputDate, -1);
                            dateText.setText(CommonUtil.formatDateWithYear(inputDate, false));
                        } else {
                            return;
                        }
                        break;
                    case 3:
                        // Compares calendar years only, so the date can move into minDate's year
                        // but not before it.
                        if (minDate == null || CommonUtil.yearOf(inputDate) > CommonUtil.yearOf(minDate)) {
                            inputDate = new org.joda.time.DateTime(inputDate).minusYears(1).toDate();
                            dateText.setText(CommonUtil.formatYearLocalized(inputDate));
                        } else {
                            return;
                        }
                    default:
                        break;
                }
                // Reached only after a move, because refused moves return above without notifying.
                if (dateCallback != null) {
                    dateCallback.onDateChanged(inputDate, -1);
                }
            }
        });
        plusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == inputDate) {
                    return;
                }
                switch (dateStyle) {
                    case 0:
                        // Allowed while the date is before maxDate, so a date at yesterday's start
                        // can step to maxDate but no further.
                        if (inputDate.getTime() < maxDate.getTime()) {
                            inputDate = CommonUtil.addDays(inputDate, 1);
                            dateText.setText(CommonUtil.formatDateShort(inputDate));
                        } else {
                            return;
                        }
                        break;
                    case 1:
                        // The check uses the week's last day, so the step into the week holding
                        // maxDate is allowed and any step after it is refused.
                        if (CommonUtil.endOfWeek(inputDate).getTime() < maxDate.getTime()) {
                            inputDate = CommonUtil.addDays(inputDate, 7);
                            dateText.setText(CommonUtil.formatDateShort(CommonUtil.startOfWeek(inputDate)) + " - " + CommonUtil.formatDateShort(CommonUtil.endOfWeek(inputDate)));
                        } else {
                            return;
                        }
                        break;
                    case 2:
                        // The check uses the month's last day, so the date can step into maxDate's
                        // month but not past it.
                        if (CommonUtil.endOfMonth(inputDate).getTime() < maxDate.getTime()) {
                            inputDate = CommonUtil.addMonths(inputDate, 1);
                            dateText.setText(CommonUtil.formatDateWithYear(inputDate, false));
                        } else {
                            return;
                        }
                        break;
                    case 3:
                        // Compares calendar years only, so the date can move into maxDate's year
                        // but not beyond it.
                        if (CommonUtil.yearOf(inputDate) < CommonUtil.yearOf(maxDate)) {
                            inputDate = new org.joda.time.DateTime(inputDate).plusYears(1).toDate();
                            dateText.setText(CommonUtil.formatYearLocalized(inputDate));
                        } else {
                            return;
                        }
                        break;
                    default:
                        break;
                }

                if (dateCallback != null) {
                    dateCallback.onDateChanged(inputDate, 1);
                }
            }


        });
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeftRightPlusMinusLayout);
        // This is read after the listeners are set up, which works because a final field only has
        // to be assigned before the constructor ends.
        dateStyle = typedArray.getInt(R.styleable.LeftRightPlusMinusLayout_date_style, 0);
        typedArray.recycle();

    }


    /**
     * style carries the direction: -1 after a step back, 1 after a step forward.
     */
    public interface DateCallback {
        void onDateChanged(Date date, int style);
    }

}
