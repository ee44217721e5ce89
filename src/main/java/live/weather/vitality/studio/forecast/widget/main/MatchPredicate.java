package live.weather.vitality.studio.forecast.widget.main;

import io.reactivex.functions.Predicate;

import app.weather.forecast.widget.core.kit.event.WeatherEvent;

public final class MatchPredicate implements Predicate<WeatherEvent> {

    public static final MatchPredicate INSTANCE = new MatchPredicate();

    public MatchPredicate() {
    }

    @Override
    public final boolean test(WeatherEvent event) {
        return event.getType() == WeatherEvent.Companion.typeRefresh();
    }
}
