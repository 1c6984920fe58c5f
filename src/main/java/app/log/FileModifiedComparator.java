/*
 * Orders files by last-modified time, oldest first. Comparing signs instead of returning the long
 * difference as an int keeps large gaps from overflowing.
 */
package app.log;

import java.io.File;
import java.util.Comparator;

public final class FileModifiedComparator implements Comparator<File> {

    @Override
    public int compare(File o1, File o2) {
        long diff = o1.lastModified() - o2.lastModified();
        if (diff > 0) {
            return 1;
        }
        if (diff == 0) {
            return 0;
        }
        return -1;
    }

    @Override
    public boolean equals(Object obj) {
        return true;
    }
}
