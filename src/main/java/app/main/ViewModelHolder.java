package app.main;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@dagger.internal.DaggerGenerated
@IdentifierNameString
public final class ViewModelHolder {
  @KeepFieldType
  public static ForHomeViewModel viewModel;

  public static String viewModelClassName = "ie.w";
}
