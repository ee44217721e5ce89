package live.weather.vitality.studio.forecast.widget.main;

import android.view.View;

/**
 * Enables the given view again when run.
 */
public final class EnableViewRunnable implements Runnable {
    public final View view;

    @Override
    public final void run() {
        view.setEnabled(true);
    }

    public EnableViewRunnable(View view) {
        this.view = view;
    }
}
