/*
 * Dagger factory for the HiltViewModelMap key set whose get boxes the constant true from
 * isKeySetEnabled. One shared instance is held in the nested holder and built on the first
 * getInstance call.
 */
package app.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ModelKeySetProvider implements Factory {
    public ModelKeySetProvider() {
    }

    public Boolean getKeySetValue() {
        return isKeySetEnabled();
    }

    public static ModelKeySetProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public Object get() {
        return getKeySetValue();
    }

    public static boolean isKeySetEnabled() {
        return true;
    }

    public ModelKeySetProvider(int unused) {
    }

    /**
     * Loading this holder class builds the instance on first use, without an explicit lock.
     */
    public static final class InstanceHolder {
        public static final ModelKeySetProvider INSTANCE = new ModelKeySetProvider(0);
    }
}
