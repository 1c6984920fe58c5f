package task;

public class DfuTaskBase {
}
