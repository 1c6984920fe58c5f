/*
 * Shows one bottom popup at a time announcing a medal from a MedalRecord, with a dismiss button
 * and a share button that opens MedalDetailShareActivity. The popup is held in a static field:
 * each new call dismisses the previous popup, and both buttons dismiss it and clear the field.
 * Views are bound in the popup callback's onCreated, once the popup's layout content exists.
 */
package com.brirenia.elsadex.medal.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.devices.bo.medal.AchievementBean;
import com.hb.devices.bo.medal.MedalRecord;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.elsadex.medal.R;
import com.brirenia.elsadex.medal.activity.MedalDetailShareActivity;

import common.medal.res.helper.AchievementHelper;
import lib.app.common.util.HelpDialogHelper;
import app.control.ui.popup.config.PopupBuilder;
import app.control.popup.BaseExpandListener;

public class MedalUiUtil {

    /**
     * Holds the current popup across calls; it is null before the first call and after either
     * button closes the popup.
     */
    private static BottomPopupView popupView = null;


    public static BottomPopupView getPopupView(){
        return popupView;
    }
    public static void showMedalPopup(final Activity activity, final MedalRecord record){
        // Closes a popup that is still on screen so that two never stack.
        if (popupView != null) {
            popupView.dismiss();
        }
        popupView = new BottomPopupView(activity) {
            @Override
            public int getImplLayoutId() {
                return R.layout.activity_medal_xpop;
            }
        };

        // Touches outside are set not to dismiss the popup, and no shadow background is drawn
        // behind it.
        new PopupBuilder.Builder(activity)
                .dismissOnTouchOutside(Boolean.FALSE)
                .hasShadowBg(Boolean.FALSE)
                .setPopupCallback(new BaseExpandListener() {
                    @Override
                    public void onCreated() {
                        // getPopupView reads the static field at each call, so these lookups and
                        // the click handlers act on whichever popup is current at that moment.
                        ImageView medalImage = getPopupView().getContentView().findViewById(R.id.medal_pop_img);
                        TextView medalInfo = getPopupView().getContentView().findViewById(R.id.medal_pop_info);
                        TextView dismiss = getPopupView().getContentView().findViewById(R.id.txt_dismiss);
                        TextView share = getPopupView().getContentView().findViewById(R.id.txt_share);
                        dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(getPopupView() != null){
                                    getPopupView().dismiss();
                                    // Clearing the field lets the next showMedalPopup skip the
                                    // dismiss step.
                                    MedalUiUtil.popupView = null;
                                }
                            }
                        });

                        share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The share screen receives the record, converted to an
                                // AchievementBean, under the key achieve, and its type under
                                // achieveType; isAchieved becomes true only when the record's
                                // value is exactly 1.
                                AchievementBean achievement = new AchievementBean();
                                achievement.achievedCount = record.count;
                                achievement.achieveTime = record.lastTime;
                                achievement.type = record.achievementType;
                                achievement.isAchieved = record.isAchieved == 1 ? true : false;
                                Bundle bundle = new Bundle();
                                bundle.putInt("achieveType", record.achievementType);
                                bundle.putParcelable("achieve", achievement);
                                HelpDialogHelper.startActivity(activity, MedalDetailShareActivity.class,
                                        bundle);
                                if(getPopupView() != null){
                                    getPopupView().dismiss();
                                    MedalUiUtil.popupView = null;
                                }
                            }
                        });

                        // The icon and the title text both come from the record's achievementType
                        // through AchievementHelper, and the formatted title fills the
                        // medal_notice string.
                        medalImage.setImageDrawable(activity.getDrawable(AchievementHelper.getAchievementIcon(record.achievementType)));

                        medalInfo.setText(activity.getString(R.string.medal_notice,AchievementHelper.formatText(AchievementHelper.getAchievementTitle(activity,record.achievementType))));
                    }

                    @Override
                    public boolean onBackPressed() {
                        return true;
                    }
                })
                .asCustom(popupView);
        // The popup is shown only after asCustom has attached the builder's settings and callback
        // to it.
        popupView.show();

    }
}
