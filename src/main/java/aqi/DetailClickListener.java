/*
 * Click handler that asks the held AqiMoreFragment to request AQI data on every click.
 */
package aqi;

import android.view.View;

public final class DetailClickListener implements View.OnClickListener {

    public final AqiMoreFragment fragment;

    public DetailClickListener(AqiMoreFragment f) {
        fragment = f;
    }

    @Override
    public final void onClick(View v) {
        fragment.requestAqi();
    }
}
