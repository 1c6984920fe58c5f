/*
 * On a throttled click, resets the footer text to today's date with year in color_e4e4e4 and
 * scrolls the calendar back to the current date. A single Date taken at click time feeds the
 * footer.
 */
package app.activity.chart;

import java.util.Date;

import com.brirenia.elsadex.activitydata.R;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ThrottledClickListener;

public class ResetDateClick extends ThrottledClickListener {
    public final ActivityDataFragment fragment;

    public ResetDateClick(ActivityDataFragment activityDataFragment) {
        this.fragment = activityDataFragment;
    }


    @Override
    public void onThrottledClick() {
        Date date = new Date();
        this.fragment.binding.footerText.setTextColor(this.fragment.getResources().getColor(R.color.color_e4e4e4));
        this.fragment.binding.footerText.setText(CommonUtil.formatDateWithYear(date, false));
        this.fragment.binding.calendarView.scrollToCurrent();
    }
}
