package health.callback;

/**
 * The IW1 Lite bind session: told when the band accepts the bind request.
 */
public interface ReportTag {
    void onBindSuccess();
}
