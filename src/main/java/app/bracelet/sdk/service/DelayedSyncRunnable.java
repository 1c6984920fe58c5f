package app.bracelet.sdk.service;

public class DelayedSyncRunnable {
}
