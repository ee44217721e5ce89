/*
 * Function1 adapter that casts its argument to a raw List and returns
 * LocateRepository.convertBeans of it.
 */
package app.injection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListToStringMapper implements Function1 {
    public ListToStringMapper() {
    }

    @Override
    public final Object invoke(Object value) {
        return LocateRepository.convertBeans((List) value);
    }

    public ListToStringMapper(int unused) {
    }
}
