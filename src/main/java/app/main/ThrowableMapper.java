package app.main;

import rb.l_2;

public final class ThrowableMapper implements l_2 {
  public ThrowableMapper() {}

  @Override
  public final Object invoke(final Object error) {
    // A non-Throwable argument throws ClassCastException before the fragment call.
    return WeatherPageFragment.ignoreSettingsError((Throwable) error);
  }

  public ThrowableMapper(int i) {}
}
