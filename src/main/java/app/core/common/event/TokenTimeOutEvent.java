package app.core.common.event;

/**
 * Posted when the server says the session token is no longer valid (codes 1000, 1200, 1307, 1404, 1500).
 * With tokenValid false only an auto-login is tried; with it true the account is logged out and the
 * message or popup is shown.
 */
public class TokenTimeOutEvent {
    public boolean tokenValid;
    public String message;
    public int errorCode;
}
