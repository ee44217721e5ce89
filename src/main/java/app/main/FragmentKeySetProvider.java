/*
 * Dagger factory whose get boxes the constant true from isKeySetEnabled for the HiltViewModelMap
 * key set. A single shared instance sits in the nested holder and is built when getInstance first
 * loads it.
 */
package app.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class FragmentKeySetProvider implements Factory {
    public FragmentKeySetProvider() {
    }

    public Boolean getKeySetValue() {
        return isKeySetEnabled();
    }

    public static FragmentKeySetProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public Object get() {
        return getKeySetValue();
    }

    public static boolean isKeySetEnabled() {
        return true;
    }

    public FragmentKeySetProvider(int unused) {
    }

    /**
     * Holder class loading defers creating the instance until first use, with no explicit lock.
     */
    public static final class InstanceHolder {
        public static final FragmentKeySetProvider INSTANCE = new FragmentKeySetProvider(0);
    }
}
