/*
 * Error consumer that drops every throwable, used for the fragment's location saving and
 * cached-location reads.
 */
package live.weather.vitality.studio.forecast.widget.main;

import io.reactivex.functions.Consumer;

public final class SilentErrorHandler implements Consumer<Throwable> {

    public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

    public SilentErrorHandler() {
    }

    @Override
    public final void accept(Throwable th) {
    }
}
