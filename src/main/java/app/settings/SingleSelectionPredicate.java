/*
 * Kotlin predicate that unboxes its Integer argument and returns true only when it equals 1; a
 * null argument throws NullPointerException.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

public final class SingleSelectionPredicate implements Function1 {
    public SingleSelectionPredicate() {}

    @Override
    public final Object invoke(final Object test) {
        return ((Integer)test).intValue() == 1;
    }

    public SingleSelectionPredicate(int marker) {}
}
