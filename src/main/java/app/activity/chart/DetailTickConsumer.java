/*
 * Does the first-time setup of ActivityDataFragment's daily health screen each time a value
 * arrives from an RxJava stream. The value itself is not read. The work runs in three passes on
 * the owner, and each pass is skipped while the fragment's binding is null. The first pass
 * prepares the header, the calendar and the share popup. The second wires click listeners, a
 * time-change broadcast receiver and two debounced refresh streams. The third records the refresh
 * date and starts loading the current week's activity overview into a MapResultCallback. The
 * disposables and the receiver flag are stored on the fragment, so a later pass can dispose or
 * replace them.
 */
package app.activity.chart;

import android.content.IntentFilter;
import android.text.format.DateFormat;

import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.control.customview.xpopupview.impl.SharePopupView;
import com.brirenia.elsadex.activitydata.R;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.activitydata.binding.DailyHealthBinding;
import app.bluetooth.prompt.CommonUtil;
import app.callback.TypedListener;
import app.event.FeedbackStateHolder;
import app.scale.cache.ScaleDeviceCache;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DetailTickConsumer implements Consumer {
    public final ActivityDataFragment owner;

    public DetailTickConsumer(ActivityDataFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Long tick = (Long) obj;
        ActivityDataFragment fragment = this.owner;
        DailyHealthBinding binding = fragment.binding;
        if (binding != null) {
            binding.thirdImage.setEnabled(false);
            fragment.binding.thirdImage.setImageResource(R.drawable.ic_shareh);
            fragment.binding.footerText.setText(CommonUtil.formatDateWithYear(new Date(), false));
            // The week-start value picks the calendar layout: 1 starts weeks on Sunday, 2 on
            // Monday and 7 on Saturday. Any other value leaves the calendar's start day unchanged.
            int firstDay = CommonUtil.firstDayOfWeek();
            if (firstDay != 1) {
                if (firstDay != 2) {
                    if (firstDay == 7) {
                        fragment.binding.calendarView.setWeekStarWithSat();
                    }
                } else {
                    fragment.binding.calendarView.setWeekStarWithMon();
                }
            } else {
                fragment.binding.calendarView.setWeekStarWithSun();
            }
            // The range is updated only after the week start is chosen, and only then does the
            // calendar scroll to today.
            fragment.updateCalendarRange();
            fragment.binding.calendarView.scrollToCurrent();
            // The share popup is built once and then reused; later passes skip this block while
            // sharePopup is set.
            if (fragment.sharePopup == null) {
                fragment.sharePopup = new SharePopupView(fragment.getActivity());
                fragment.getActivity();
                PopupBuilder builder = new PopupBuilder();
                MusicManager listener = new MusicManager(fragment);
                PopupPosition popupType = null;
                builder.popupCallback = listener;
                BasePopupView popupView = fragment.sharePopup;
                if (popupView instanceof CenterPopupView) {
                    popupType = PopupPosition.Center;
                } else if (popupView instanceof BottomPopupView) {
                    popupType = PopupPosition.Bottom;
                } else if (popupView instanceof PositionPopupView) {
                    popupType = PopupPosition.Position;
                }
                // Attaching the builder gives the popup the MusicManager callback created above.
                popupView.popupBuilder = builder;
            }
        }
        // The owner is read again, so this pass has its own null check on binding.
        ActivityDataFragment fragment3 = this.owner;
        DailyHealthBinding fragment4 = fragment3.binding;
        if (fragment4 != null) {
            fragment4.firstImage.setOnClickListener(new OpenDailyDataAction(fragment3));
            fragment3.binding.thirdImage.setOnClickListener(new ShareDailyOverviewAction(fragment3));
            fragment3.binding.firstLayout.setOnClickListener(new OpenExerciseDetailAction(fragment3));
            fragment3.binding.secondLayout.setOnClickListener(new ActivityDetailClickListener(fragment3));
            fragment3.binding.thirdLayout.setOnClickListener(new StepsDetailOpener(fragment3));
            fragment3.binding.fifthLayout.setOnClickListener(new DynamicConsumptionClickAction(fragment3));
            fragment3.binding.fourthLayout.setOnClickListener(new DistanceClickAction(fragment3));
            // The clock format is cached next to the receiver registration below, which listens
            // for time-set, minute-tick and time-zone-change broadcasts.
            fragment3.is24HourFormat = DateFormat.is24HourFormat(fragment3.getContext());
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.TIME_SET");
            filter.addAction("android.intent.action.TIME_TICK");
            filter.addAction("android.intent.action.TIMEZONE_CHANGED");
            fragment3.getContext().registerReceiver(fragment3.timeChangeReceiver, filter);
            // Marks that timeChangeReceiver is now registered with the fragment's context.
            fragment3.receiverRegistered = true;
            // Any earlier data subscription is disposed before a new one replaces it, so repeated
            // passes do not stack subscribers.
            Disposable disposable = fragment3.dataDisposable;
            if (disposable != null) {
                disposable.dispose();
                fragment3.dataDisposable = null;
            }
            fragment3.refreshSubject = new FeedbackStateHolder();
            // debounce passes on only the last event of a burst. For example, three events 200 ms
            // apart give one ReloadConsumer call, 1 s after the last event, on the main thread.
            fragment3.dataDisposable = Observable.create(fragment3.refreshSubject).debounce(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReloadConsumer(fragment3));
            CalendarSelectListener listener = new CalendarSelectListener(fragment3);
            fragment3.binding.calendarView.setOnCalendarSelectListener(listener);
            WeightCalendarListener listener4 = new WeightCalendarListener(fragment3);
            fragment3.binding.calendarView.setOnWeekChangeListener(listener4);
            fragment3.binding.footerText.setOnClickListener(new ResetDateClick(fragment3));
            // The same dispose-then-replace order applies to the second stream, which feeds
            // CalendarSelectConsumer.
            Disposable disposable2 = fragment3.timerDisposable;
            if (disposable2 != null) {
                disposable2.dispose();
                fragment3.timerDisposable = null;
            }
            fragment3.tabRefreshSubject = new FeedbackStateHolder();
            fragment3.timerDisposable = Observable.create(fragment3.tabRefreshSubject).debounce(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new CalendarSelectConsumer(fragment3));
            // secondImage is dimmed to 24% opacity.
            fragment3.binding.secondImage.setAlpha(0.24f);
            fragment3.binding.healthCircle.setListener(new HealthCircleProgressListener(fragment3));
        }
        ActivityDataFragment targetFragment = this.owner;
        if (targetFragment.binding != null) {
            // The refresh date is stored first because the query range below is computed from it.
            targetFragment.lastRefreshDate = new Date();
            targetFragment.dataCache = new MapResultCallback(targetFragment);
            // The range runs from the start of the current week to today. For example, if
            // startOfWeek gives Monday, a Thursday refresh asks for Monday to Thursday in
            // formatDateYmd form.
            String startDate = CommonUtil.formatDateYmd(CommonUtil.startOfWeek(targetFragment.lastRefreshDate));
            String endDate = CommonUtil.formatDateYmd(targetFragment.lastRefreshDate);
            TypedListener callback = targetFragment.dataCache;
            ScaleDeviceCache.loadActivityOverviewRange(startDate, endDate, callback);
            // The list is scrolled back to the top once the load request has been sent.
            targetFragment.scrollToTop(false);
        }
    }
}
