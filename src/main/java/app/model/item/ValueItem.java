/*
 * Holds one named value with its unit, a text form, a numeric form and a position; isHeader()
 * returns false for every instance.
 */
package app.model.item;

import java.io.Serializable;

public class ValueItem extends com.chad.library.adapter.base.entity.JSectionEntity implements Serializable {
    public double realVal;
    public String val;
    public String name;
    public String unit;
    public int position;


    @Override
    public boolean isHeader() {
        return false;
    }
}
