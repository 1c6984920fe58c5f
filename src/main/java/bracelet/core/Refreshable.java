package bracelet.core;

/**
 * Something that reloads its data when asked.
 */
public interface Refreshable {
    void refresh();
}
