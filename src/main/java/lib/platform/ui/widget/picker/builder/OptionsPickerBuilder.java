package lib.platform.ui.widget.picker.builder;

import android.content.Context;
import android.view.View;

import app.picker.builder.PickerBuilder;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.view.OptionsPickerView;

/**
 * Fills the settings of an options picker in a chain; build() makes the picker.
 */
public class OptionsPickerBuilder {

    public final PickerBuilder options = new PickerBuilder(PickerBuilder.TYPE_PICKER_OPTIONS);

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options.context = context;
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        options.titleText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        options.titleSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        options.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        options.submitText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        options.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        options.labelFirst = label1;
        options.labelSecond = label2;
        options.labelThird = label3;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        options.isCenterLabel = centerLabel;
        return this;
    }

    public OptionsPickerBuilder setLayoutRes(int layoutRes, PickerBuilder.CustomListener listener) {
        options.layoutRes = layoutRes;
        options.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        options.itemsVisibleCount = count;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        options.isRestoreItem = restoreItem;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        options.option1 = option1;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        options.option1 = option1;
        options.option2 = option2;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsChangeListener listener) {
        options.optionsChangeListener = listener;
        return this;
    }

    public OptionsPickerBuilder setTextGravity(int gravity) {
        options.textGravity = gravity;
        return this;
    }

    public OptionsPickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        options.cancelListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        OptionsPickerView<T> view = new OptionsPickerView<>(options);
        lastBuilt = view;
        return view;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        options.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder isAlphaGradient(boolean alphaGradient) {
        options.isAlphaGradient = alphaGradient;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        options.textSizeContent = size;
        return this;
    }

    /** Which of the three wheels show. */
    public OptionsPickerBuilder setColumnsVisible(boolean[] visible) {
        for (int i = 0; i < 3 && i < visible.length; i++) {
            options.type[i] = visible[i];
        }
        return this;
    }

    public OptionsPickerBuilder setBackgroundColor(int color) {
        options.bgColor = color;
        return this;
    }

    /** Tells the change listener the wheels' current selection of the last built picker. */
    public void refresh() {
        if (lastBuilt != null) {
            lastBuilt.notifyChanged();
        }
    }

    private OptionsPickerView<?> lastBuilt;

    public OptionsPickerBuilder setSelection(int option1, int option2) {
        return setSelectOptions(option1, option2);
    }

    public OptionsPickerBuilder setOutsideCancelable(boolean cancelable) {
        return setOutSideCancelable(cancelable);
    }

    public OptionsPickerBuilder setLabelCentered(boolean centered) {
        return isCenterLabel(centered);
    }

    public OptionsPickerBuilder setOnCancelClickListener(View.OnClickListener listener) {
        return addOnCancelClickListener(listener);
    }

    /** Without a title the picker shows an empty title line. */
    public OptionsPickerBuilder setTitleShown(boolean shown) {
        if (!shown) {
            options.titleText = "";
        }
        return this;
    }
}
