/*
 * Click handler that closes the held BackgroundThemeDialog through dismissAllowingStateLoss, so a
 * click after state saving does not throw.
 */
package app.background;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final BackgroundThemeDialog dialog;

    public DismissClickListener(BackgroundThemeDialog f) {
        dialog = f;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
