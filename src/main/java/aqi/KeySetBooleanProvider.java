/*
 * Dagger factory for the HiltViewModelMap key-set entry: get, provideValue and isEnabled all
 * return true.
 */
package aqi;

@dagger.internal.DaggerGenerated
@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata({
        "dagger.hilt.android.internal.lifecycle.HiltViewModelMap\u002EKeySet"
})
public final class KeySetBooleanProvider implements dagger.internal.Factory<Boolean> {

    public KeySetBooleanProvider() {
    }

    public KeySetBooleanProvider(int unused) {
    }

    public static KeySetBooleanProvider getInstance() {
        return KeySetBooleanProvider.SingletonHolder.INSTANCE;
    }


    public static boolean isEnabled() {
        return true;
    }

    public Boolean provideValue() {
        return Boolean.TRUE;
    }

    // Holder idiom: INSTANCE is built when getInstance first touches this class, through the
    // constructor whose int is not stored.
    public static final class SingletonHolder {
        public static final KeySetBooleanProvider INSTANCE =
                new KeySetBooleanProvider(0);
    }

    @Override
    public Boolean get() {
        return true;
    }
}
