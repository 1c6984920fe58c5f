package lib.app.sleep.bean;

import java.util.List;

import shared.core.sleep.bean.SleepStatisticsBean;

/**
 * The share of one feeling among the days of a period that have a diary feeling: its name (also
 * given as value, the label of the ratio row), the rounded percent, whether the unit label shows,
 * and the status tags chosen on its days (details, the same list as statusList).
 */
public class SleepRatioItem extends SleepStatisticsBean {
    public String name;
    public String value;
    public int percent;
    public boolean showUnit;
    public List<SleepFeelItem> details = statusList;
}
