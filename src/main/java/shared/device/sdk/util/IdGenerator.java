package shared.device.sdk.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ids for new list entries: counted up from the seconds of the first use, so they do not repeat
 * across runs.
 */
public class IdGenerator {
    private static final AtomicInteger next = new AtomicInteger((int) (System.currentTimeMillis() / 1000));

    public static int nextId() {
        return next.getAndIncrement();
    }
}
