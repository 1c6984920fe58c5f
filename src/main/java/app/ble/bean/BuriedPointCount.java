package app.ble.bean;

/** How often each watch page and setting was opened, for the usage report. */
public class BuriedPointCount {
    public int alarmPageCount;
    public int boPageCount;
    public int breathPageCount;
    public int hrPageCount;
    public int mainPageDownCount;
    public int mainPageLeftCount;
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

    @Override
    public String toString() {
        return "BuriedPointCount{alarmPageCount=" + alarmPageCount + ", boPageCount=" + boPageCount + ", breathPageCount=" + breathPageCount + ", hrPageCount=" + hrPageCount + ", mainPageDownCount=" + mainPageDownCount + ", mainPageLeftCount=" + mainPageLeftCount + ", mainPageRightCount=" + mainPageRightCount + ", mainPageUpCount=" + mainPageUpCount + ", musicPageCount=" + musicPageCount + ", scToLight=" + scToLight + ", scToNoDisturb=" + scToNoDisturb + ", scToSet=" + scToSet + ", scToUpHand=" + scToUpHand + ", secondPageCount=" + secondPageCount + ", setPageCount=" + setPageCount + ", setToAboutCount=" + setToAboutCount + ", setToDialplateCount=" + setToDialplateCount + ", setToFactoryCount=" + setToFactoryCount + ", setToGuanCount=" + setToGuanCount + ", setToLightCount=" + setToLightCount + ", setToLightTimeCount=" + setToLightTimeCount + ", setToNoDisturbCount=" + setToNoDisturbCount + ", setToResetCount=" + setToResetCount + ", setToTurnOffCount=" + setToTurnOffCount + ", setToUpHandCount=" + setToUpHandCount + ", singClickCount=" + singClickCount + ", sportCount=" + sportCount + ", timePageCount=" + timePageCount + ", todayPageCount=" + todayPageCount + "}";
    }
}
