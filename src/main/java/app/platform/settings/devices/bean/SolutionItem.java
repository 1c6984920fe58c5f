package app.platform.settings.devices.bean;

/**
 * One entry of the notification help page: a text (isText, a string resource with its colour
 * resource and size in sp) or a picture (a drawable resource), with its top and bottom space in
 * pixels.
 */
public class SolutionItem {
    public boolean isText;
    public int resId;
    public int textColor;
    public int textSize;
    public int marginTop;
    public int marginBottom;
}
