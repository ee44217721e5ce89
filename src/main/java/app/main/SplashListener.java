/*
 * Declares the single no-argument callback onEndSplash for implementers to handle.
 */
package app.main;

public interface SplashListener {
  void onEndSplash();
}
