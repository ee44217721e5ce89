/*
 * No-argument function object that returns what MainSearchCityListVPFragment.createDefault
 * produces, on each invoke.
 */
package app.main;

import kotlin.jvm.functions.Function0;

public final class CreateDefaultAction implements Function0 {
    public CreateDefaultAction() {
    }

    @Override
    public final Object invoke() {
        return MainSearchCityListVPFragment.createDefault();
    }

    public CreateDefaultAction(int unused) {
    }
}
