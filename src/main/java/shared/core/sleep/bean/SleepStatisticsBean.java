package shared.core.sleep.bean;

import java.util.ArrayList;
import java.util.List;

import lib.app.sleep.bean.SleepFeelItem;

/**
 * One row of the sleep-diary statistics: a feeling (title), on how many days of the period it was
 * recorded, and the status tags chosen on those days with their counts.
 */
public class SleepStatisticsBean {
    public String title;
    public int days;
    public List<SleepFeelItem> statusList = new ArrayList<>();
}
