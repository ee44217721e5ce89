package app.citymanager;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LocateEntryPoint {
    /**
     * Paired with the typed field below; change both together or neither.
     */
    public static String lookupName = "id.o";
    @KeepFieldType public static HomeLocationViewModel locateInstance;
}
