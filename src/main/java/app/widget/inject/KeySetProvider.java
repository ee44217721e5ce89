/*
 * Factory whose get and boxedValue always return Boolean.TRUE, tagged with the HiltViewModelMap
 * KeySet qualifier name; getInstance hands every caller the one shared instance that the holder
 * class keeps.
 */
package app.widget.inject;

import binding.InstanceFactory;
import binding.QualifierInfo;
import binding.ScopeInfo;

@binding.GeneratedCode
@QualifierInfo("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeInfo
public final class KeySetProvider implements InstanceFactory<Boolean> {
    public KeySetProvider() {}

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    public static KeySetProvider getInstance() {
        return InstanceHolder.instance;
    }

    public static boolean alwaysTrue() {
        return true;
    }

    public Boolean boxedValue() {
        return Boolean.TRUE;
    }

    public KeySetProvider(int unused) {}

    /**
     * The JVM initializes this nested class, and so builds the shared instance, only when
     * getInstance or the field is first used.
     */
    public static final class InstanceHolder {
        public static final KeySetProvider instance = new KeySetProvider(0);

    }
}
