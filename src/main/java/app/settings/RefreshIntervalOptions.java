/*
 * Declares the refresh interval codes 0, 1 and 2 and the unset marker -1 as constants on an
 * annotation type. A nested holder class repeats the same numbers and exposes one shared instance
 * through VALUES for callers that want an object.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RefreshIntervalOptions {
    int
        ZERO  = 0,
        ONE   = 1,
                TWO   = 2,
                        UNSET = -1
    ;

    @NotNull
    RefreshIntervalOptionsHolder VALUES  = RefreshIntervalOptionsHolder.INSTANCE;

    // Companion object holding the same values
    final class RefreshIntervalOptionsHolder {
        public static final int
                ZERO  = 0,
                ONE   = 1,
                        TWO   = 2,
                                UNSET = -1
        ;
        public static final RefreshIntervalOptionsHolder INSTANCE = new RefreshIntervalOptionsHolder(0);

        public RefreshIntervalOptionsHolder() {}

        /**
         * Ignores its argument and is used only to create INSTANCE.
         */
        public RefreshIntervalOptionsHolder(int marker) {}
    }
}
