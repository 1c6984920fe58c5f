package com.brirenia.control.customview.dialog;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;

import java.util.Locale;

import com.brirenia.common.ui.R;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;

import app.notice.NoticeClickListener;

/**
 * Tells how to keep GPS positioning running during a training, in the words for the phone's maker
 * where there are such words. Its button closes it.
 */
public class PositionNoticeView extends CenterPopupView {

    public PositionNoticeView(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_position_notice;
    }

    @Override
    public void onCreate() {
        TextView contentView = getContentView().findViewById(R.id.tv_content);
        contentView.setText(noticeTextId());
        getContentView().findViewById(R.id.tv_confirm).setOnClickListener(new NoticeClickListener(this));
    }

    public static int noticeTextId() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        if (maker.contains("huawei") || maker.contains("honor")) {
            return R.string.training_gps_notice_huawei;
        } else if (maker.contains("samsung")) {
            return R.string.training_gps_notice_samsung;
        } else if (maker.contains("xiaomi") || maker.contains("redmi")) {
            return R.string.training_gps_notice_xiaomi;
        }
        return R.string.training_gps_notice;
    }
}
