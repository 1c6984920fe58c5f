/*
 * Contract for passing a dark-or-light theme flag to a screen so it can restyle itself.
 */
package app.device.info;

public interface DarkThemeListener {

    void setDarkTheme(boolean darkTheme);
}
