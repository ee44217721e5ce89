/*
 * Runnable that calls refresh(false) on the MainSplashFragment it holds each time it runs.
 */
package app.main;

public final class RefreshRunnable implements Runnable {

    public final MainSplashFragment fragment;

    public RefreshRunnable(MainSplashFragment mainSplashFragment) {
        this.fragment = mainSplashFragment;
    }

    @Override
    public final void run() {
        fragment.refresh(false);
    }
}
