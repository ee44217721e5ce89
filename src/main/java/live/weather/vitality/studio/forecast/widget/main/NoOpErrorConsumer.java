package live.weather.vitality.studio.forecast.widget.main;

import io.reactivex.functions.Consumer;

// Ignores errors from the splash loading timer.
public final class NoOpErrorConsumer<T> implements Consumer<Throwable> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override
    public final void accept(Throwable it) {
    }
}
