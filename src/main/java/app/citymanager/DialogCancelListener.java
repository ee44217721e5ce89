/*
 * Dialog button listener that cancels the dialog it is given, whichever button index was pressed.
 */
package app.citymanager;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public DialogCancelListener(int unused) {
    }
}
