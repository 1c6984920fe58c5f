package app.event;

/**
 * Posted when a server reply carries the account notice code 1334.
 */
public class AccountNoticeEvent {
}
