/*
 * Kotlin function that casts its argument to Throwable and returns
 * WeatherPageFragment.ignoreSettingsError's result for it.
 */
package app.main;

import kotlin.jvm.functions.Function1;

public final class ThrowableMapper implements Function1 {
  public ThrowableMapper() {}

  @Override
  public final Object invoke(final Object error) {
    return WeatherPageFragment.ignoreSettingsError((Throwable) error);
  }

  public ThrowableMapper(int i) {}
}
