package app.cysavik;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@dagger.internal.DaggerGenerated
@IdentifierNameString
public final class ServiceHolder {
  public static String tag = "td.w";

  /**
   * Static, so one view model is shared by all readers and writers.
   */
  @KeepFieldType
  public static HourlyForecastViewModel viewModel;
}
