/*
 * Click listener that dismisses its LocConfirmDialog with dismissAllowingStateLoss, whichever view
 * was clicked.
 */
package app.main;

import android.view.View;

public final class DismissFragmentListener implements View.OnClickListener {

    public final LocConfirmDialog dialog;

    public DismissFragmentListener(LocConfirmDialog locConfirmDialog) {
        this.dialog = locConfirmDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
