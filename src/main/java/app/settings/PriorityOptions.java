/*
 * Declares the priority codes 0, 1 and 2 and the unset marker -1 as constants on an annotation
 * type. A nested holder class repeats the same numbers and exposes one shared instance through
 * VALUES.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PriorityOptions {
    int
        ZERO  = 0,
        ONE   = 1,
                TWO   = 2,
                        UNSET = -1
    ;

    @NotNull
    PriorityOptionsHolder VALUES  = PriorityOptionsHolder.INSTANCE;

    // Companion object holding the same values
    final class PriorityOptionsHolder {
        public static final int
                ZERO  = 0,
                ONE   = 1,
                        TWO   = 2,
                                UNSET = -1
        ;
        public static final PriorityOptionsHolder INSTANCE = new PriorityOptionsHolder(0);

        public PriorityOptionsHolder() {}

        /**
         * Ignores its argument and is used only to create INSTANCE.
         */
        public PriorityOptionsHolder(int marker) {}
    }
}
