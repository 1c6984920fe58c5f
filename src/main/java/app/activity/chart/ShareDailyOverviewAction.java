/*
 * Throttled click that fills ActivityDataFragment's share popup with the current overview and
 * shows it. The analytics event is logged on every click, before the checks below.
 */
package app.activity.chart;

import java.util.Date;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.control.customview.xpopupview.impl.SharePopupView;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ThrottledClickListener;
import app.log.Analytics;

public class ShareDailyOverviewAction extends ThrottledClickListener {
    public final ActivityDataFragment owner;

    public ShareDailyOverviewAction(ActivityDataFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick() {
        String deviceType = DeviceCache.getBindDevice().getDeviceType();
        Analytics.logEvent("APP首页每日概览分享",  "类型",deviceType);
        // Does nothing when the popup was never created or is already on screen, so it is never
        // shown twice.
        if(owner.sharePopup == null || owner.sharePopup.isShow()){
            return ;
        }
        // The three texts, the three ring values and the heart-rate flags are copied from the
        // page. refreshContent then applies them before show is called.
        owner.sharePopup.firstValueText = owner.binding.timeText.getText().toString();
        owner.sharePopup.secondValueText = owner.binding.noteText.getText().toString();
        owner.sharePopup.thirdValueText = owner.binding.unitText.getText().toString();

        owner.sharePopup.currentFirst = owner.binding.healthCircle.getCurrentFirst();
        owner.sharePopup.currentSecond = owner.binding.healthCircle.getCurrentSecond();
        owner.sharePopup.currentThird = owner.binding.healthCircle.getCurrentThird();
        owner.sharePopup.supportHeartRate = owner.binding.healthCircle.getSupportHeartRate();

        SharePopupView sharePopupView = owner.sharePopup;
        sharePopupView.heartRateOn = owner.binding.healthCircle.heartRateOn;
        // The date line comes from the calendar's selected day, formatted with the year.
        sharePopupView.dateText = CommonUtil.formatDateWithYear(new Date(owner.binding.calendarView.getSelectedCalendar().getTimeInMillis()),true);
        sharePopupView.refreshContent();
        sharePopupView.show();
    }
}
