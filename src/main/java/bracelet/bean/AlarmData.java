package bracelet.bean;

public class AlarmData {
}
