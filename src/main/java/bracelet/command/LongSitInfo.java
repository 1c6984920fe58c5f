package bracelet.command;

public class LongSitInfo {
}
