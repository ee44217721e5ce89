/*
 * Keeps the key-set name of DayDetailViewModel for its lazy class key, which must match the
 * class's full name.
 */
package app.torsarex;

@dagger.internal.DaggerGenerated
@dagger.internal.IdentifierNameString
public final class DayDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    @dagger.internal.KeepFieldType
    public static DayDetailViewModel viewModel;

    public static String lazyClassKeyName = "app.torsarex.DayDetailViewModel";

}
