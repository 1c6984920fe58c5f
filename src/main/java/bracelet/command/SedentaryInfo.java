package bracelet.command;

public class SedentaryInfo {
}
