/*
 * Quick-access screens, each tied to the int code kept in command.
 */
package app.device.enums;

public enum QuickMode {

    TodayOverview(0),//今日概览
    Exercise(1),//运动
    BloodOxygen(2),//血氧
    HeartRate(3),//心率
    AlarmClock(4),//闹钟
    Meditation(5),//冥想
    Stopwatch(6),//秒表
    Music(7),//音乐
    Countdown(8),//倒计时
    Setting(9);//设置

    /**
     * This code is what getQuickModeType matches. Every constant has a distinct code, so the order
     * of the checks there does not change the result.
     */
    public int command;

    QuickMode(int command) {
        this.command = command;
    }

    /**
     * Reverse lookup by command code. 0 and every code outside 1 to 9 fall through to
     * TodayOverview. For example, 8 gives Countdown and 12 gives TodayOverview.
     */
    public static QuickMode getQuickModeType(int command) {
        if (command == Exercise.getCommand()) {
            return Exercise;
        } else if (command == BloodOxygen.getCommand()) {
            return BloodOxygen;
        } else if (command == HeartRate.getCommand()) {
            return HeartRate;
        } else if (command == AlarmClock.getCommand()) {
            return AlarmClock;
        } else if (command == Meditation.getCommand()) {
            return Meditation;
        } else if (command == Countdown.getCommand()) {
            return Countdown;
        } else if (command == Stopwatch.getCommand()) {
            return Stopwatch;
        } else if (command == Music.getCommand()) {
            return Music;
        } else if (command == Setting.getCommand()) {
            return Setting;
        } else {
            return TodayOverview;
        }
    }

    public int getCommand() {
        return command;
    }
}
