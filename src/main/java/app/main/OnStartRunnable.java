/*
 * Runnable that calls the static MainSettingsFragment.runStartTask each time it runs.
 */
package app.main;

public final class OnStartRunnable implements Runnable {
    public OnStartRunnable() {
    }

    @Override
    public final void run() {
        MainSettingsFragment.runStartTask();
    }

    public OnStartRunnable(int unused) {
    }
}
