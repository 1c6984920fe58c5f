/*
 * Runnable holding one manager, which it passes to Iw2ConnectionManager.scheduleReconnect each
 * time it runs.
 */
package app.iw2.connection;

public class BindRetryTask implements Runnable {
    public final Iw2ConnectionManager bindManager;

    public BindRetryTask(Iw2ConnectionManager bindManager2) {
        this.bindManager = bindManager2;
    }

    @Override
    public void run() {
        Iw2ConnectionManager.scheduleReconnect(this.bindManager);
    }
}
