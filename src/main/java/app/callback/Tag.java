/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package app.callback;

public interface Tag {
    
}
