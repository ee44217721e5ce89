package app.cysavik;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@dagger.internal.DaggerGenerated
@IdentifierNameString
public final class RepositoryHolder {
  /**
   * Public, static and mutable, so every reader shares one value.
   */
  public static String tag = "td.w";

  /**
   * Static, so one view model is shared by all readers and writers.
   */
  @KeepFieldType
  public static HourlyForecastViewModel viewModel;
}
