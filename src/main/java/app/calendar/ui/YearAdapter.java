/*
 * Adapter for a list of year views, holding a shared calendar configuration and a startYear to
 * endYear range.
 */
package app.calendar.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.YearView;

public final class YearAdapter extends BaseCalendarAdapter<DayHeartRateTask> {

    public CalendarConfig delegate;
    public int startYear;
    public int endYear;

    public YearAdapter(@NonNull Context context) {
        super(context);
    }

    public static class YearViewHolder extends RecyclerView.ViewHolder {
        public YearView yearView;
        public YearViewHolder(@NonNull View itemView, CalendarConfig config) {
            super(itemView);
            // The item view must be a YearView or this cast throws; the configuration is applied
            // once, when the holder is created.
            yearView = (YearView) itemView;
            yearView.setup(config);
        }
    }
}
