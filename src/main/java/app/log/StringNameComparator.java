/*
 * Raw comparator that casts both arguments to String and orders them lexically; any other type
 * throws ClassCastException.
 */
package app.log;

import java.util.Comparator;

public class StringNameComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        String name1 = (String) o1;//name1是从你list里面拿出来的一个
        String name2 = (String) o2; //name2是从你list里面拿出来的第二个name
        return name1.compareTo(name2);
    }
}
