package app.rx.action;

/**
 * Hands each MainThreadTask to the scheduler obtained from AndroidSchedulers.mainThread().
 */
public final class MainThreadAction extends ThreadAction {
    @Override
    public void execute(final MainThreadTask task) {
        // runMainThread is called only when the wrapping Runnable runs, not during execute().
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                task.runMainThread();
            }
        });
    }
}
