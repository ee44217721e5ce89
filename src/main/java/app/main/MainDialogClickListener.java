/*
 * Dialog button listener that forwards the dialog and the pressed button's index unchanged to
 * MainActivity.onDialogClick.
 */
package app.main;

import android.content.DialogInterface;

import live.weather.vitality.studio.forecast.widget.main.MainActivity;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public MainDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity.onDialogClick(dialog, which);
    }

    public MainDialogClickListener(int unused) {
    }
}
