package app.core.device.base.sync;

public class SyncState {
}
