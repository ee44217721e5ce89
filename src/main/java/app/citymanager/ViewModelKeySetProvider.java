/*
 * Dagger factory for the HiltViewModelMap key-set flag: get boxes the constant true from
 * isKeySetEnabled. One shared instance lives in the nested holder, created when getInstance first
 * loads that class.
 */
package app.citymanager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetProvider implements Factory {
    public ViewModelKeySetProvider() {
    }

    public Boolean getKeySetValue() {
        return isKeySetEnabled();
    }

    public static ViewModelKeySetProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public Object get() {
        return getKeySetValue();
    }

    public static boolean isKeySetEnabled() {
        return true;
    }

    public ViewModelKeySetProvider(int unused) {
    }

    /**
     * Class loading of this holder delays building the instance until the first getInstance call,
     * with no explicit lock.
     */
    public static final class InstanceHolder {
        public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider(0);
    }
}
