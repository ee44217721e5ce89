package repository;

import ra.t2_2;

import rb.l_2;

public final class IgnoreThrowableFunction implements l_2 {
    public IgnoreThrowableFunction() {
    }

    /**
     * Accepts any input, including null, and always returns the same t2_2.a value.
     */
    @Override
    public final Object invoke(Object obj) {
        return t2_2.a;
    }

    public IgnoreThrowableFunction(int i) {
    }
}
