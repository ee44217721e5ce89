/*
 * Checkbox listener with no state of its own: each toggle writes the checked value straight into
 * DataStoreManager's show-default-dialog setting, so the one shared INSTANCE can serve any
 * checkbox.
 */
package live.weather.vitality.studio.forecast.widget.base;

import android.widget.CompoundButton;

import app.settings.DataStoreManager;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        public static final CheckedChangeListener INSTANCE = new CheckedChangeListener();

        CheckedChangeListener() {
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            DataStoreManager.INSTANCE.setShowDefaultDialog(isChecked);
        }
    }
