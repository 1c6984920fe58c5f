package base.app.data.sleep.event;

import com.hb.devices.bo.SleepInfoDayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted by the sleep day page when its nights are loaded: the nights of the day and the index of
 * the one shown.
 */
public class SleepDataEvent {
    private List<SleepInfoDayBean> dayList = new ArrayList<>();
    private int index;

    public List<SleepInfoDayBean> getDayList() {
        return dayList;
    }

    public void setDayList(List<SleepInfoDayBean> dayList) {
        this.dayList = dayList;
    }

    public void setSleepList(List<SleepInfoDayBean> sleepList) {
        setDayList(sleepList);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
