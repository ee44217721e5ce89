/*
 * No-argument Kotlin function bound to one UnitSettingsFragment; each invoke calls its
 * onTemperatureUnitClick and returns Unit.
 */
package app.main;

import kotlin.jvm.functions.Function0;

public final class ReadyCallback implements Function0 {
  public ReadyCallback(final UnitSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    this.fragment.onTemperatureUnitClick();
    return kotlin.Unit.INSTANCE;
  }

  public final UnitSettingsFragment fragment;
}
