/*
 * Observer that hands each changed value, cast to Boolean, to ForHomeViewModel.saveVipState.
 */
package app.main;

import androidx.lifecycle.Observer;

public final class BooleanObserver implements Observer {
  public BooleanObserver() {}

  @Override
  public final void onChanged(final Object value) {
    ForHomeViewModel.saveVipState((Boolean) value);
  }

  public BooleanObserver(int i) {}
}
