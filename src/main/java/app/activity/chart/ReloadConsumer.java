/*
 * Rx consumer that, for any emitted item, refreshes the calendar view, recomputes the calendar
 * range, and then schedules a data refresh with true.
 */
package app.activity.chart;

import java.util.Date;

import io.reactivex.functions.Consumer;

public class ReloadConsumer implements Consumer<Object> {
    public final ActivityDataFragment owner;

    public ReloadConsumer(ActivityDataFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Date date = new Date();
        this.owner.binding.calendarView.update();
        this.owner.updateCalendarRange();
        this.owner.scheduleRefresh(true);
    }
}
