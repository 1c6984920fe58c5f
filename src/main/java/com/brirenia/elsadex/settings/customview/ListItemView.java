package com.brirenia.elsadex.settings.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brirenia.elsadex.settings.R;

/**
 * One row of a settings list: a name (with an optional icon, second line and left description), a
 * description on the right, and at the end a red point, a switch, a busy circle or the next arrow. A
 * row turns into a switch row when a switch state or listener is set, and into an input row when its
 * editor is first asked for.
 */
public class ListItemView extends LinearLayout {

    /**
     * Hears the new state after the user flipped the switch.
     */
    public interface SwitchListener {
        void onSwitchChanged(boolean isOn);
    }

    /**
     * Hears a flip with the switch view; with autoToggle false the listener sets the switch state
     * itself.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(View switchView, boolean isOn);
    }

    /**
     * Asked before a flip: true swallows the touch and the switch stays as it is.
     */
    public interface InterceptCallback {
        default boolean onIntercept() {
            return false;
        }
    }

    public View contentLayout;
    public ImageView statusView;
    public TextView statusTextView;
    public ImageView iconView;
    public TextView titleView;
    public TextView secondTitleView;
    public TextView descLeftView;
    public LinearLayout editorLayout;
    public TextView descView;
    public ImageView pointView;
    public ProgressBar roundView;
    public ImageView switchView;
    public ImageView nextView;
    public View lineView;

    /**
     * Null until the row is used as an input row.
     */
    public EditText editor;

    public boolean descLeft;
    public SwitchListener switchListener;
    public OnCheckedChangeListener checkedChangeListener;
    public boolean autoToggle = true;
    public InterceptCallback interceptCallback;

    public ListItemView(Context context) {
        this(context, null);
    }

    public ListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.item_userinfo, this, true);
        contentLayout = findViewById(R.id.item_view_ll);
        statusView = findViewById(R.id.item_userinfo_select_status_view);
        statusTextView = findViewById(R.id.item_userinfo_select_status_textView);
        iconView = findViewById(R.id.img_icon);
        titleView = findViewById(R.id.txt_title);
        secondTitleView = findViewById(R.id.text2);
        descLeftView = findViewById(R.id.txt_desc_left);
        editorLayout = findViewById(R.id.item_userinfo_editor);
        descView = findViewById(R.id.txt_desc);
        pointView = findViewById(R.id.item_userinfo_select_point_view);
        roundView = findViewById(R.id.progress_circular);
        switchView = findViewById(R.id.btn_switch);
        nextView = findViewById(R.id.img_next);
        lineView = findViewById(R.id.line);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ListItemView);
        titleView.setText(array.getString(R.styleable.ListItemView_itemName));
        array.recycle();
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSwitchClick();
            }
        });
    }

    public void onSwitchClick() {
        if (interceptCallback != null && interceptCallback.onIntercept()) {
            return;
        }
        boolean isOn = !switchView.isSelected();
        if (autoToggle) {
            switchView.setSelected(isOn);
        }
        if (switchListener != null) {
            switchListener.onSwitchChanged(isOn);
        }
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(switchView, isOn);
        }
    }

    public void setItemName(String name) {
        titleView.setText(name);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleTextSize(int sizeSp) {
        titleView.setTextSize(sizeSp);
    }

    /**
     * True dims the name.
     */
    public void setTitleAlpha(boolean dim) {
        titleView.setAlpha(dim ? 0.4f : 1f);
    }

    public void setFakeBoldText(boolean bold) {
        titleView.getPaint().setFakeBoldText(bold);
        titleView.invalidate();
    }

    public void setSecondTitleText(String text) {
        secondTitleView.setText(text);
        secondTitleView.setVisibility(VISIBLE);
    }

    public void setItemDesc(String desc) {
        if (descLeft) {
            descLeftView.setText(desc);
        } else {
            descView.setText(desc);
        }
    }

    public void setItemDescColor(int color) {
        descView.setTextColor(color);
        descLeftView.setTextColor(color);
    }

    /**
     * The gap after the right description, in pixels.
     */
    public void setItemDescRightMargin(int margin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) descView.getLayoutParams();
        params.setMarginEnd(margin);
        descView.setLayoutParams(params);
    }

    /**
     * True shows the description under the name instead of at the right.
     */
    public void setItemDescLeft(boolean left) {
        descLeft = left;
        CharSequence text = left ? descView.getText() : descLeftView.getText();
        descLeftView.setVisibility(left ? VISIBLE : GONE);
        descView.setVisibility(left ? GONE : VISIBLE);
        setItemDesc(text.toString());
    }

    public void setItemIcon(int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(VISIBLE);
    }

    public void setItemIcon(Drawable drawable) {
        iconView.setImageDrawable(drawable);
        iconView.setVisibility(VISIBLE);
    }

    public void setItemIconVisible(int visibility) {
        iconView.setVisibility(visibility);
    }

    public void setItemIconWidth(float width) {
        ViewGroup.LayoutParams params = iconView.getLayoutParams();
        params.width = (int) width;
        iconView.setLayoutParams(params);
    }

    public void setItemIconHeight(float height) {
        ViewGroup.LayoutParams params = iconView.getLayoutParams();
        params.height = (int) height;
        iconView.setLayoutParams(params);
    }

    /**
     * The gap between the icon and the name, in pixels.
     */
    public void setItemSpace(float space) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconView.getLayoutParams();
        params.setMarginEnd((int) space);
        iconView.setLayoutParams(params);
    }

    public void setItemHasNext(boolean hasNext) {
        nextView.setVisibility(hasNext ? VISIBLE : GONE);
    }

    public void setNextImgBg(int resId) {
        nextView.setImageResource(resId);
    }

    public void setItemShowLine(boolean show) {
        lineView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setItemShowPoint(boolean show) {
        pointView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setItemShowPointColor(int resId) {
        pointView.setImageResource(resId);
    }

    /**
     * True shows the busy circle in place of the next arrow.
     */
    public void setRoundView(boolean show) {
        roundView.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            nextView.setVisibility(GONE);
        }
    }

    public void setStatusViewShow(boolean show) {
        statusView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setStatusViewSelect(boolean selected) {
        statusView.setSelected(selected);
    }

    public void setStatusViewText(String text) {
        statusTextView.setText(text);
        statusTextView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setSwitchVisible(boolean visible) {
        setItemHasSwitch(visible);
    }

    public void setItemHasSwitch(boolean hasSwitch) {
        switchView.setVisibility(hasSwitch ? VISIBLE : GONE);
        if (hasSwitch) {
            nextView.setVisibility(GONE);
        }
    }

    /**
     * Sets the switch without telling the listeners.
     */
    public void setSwitchStatus(boolean isOn) {
        setItemHasSwitch(true);
        switchView.setSelected(isOn);
    }

    public boolean isSwitchOn() {
        return switchView.isSelected();
    }

    public void setSwitchEnable(boolean enable) {
        switchView.setEnabled(enable);
    }

    public void setSwitchListener(SwitchListener listener) {
        setItemHasSwitch(true);
        switchListener = listener;
    }

    public void setOnCheckedChangeListener(boolean autoToggle, OnCheckedChangeListener listener) {
        setItemHasSwitch(true);
        this.autoToggle = autoToggle;
        checkedChangeListener = listener;
    }

    public void setOnInterceptCallBack(InterceptCallback callback) {
        interceptCallback = callback;
    }

    /**
     * The main part of the row (name and description) takes the left click, the next arrow the right
     * click.
     */
    public void setLeftClickListener(View.OnClickListener listener) {
        contentLayout.setOnClickListener(listener);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        nextView.setOnClickListener(listener);
    }

    /**
     * True makes the row ignore clicks.
     */
    public void setUnAbleClick(boolean unable) {
        setEnabled(!unable);
        contentLayout.setEnabled(!unable);
        switchView.setEnabled(!unable);
    }

    public EditText getEditor() {
        if (editor == null) {
            editor = new EditText(getContext());
            editor.setBackground(null);
            editor.setSingleLine(true);
            editor.setTextColor(titleView.getCurrentTextColor());
            editorLayout.addView(editor, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editorLayout.getLayoutParams();
            params.width = 0;
            params.weight = 2;
            editorLayout.setLayoutParams(params);
            descView.setVisibility(GONE);
            nextView.setVisibility(GONE);
        }
        return editor;
    }

    public String getEditText() {
        return getEditor().getText().toString();
    }

    public void setEditText(String text) {
        getEditor().setText(text);
    }

    public void setInputType(int inputType) {
        getEditor().setInputType(inputType);
    }

    public void setEditTextMaxLength(int maxLength) {
        getEditor().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void addTextWatcher(TextWatcher watcher) {
        getEditor().addTextChangedListener(watcher);
    }
}
