package com.brirenia.control.customview.xpopupview.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brirenia.common.ui.R;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;

import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;

/**
 * A question at the bottom of the page: a title, a text, an optional extra line, and a cancel and a
 * confirm button. Empty texts hide their line; empty button texts keep the default words. The
 * buttons call their listeners; cancel always closes the popup, confirm closes it when the settings
 * say autoDismiss. With hideCancel, or settings that force the confirm, only the confirm is offered.
 */
public class BottomConfirmPopupView extends BottomPopupView {

    public String titleText;
    public String contentText;
    public String extraText;
    public String cancelText;
    public String confirmText;

    public BindCancelCallback cancelListener;
    public BindResetCallback confirmListener;

    public boolean hideCancel;

    /**
     * Shows the confirm button in red, for warnings.
     */
    public boolean isNeedShowRedPointStyle;

    public int contentGravity;

    public boolean extraBold;
    public int extraTextColor;
    public int extraTextSize;

    public BottomConfirmPopupView(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout._xpopup_center_impl_confirm;
    }

    public void setContentGravity(int gravity) {
        contentGravity = gravity;
    }

    @Override
    public void onCreate() {
        View content = getContentView();
        TextView titleView = content.findViewById(R.id.tv_title);
        TextView contentView = content.findViewById(R.id.tv_content);
        TextView extraView = content.findViewById(R.id.tv_content_extra);
        TextView cancelView = content.findViewById(R.id.tv_cancel);
        TextView confirmView = content.findViewById(R.id.tv_confirm);
        showText(titleView, titleText);
        showText(contentView, contentText);
        showText(extraView, extraText);
        if (contentGravity != 0) {
            contentView.setGravity(contentGravity);
        }
        extraView.setTypeface(null, extraBold ? Typeface.BOLD : Typeface.NORMAL);
        if (extraTextColor != 0) {
            extraView.setTextColor(extraTextColor);
        }
        if (extraTextSize != 0) {
            extraView.setTextSize(extraTextSize);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        if (isNeedShowRedPointStyle) {
            confirmView.setBackgroundColor(getResources().getColor(R.color.red));
        }
        cancelView.setVisibility(hideCancel || getPopupBuilder().forceConfirm ? GONE : VISIBLE);
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onReset();
                }
                if (getPopupBuilder().autoDismiss) {
                    dismiss();
                }
            }
        });
    }

    public static void showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
