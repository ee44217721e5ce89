/*
 * Kotlin error callback that returns Unit for any Throwable, so a failure passed to it ends here;
 * a non-Throwable argument fails the cast.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreThrowableAction implements Function1 {
    public IgnoreThrowableAction() {
    }

    @Override
    public final Object invoke(Object value) {
        // The error is ignored.
        Throwable e = (Throwable) value;
        return Unit.INSTANCE;
    }

    public IgnoreThrowableAction(int unused) {
    }
}
