/*
 * Empty class with no fields, so each instance carries no data.
 */
package rentafen.model;

public class PlaceholderRow {

    public PlaceholderRow() {
    }

}
