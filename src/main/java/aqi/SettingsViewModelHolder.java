/*
 * Mirrors ForecastViewModelHolder: static AqiViewModel field plus class-name string.
 */
package aqi;

@b9.e_2
@b9.j_2
public final class SettingsViewModelHolder {

    @b9.m_2
    public static AqiViewModel viewModel;

    public static String viewModelClassName = "pd.y";

}
