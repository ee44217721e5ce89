/*
 * Declares the mode codes 0, 1 and 2 and the unset marker -1 as annotation constants. A holder
 * class repeats the same numbers and exposes one shared instance through VALUES.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ModeOptions {
    int
        ZERO  = 0,
        ONE   = 1,
            TWO   = 2,
                UNSET = -1
    ;

    @NotNull
    ModeOptionsHolder VALUES  = ModeOptionsHolder.INSTANCE;

    // Companion object holding the same values
    final class ModeOptionsHolder {
        public static final int
            ZERO  = 0,
            ONE   = 1,
                TWO   = 2,
                    UNSET = -1
        ;
        public static final ModeOptionsHolder INSTANCE = new ModeOptionsHolder(0);

        public ModeOptionsHolder() {}

        /**
         * Ignores its argument and is used only to create INSTANCE.
         */
        public ModeOptionsHolder(int marker) {}
    }
}
