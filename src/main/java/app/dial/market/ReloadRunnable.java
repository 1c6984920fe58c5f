/*
 * Posted by InstallUpgradeListener.onSuccess with a delay, and when it runs it reloads the
 * fragment's installed-dial list.
 */
package app.dial.market;

public class ReloadRunnable implements Runnable {

    public final InstalledDialFragment fragment;

    public ReloadRunnable(InstalledDialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        InstalledDialFragment.reloadInstalled(fragment);
    }
}
