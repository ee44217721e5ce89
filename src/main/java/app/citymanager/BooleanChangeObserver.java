/*
 * LiveData observer that casts each emitted value to Boolean and drops it; a non-Boolean value
 * fails the cast.
 */
package app.citymanager;

import androidx.lifecycle.Observer;

public final class BooleanChangeObserver implements Observer {
    public BooleanChangeObserver() {
    }

    @Override
    public final void onChanged(Object value) {
        // The observed value is not used.
        Boolean changed = (Boolean) value;
    }

    public BooleanChangeObserver(int unused) {
    }
}
