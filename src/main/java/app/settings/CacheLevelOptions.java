/*
 * Declares the cache level codes 0 and 1 and the unset marker -1 as constants on an annotation
 * type. A holder class repeats the same numbers and exposes one shared instance through VALUES.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CacheLevelOptions {
    int
        ZERO  = 0,
        ONE   = 1,
                UNSET = -1
    ;

    @NotNull
    CacheLevelOptionsHolder VALUES  = CacheLevelOptionsHolder.INSTANCE;

    // Companion object holding the same values
    final class CacheLevelOptionsHolder {
        public static final int
                ZERO  = 0,
                ONE   = 1,
                        UNSET = -1
        ;
        public static final CacheLevelOptionsHolder INSTANCE = new CacheLevelOptionsHolder(0);

        public CacheLevelOptionsHolder() {}

        /**
         * Ignores its argument and only gives INSTANCE a separate constructor from the public
         * no-argument one.
         */
        public CacheLevelOptionsHolder(int marker) {}
    }
}
