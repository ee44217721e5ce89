/*
 * Click listener that holds a WidgetTipDialogFragment and dismisses it with
 * dismissAllowingStateLoss, which works even after the host's state is saved, for a click on any
 * view.
 */
package app.main;

import android.view.View;

import live.weather.vitality.studio.forecast.widget.main.WidgetTipDialogFragment;

public final class DismissDialogListener implements View.OnClickListener {

    public final WidgetTipDialogFragment dialog;

    public DismissDialogListener(WidgetTipDialogFragment widgetTipDialogFragment) {
        this.dialog = widgetTipDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
