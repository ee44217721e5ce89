package app.citymanager;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WeatherEntryPoint {
    /**
     * Same lookup string as LocateEntryPoint; keep it paired with the field below.
     */
    public static String lookupName = "id.o";
    @KeepFieldType public static HomeLocationViewModel weatherInstance;
}
