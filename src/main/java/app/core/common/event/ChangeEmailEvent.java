package app.core.common.event;

/**
 * Posted when the server says the account's e-mail was changed elsewhere (code 1328). With
 * tokenValid false only an auto-login is tried; with it true the account is logged out and the
 * message or popup is shown.
 */
public class ChangeEmailEvent {
    public boolean tokenValid;
    public String message;
    public int errorCode;
}
