/*
 * Declares the single no-argument callback onCloseDrawer for implementers to handle.
 */
package app.main;

public interface DrawerHost {
  void onCloseDrawer();
}
