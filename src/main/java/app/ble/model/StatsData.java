package app.ble.model;

import java.util.ArrayList;
import java.util.List;

/** Usage counts and charge history the band keeps. */
public class StatsData {
    public int alarmPageCount;
    public int boPageCount;
    public int breathPageCount;
    public int doubleClickCount;
    public int hrPageCount;
    public int longClickCount;
    public int mainPageDownCount;
    public int mainPageLeftCount;
    public int mainPageLongCount;
    public int mainPageRightCount;
    public int mainPageUpCount;
    public int musicPageCount;
    public int scToLight;
    public int scToNoDisturb;
    public int scToSet;
    public int scToUpHand;
    public int secondPageCount;
    public int setPageCount;
    public int setToAboutCount;
    public int setToDialplateCount;
    public int setToFactoryCount;
    public int setToGuanCount;
    public int setToLightCount;
    public int setToLightTimeCount;
    public int setToNoDisturbCount;
    public int setToResetCount;
    public int setToTurnOffCount;
    public int setToUpHandCount;
    public int singClickCount;
    public int sportCount;
    public int timePageCount;
    public int todayPageCount;
    public List<Integer> lastChargeDays = new ArrayList<>();
    public List<Integer> powers = new ArrayList<>();

    @Override
    public String toString() {
        return "StatsData{alarmPageCount=" + alarmPageCount + ", boPageCount=" + boPageCount + ", breathPageCount=" + breathPageCount + ", doubleClickCount=" + doubleClickCount + ", hrPageCount=" + hrPageCount + ", longClickCount=" + longClickCount + ", mainPageDownCount=" + mainPageDownCount + ", mainPageLeftCount=" + mainPageLeftCount + ", mainPageLongCount=" + mainPageLongCount + ", mainPageRightCount=" + mainPageRightCount + ", mainPageUpCount=" + mainPageUpCount + ", musicPageCount=" + musicPageCount + ", scToLight=" + scToLight + ", scToNoDisturb=" + scToNoDisturb + ", scToSet=" + scToSet + ", scToUpHand=" + scToUpHand + ", secondPageCount=" + secondPageCount + ", setPageCount=" + setPageCount + ", setToAboutCount=" + setToAboutCount + ", setToDialplateCount=" + setToDialplateCount + ", setToFactoryCount=" + setToFactoryCount + ", setToGuanCount=" + setToGuanCount + ", setToLightCount=" + setToLightCount + ", setToLightTimeCount=" + setToLightTimeCount + ", setToNoDisturbCount=" + setToNoDisturbCount + ", setToResetCount=" + setToResetCount + ", setToTurnOffCount=" + setToTurnOffCount + ", setToUpHandCount=" + setToUpHandCount + ", singClickCount=" + singClickCount + ", sportCount=" + sportCount + ", timePageCount=" + timePageCount + ", todayPageCount=" + todayPageCount + ", lastChargeDays=" + lastChargeDays + ", powers=" + powers + "}";
    }
}
