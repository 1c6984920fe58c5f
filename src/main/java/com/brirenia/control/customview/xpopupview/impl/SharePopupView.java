package com.brirenia.control.customview.xpopupview.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.brirenia.common.ui.R;
import com.brirenia.control.customview.HealthCircleView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;

/**
 * The daily overview as a picture to share: the date, the three activity rings and their values
 * (stand, steps, exercise). The share button sends a picture of that part to another app.
 */
public class SharePopupView extends BottomPopupView {

    public String dateText;
    public String firstValueText;
    public String secondValueText;
    public String thirdValueText;
    public int currentFirst;
    public int currentSecond;
    public int currentThird;
    public int supportHeartRate = 2;
    public boolean heartRateOn = true;

    public boolean leftBackVisible;

    public SharePopupView(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.share_popup;
    }

    public void setLeftBackVisible(boolean visible) {
        leftBackVisible = visible;
        View content = getContentView();
        if (content != null) {
            content.findViewById(R.id.iv_share_preview_back).setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public void onCreate() {
        View content = getContentView();
        View back = content.findViewById(R.id.iv_share_preview_back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.findViewById(R.id.bt_share_preview).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        setLeftBackVisible(leftBackVisible);
        refreshContent();
    }

    /**
     * Shows the values last set on this popup.
     */
    public void refreshContent() {
        View content = getContentView();
        if (content == null) {
            return;
        }
        ((TextView) content.findViewById(R.id.tv_share_preview_tittle)).setText(dateText);
        ((TextView) content.findViewById(R.id.tv_acdata_sports_value)).setText(firstValueText);
        ((TextView) content.findViewById(R.id.tv_acdata_steps_value)).setText(secondValueText);
        ((TextView) content.findViewById(R.id.tv_acdata_exercise_value)).setText(thirdValueText);
        HealthCircleView circleView = content.findViewById(R.id.health_circle_view);
        circleView.setSupportHeartRate(supportHeartRate);
        circleView.setHeartRateOnOff(heartRateOn);
        circleView.setCurrentFirst(currentFirst);
        circleView.setCurrentSecond(currentSecond);
        circleView.setCurrentThird(currentThird);
        circleView.invalidate();
    }

    /**
     * Saves a picture of the overview to the gallery and offers it to the apps that take images.
     */
    public void share() {
        View shareView = getContentView().findViewById(R.id.ll_acdata_need_share);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, shareView.getWidth()), Math.max(1, shareView.getHeight()),
                Bitmap.Config.ARGB_8888);
        shareView.draw(new Canvas(bitmap));
        String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, "share", null);
        if (path == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        getContext().startActivity(Intent.createChooser(intent, getContext().getString(R.string.share)));
    }
}
