package app.picker.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brirenia.common.ui.R;
import com.brirenia.control.customview.pickerview.view.WheelView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;

import java.util.List;

import app.picker.builder.PickerBuilder;
import lib.platform.ui.widget.picker.adapter.ArrayWheelAdapter;

/**
 * Up to three wheels of items side by side, each turning on its own, with a title and cancel and
 * submit buttons; at the bottom of the page, or in a dialog when the settings say isDialog. Submit
 * hands the chosen positions to the select listener and closes; every turn goes to the change
 * listener.
 */
public class OptionsPickerView<T> {

    public final PickerBuilder builder;
    public final View contentView;
    public Dialog dialog;
    public BottomPopupView popupView;

    public final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(PickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        int layout = builder.layoutRes != 0 ? builder.layoutRes : R.layout.pickerview_options;
        contentView = LayoutInflater.from(context).inflate(layout, null);
        wheels[0] = contentView.findViewById(R.id.options1);
        wheels[1] = contentView.findViewById(R.id.options2);
        wheels[2] = contentView.findViewById(R.id.options3);
        if (builder.bgColor != 0) {
            contentView.setBackgroundColor(builder.bgColor);
        }
        // An options picker hides the wheels its builder switched off (type holds the first three).
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null && builder.buildType == PickerBuilder.TYPE_PICKER_OPTIONS && !builder.type[i]) {
                wheels[i].setVisibility(View.GONE);
            }
        }
        String[] labels = {builder.labelFirst, builder.labelSecond, builder.labelThird};
        boolean[] cyclic = {builder.cyclicFirst, builder.cyclicSecond, builder.cyclicThird};
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            wheel.setIsOptions(true);
            wheel.setLabel(labels[i]);
            wheel.isCenterLabel(builder.isCenterLabel);
            wheel.setCyclic(builder.cyclic || cyclic[i]);
            wheel.setItemsVisibleCount(builder.itemsVisibleCount);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            wheel.setTextSize(builder.textSizeContent);
            wheel.setDividerColor(builder.showDivider ? builder.dividerColor : 0);
            wheel.setGravity(builder.textGravity);
            wheel.setAlphaGradient(builder.isAlphaGradient);
            wheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    notifyChanged();
                }
            });
        }
        TextView titleView = contentView.findViewById(R.id.tvTitle);
        if (titleView != null) {
            titleView.setText(builder.titleText);
            if (builder.titleColor != 0) {
                titleView.setTextColor(builder.titleColor);
            }
            if (builder.titleSize != 0) {
                titleView.setTextSize(builder.titleSize);
            }
        }
        TextView submitView = contentView.findViewById(R.id.btnSubmit);
        if (submitView != null) {
            if (!TextUtils.isEmpty(builder.submitText)) {
                submitView.setText(builder.submitText);
            }
            if (builder.submitColor != 0) {
                submitView.setTextColor(builder.submitColor);
            }
            submitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OptionsPickerView.this.builder.optionsSelectListener != null) {
                        OptionsPickerView.this.builder.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), v);
                    }
                    dismiss();
                }
            });
        }
        TextView cancelView = contentView.findViewById(R.id.btnCancel);
        if (cancelView != null) {
            if (!TextUtils.isEmpty(builder.cancelText)) {
                cancelView.setText(builder.cancelText);
            }
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OptionsPickerView.this.builder.cancelListener != null) {
                        OptionsPickerView.this.builder.cancelListener.onClick(v);
                    }
                    dismiss();
                }
            });
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(contentView);
        }
        if (builder.isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(builder.cancelable);
            dialog.setCancelable(builder.cancelable);
        } else {
            popupView = new BottomPopupView(context);
            popupView.contentView = contentView;
            popupView.getPopupBuilder().dismissOnTouchOutside = builder.cancelable;
            popupView.getPopupBuilder().dismissOnBackPressed = builder.cancelable;
        }
    }

    public int current(int column) {
        WheelView wheel = wheels[column];
        return wheel == null || wheel.getAdapter() == null ? 0 : wheel.getCurrentItem();
    }

    public void notifyChanged() {
        if (builder.optionsChangeListener != null) {
            builder.optionsChangeListener.onOptionsChanged(current(0), current(1), current(2));
        }
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    /**
     * The items of the three wheels; a null list leaves its wheel out.
     */
    public void setPicker(List<T> options1, List<?> options2, List<?> options3) {
        List<?>[] lists = {options1, options2, options3};
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            wheels[i].setVisibility(lists[i] == null ? View.GONE : View.VISIBLE);
            if (lists[i] != null) {
                wheels[i].setAdapter(new ArrayWheelAdapter<>(lists[i]));
            }
        }
        setSelectOptions(builder.option1, builder.option2, builder.option3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] options = {option1, option2, option3};
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setCurrentItem(options[i]);
            }
        }
        if (builder.isRestoreItem) {
            notifyChanged();
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            if (wheel != null) {
                wheel.setCyclic(cyclic);
            }
        }
    }

    /**
     * True draws the label after the chosen item only.
     */
    public void setCenterLabelVisible(boolean centerLabel) {
        for (WheelView wheel : wheels) {
            if (wheel != null) {
                wheel.isCenterLabel(centerLabel);
            }
        }
    }

    public View getContentView() {
        return contentView;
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

    public boolean isShow() {
        return dialog != null ? dialog.isShowing() : popupView.isShow();
    }
}
