/*
 * Lets through only LOCATION_CHANGED events; MainVPItemFragment uses it to start loading on a
 * device-location page once a location change is announced.
 */
package live.weather.vitality.studio.forecast.widget.main;

import io.reactivex.functions.Predicate;

import app.event.AppEvent;

public final class MatchPredicate implements Predicate<AppEvent> {

    public static final MatchPredicate INSTANCE = new MatchPredicate();

    public MatchPredicate() {
    }

    @Override
    public final boolean test(AppEvent event) {
        return event.getType() == AppEvent.LOCATION_CHANGED;
    }
}
