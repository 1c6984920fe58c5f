/*
 * Holds final references to the views of a daily health screen: a HealthCircleView, three images,
 * five RelativeLayout rows, a scroll container, a CalendarView and seven labels. The constructor
 * is the only place they are set. A concrete subclass resolves the views and passes them in a
 * fixed argument order, and this class copies each one into a field with a shorter name. After
 * construction the fields never change, so code that updates the screen reads them directly.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DailyHealthBinding extends ViewDataBinding {

    public final com.brirenia.control.customview.HealthCircleView healthCircle;
    public final android.widget.ImageView firstImage;
    public final android.widget.ImageView secondImage;
    public final android.widget.ImageView thirdImage;
    public final android.widget.RelativeLayout firstLayout;
    public final android.widget.RelativeLayout secondLayout;
    public final android.widget.RelativeLayout thirdLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.RelativeLayout fourthLayout;
    public final android.widget.RelativeLayout fifthLayout;
    /**
     * Set from tvAcdataDailyHealthFirst. The argument whose name ends in Tittle feeds footerText
     * instead.
     */
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView summaryText;
    /**
     * Set from tvAcdataDailyHealthSecond, while unitText below takes the SecondName argument.
     */
    public final android.widget.TextView valueText;
    public final android.widget.TextView unitText;
    public final android.widget.TextView timeText;
    public final com.haibin.calendarview.CalendarView calendarView;
    public final android.widget.TextView noteText;
    public final android.widget.TextView footerText;

    /**
     * Twenty-five view arguments follow localFieldCount, and thirteen of them, from
     * tvAcdataDailyHealthFirst to tvAcdataDailyHealthDate, are consecutive TextViews. The position
     * of each argument, not its type, decides which field it fills, so a caller that reorders them
     * still compiles.
     */
    public DailyHealthBinding(Object bindingComponent, View root, int localFieldCount
            , com.brirenia.control.customview.HealthCircleView acdataDailyHealthHc, android.widget.ImageView acdataDailyHealthIvFirst, android.widget.ImageView acdataDailyHealthIvSecond, android.widget.ImageView acdataDailyHealthIvThird, android.widget.LinearLayout llAcaDailyHealthBg, android.widget.RelativeLayout rlAcdataDailyHealthFirst, android.widget.RelativeLayout rlAcdataDailyHealthSecond, android.widget.RelativeLayout rlAcdataDailyHealthThird, androidx.core.widget.NestedScrollView scrollView, android.widget.RelativeLayout rlAcdataDailyHealthFourth, android.widget.RelativeLayout rlAcdataDailyHealthFifth, android.widget.TextView tvAcdataDailyHealthFirst, android.widget.TextView tvAcdataDailyHealthFirstUnit, android.widget.TextView tvAcdataDailyHealthFirstName, android.widget.TextView tvAcdataDailyHealthLast, android.widget.TextView tvAcdataDailyHealthLastUnit, android.widget.TextView tvAcdataDailyHealthSecond, android.widget.TextView tvAcdataDailyHealthSecondName, android.widget.TextView tvAcdataDailyHealthThird, android.widget.TextView tvAcdaDailyHealthTip, android.widget.TextView tvAcdataDailyHealthTittle, android.widget.TextView tvAcdataDailyHealthThirdName, android.widget.TextView tvAcdataDailyHealthThirdUnit, android.widget.TextView tvAcdataDailyHealthDate, com.haibin.calendarview.CalendarView cvAcdataDailyHeatCalendarview
    ) {
        // localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        this.healthCircle = acdataDailyHealthHc;
        this.firstImage = acdataDailyHealthIvFirst;
        this.secondImage = acdataDailyHealthIvSecond;
        this.thirdImage = acdataDailyHealthIvThird;
        this.firstLayout = rlAcdataDailyHealthFirst;
        this.secondLayout = rlAcdataDailyHealthSecond;
        this.thirdLayout = rlAcdataDailyHealthThird;
        this.scrollView = scrollView;
        this.fourthLayout = rlAcdataDailyHealthFourth;
        this.fifthLayout = rlAcdataDailyHealthFifth;
        this.titleText = tvAcdataDailyHealthFirst;
        this.subtitleText = tvAcdataDailyHealthFirstName;
        this.summaryText = tvAcdataDailyHealthLast;
        this.valueText = tvAcdataDailyHealthSecond;
        this.unitText = tvAcdataDailyHealthSecondName;
        this.timeText = tvAcdataDailyHealthThird;
        this.noteText = tvAcdaDailyHealthTip;
        this.footerText = tvAcdataDailyHealthTittle;
        this.calendarView = cvAcdataDailyHeatCalendarview;
    }
}
