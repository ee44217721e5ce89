package repository;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IgnoreThrowableFunction implements Function1 {
    public IgnoreThrowableFunction() {
    }

    /**
     * Accepts any input, including null, and always returns the same Unit.a value.
     */
    @Override
    public final Object invoke(Object obj) {
        return Unit.a;
    }

    public IgnoreThrowableFunction(int i) {
    }
}
