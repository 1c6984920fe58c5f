/*
 * Orders File objects by lastModified ascending, so the oldest comes first.
 */
package feedback;

import java.io.File;
import java.util.Comparator;

/**
 * 按最后修改日期排序
 */
public final class FileLastModifiedComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        long diff = ((File) first).lastModified() - ((File) second).lastModified();
        // Returning -1, 0 or 1 avoids casting the long difference to int, which could flip its
        // sign.
        return diff > 0 ? 1 : (diff == 0 ? 0 : -1);
    }

    @Override
    public boolean equals(Object obj) {
        return true;
    }
}
