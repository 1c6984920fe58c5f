package feedback;

import java.io.File;
import java.util.Comparator;

/**
 * 按最后修改日期排序
 */
public final class FileLastModifiedComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        long diff = ((File) obj).lastModified() - ((File) obj2).lastModified();
        // Returns the sign rather than casting the long difference to int, which could lose the
        // sign.
        return diff > 0 ? 1 : (diff == 0 ? 0 : -1);
    }

    @Override
    public boolean equals(Object obj) {
        return true;
    }
}
