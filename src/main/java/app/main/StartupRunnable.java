/*
 * Runnable whose run only calls the static MainFragment.clearLocation.
 */
package app.main;

public final class StartupRunnable implements Runnable {
  public StartupRunnable() {}

  @Override
  public final void run() {
    MainFragment.clearLocation();
  }

  public StartupRunnable(int i) {}
}
