package app.event;

/**
 * Posted by WebViewActivity when its page hands a result back: the page's source, or the settings
 * URL the page went to. The web screen closes right after.
 */
public class WebPageEvent {
    public final String content;

    public WebPageEvent(String content) {
        this.content = content;
    }
}
