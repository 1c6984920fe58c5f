package com.brirenia.control.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirenia.common.ui.R;

import app.control.widget.TitleBackButtonListener;
import app.control.widget.TitleBackClickListener;

/**
 * The title bar at the top of every BaseActivity page: a back arrow with an optional left text, the
 * centred title, and on the right an extra icon, an icon and a text. Back goes to the activity's
 * onBackPressed until a page sets its own left click listener.
 */
public class HbTitleLayout extends RelativeLayout {

    public Context context;

    /**
     * When true, BaseActivity applies TitleStyleHelper to the page.
     */
    public boolean styleActivity;

    public LinearLayout leftLayout;
    public ImageView leftBackView;
    public TextView leftTextView;
    public TextView titleView;
    public ImageView rightExtraImageView;
    public ImageView rightImageView;
    public TextView rightTextView;
    public View lineView;

    public HbTitleLayout(Context context) {
        this(context, null);
    }

    public HbTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.sd_title_layout, this, true);
        leftLayout = findViewById(R.id.sd_rl_left);
        leftBackView = findViewById(R.id.sd_iv_left);
        leftTextView = findViewById(R.id.sd_tv_left);
        titleView = findViewById(R.id.sd_tv_title);
        rightExtraImageView = findViewById(R.id.iv_sd_extra);
        rightImageView = findViewById(R.id.sd_iv_right);
        rightTextView = findViewById(R.id.sd_tv_right);
        lineView = findViewById(R.id.v_tittle_divider);
        leftBackView.setImageResource(R.drawable.ic_back_black);
        leftLayout.setOnClickListener(new TitleBackClickListener(this));
        leftTextView.setOnClickListener(new TitleBackButtonListener(this));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setLeftText(String text) {
        leftTextView.setText(text);
        leftTextView.setVisibility(View.VISIBLE);
    }

    public void setLeftTextColor(int color) {
        leftTextView.setTextColor(color);
    }

    /** The size of the left text, in the given unit (TypedValue.COMPLEX_UNIT_*). */
    public void setLeftTextSize(int unit, int size) {
        leftTextView.setTextSize(unit, size);
    }

    public void setLeftTextViewVisible(int visible) {
        leftTextView.setVisibility(visible);
    }

    public void setLeftBackViewVisible(int visible) {
        leftBackView.setVisibility(visible);
    }

    /**
     * Replaces the default back action of the whole left part.
     */
    public void setLeftClickListener(View.OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
        leftTextView.setOnClickListener(listener);
    }

    public TextView getTvRight() {
        return rightTextView;
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(View.VISIBLE);
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    public void setRightTextClickListener(View.OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }

    public ImageView getRightImage() {
        return rightImageView;
    }

    public void setRightImage(int resId) {
        rightImageView.setImageResource(resId);
        rightImageView.setVisibility(View.VISIBLE);
    }

    public void setRightImgVisibility(int visibility) {
        rightImageView.setVisibility(visibility);
    }

    public void setRightImageClickable(boolean clickable) {
        rightImageView.setClickable(clickable);
    }

    public void setRightImageClickListener(View.OnClickListener listener) {
        rightImageView.setOnClickListener(listener);
    }

    public ImageView getRightExtraImageView() {
        return rightExtraImageView;
    }

    public void setIsHaveLine(boolean haveLine) {
        lineView.setVisibility(haveLine ? View.VISIBLE : View.GONE);
    }
}
