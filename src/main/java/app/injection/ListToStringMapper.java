package app.injection;

import java.util.List;

import rb.l_2;

public final class ListToStringMapper implements l_2 {
    public ListToStringMapper() {
    }

    @Override
    public final Object invoke(Object value) {
        // Casts to a raw List; any other non-null type throws ClassCastException.
        return LocateRepository.convertBeans((List) value);
    }

    public ListToStringMapper(int unused) {
    }
}
