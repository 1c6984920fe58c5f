package app.rx.action;

/**
 * Hands each MainThreadTask to the scheduler obtained from r.b.l.a.a.a().
 */
public final class MainThreadAction extends ThreadAction {
    @Override
    public void execute(final MainThreadTask task) {
        // runMainThread is called only when the wrapping Runnable runs, not during execute().
        r.b.l.a.a.a().a(new Runnable() {
            @Override
            public void run() {
                task.runMainThread();
            }
        });
    }
}
