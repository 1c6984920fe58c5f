/*
 * Empty class with no fields, constructors of its own or methods.
 */
package app.data.model;

public class PlaceholderBean {
}
