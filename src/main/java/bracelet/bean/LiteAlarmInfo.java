package bracelet.bean;

public class LiteAlarmInfo {
}
