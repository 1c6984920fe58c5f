package lib.timer.base.core.util;

public interface DelayTimer {
}
