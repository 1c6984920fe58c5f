/*
 * Orders files with directories before plain files and otherwise by case-sensitive name. For
 * example, a directory against a file gives -1, and the reverse gives 1.
 */
package app.wallpaper;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator {

    @Override
    public int compare(Object first, Object second) {
        File file = (File) first;
        File file2 = (File) second;
        return file.isDirectory() && file2.isFile() ? -1 : (!file.isFile() || !file2.isDirectory()) ? file.getName().compareTo(file2.getName()) : 1;
    }
}
