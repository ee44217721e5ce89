/*
 * Declares the cache mode codes 0 and 1 and the unset marker -1 as annotation constants. A holder
 * class repeats the same numbers and exposes one shared instance through VALUES.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CacheModeOptions {
    int
        ZERO  = 0,
        ONE   = 1,
                UNSET = -1
    ;

    @NotNull
    CacheModeOptionsHolder VALUES  = CacheModeOptionsHolder.INSTANCE;

    // Companion object holding the same values
    final class CacheModeOptionsHolder {
        public static final int
            ZERO  = 0,
            ONE   = 1,
                    UNSET = -1
        ;
        public static final CacheModeOptionsHolder INSTANCE = new CacheModeOptionsHolder(0);

        public CacheModeOptionsHolder() {}

        /**
         * Ignores its argument and is used only to create INSTANCE.
         */
        public CacheModeOptionsHolder(int marker) {}
    }
}
