package app.picker.builder;

import android.content.Context;
import android.view.View;

import java.util.Calendar;

import app.control.picker.listener.OnTimeSelectChangeListener;
import app.control.picker.listener.OnTimeSelectListener;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.listener.OnOptionsSelectListener;

/**
 * The settings of a wheel picker: an options picker (up to three wheels of items) or a time picker
 * (year, month, day, hour, minute, second wheels as type says). OptionsPickerView and TimePickerView
 * are built from it.
 */
public class PickerBuilder {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public int buildType;

    public Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsChangeListener optionsChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;

    /**
     * A layout of its own for the picker; it holds the wheels options1 to options3 and the buttons
     * btnSubmit and btnCancel, and customListener is handed the inflated view.
     */
    public int layoutRes;
    public CustomListener customListener;

    public String titleText;
    public String submitText;
    public String cancelText;
    public int titleColor;
    public int submitColor;
    public int titleSize;
    public int textSizeContent = 18;

    public String labelFirst;
    public String labelSecond;
    public String labelThird;

    /**
     * The items chosen when the picker first shows.
     */
    public int option1;
    public int option2;
    public int option3;

    public boolean cyclic;
    public boolean cyclicFirst;
    public boolean cyclicSecond;
    public boolean cyclicThird;

    /**
     * The label is drawn after the chosen item only, not after every item.
     */
    public boolean isCenterLabel = true;

    /**
     * Shows the picker in a dialog in the middle of the page instead of at its bottom.
     */
    public boolean isDialog;

    /**
     * Tells the change listener about the first choice as well.
     */
    public boolean isRestoreItem;

    /**
     * A touch outside (or back) closes the picker.
     */
    public boolean cancelable = true;

    public int itemsVisibleCount = 5;
    public float lineSpacingMultiplier = 2.0f;
    public int dividerColor = 0xFF626262;
    public boolean showDivider = true;
    public int textGravity;
    public boolean isAlphaGradient;

    /**
     * The time picker's wheels: year, month, day, hour, minute, second.
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;

    public PickerBuilder(int buildType) {
        this.buildType = buildType;
    }

    public interface CustomListener {
        void customLayout(View v);
    }

    /** Background colour of the picker; 0 keeps the layout's own. */
    public int bgColor;

    /** Colour of the selected item's text; 0 keeps the wheel's own. */
    public int textColorCenter;
}
