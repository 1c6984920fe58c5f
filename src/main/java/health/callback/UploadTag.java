package health.callback;

/**
 * Who the band is bound to: bound now, bound to a user id, or to nobody.
 */
public interface UploadTag {
    void onBindSuccess();

    void onBound(String uid);

    void onUnbound();
}
