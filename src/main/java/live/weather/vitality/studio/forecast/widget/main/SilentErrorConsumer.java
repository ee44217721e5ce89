/*
 * Error consumer that drops every throwable; when MainVPItemFragment's refresh timer stream fails,
 * it ends quietly.
 */
package live.weather.vitality.studio.forecast.widget.main;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer implements Consumer<Throwable> {

    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    public SilentErrorConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
    }
}
