package app.main;

import rb.a_2;

public final class ReadyCallback implements a_2 {
  public ReadyCallback(final UnitSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    this.fragment.showTempDialog();
    return ra.t2_2.a;
  }

  public final UnitSettingsFragment fragment;
}
