package aqi;

@dagger.internal.DaggerGenerated
@dagger.internal.IdentifierNameString
public final class SettingsViewModelHolder {

    /**
     * Static slot for an AqiViewModel; null until something assigns it.
     */
    @dagger.internal.KeepFieldType
    public static AqiViewModel viewModel;

    public static String viewModelClassName = "pd.y";

}
