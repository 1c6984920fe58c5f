package core.platform.common.thread;

public class ThreadHelper {
}
