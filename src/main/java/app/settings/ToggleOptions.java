/*
 * Declares the toggle codes ON 1 and OFF 0 as annotation constants. A holder class repeats the
 * same pair and exposes one shared instance through VALUES.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ToggleOptions {
    int
        ON  = 1,
        OFF = 0
    ;

     @NotNull
     ToggleOptionsHolder VALUES = ToggleOptionsHolder.INSTANCE;

    // Companion object holding the same values
    final class ToggleOptionsHolder {
        public static final int
            ON  = 1,
            OFF = 0
        ;
        public static final ToggleOptionsHolder INSTANCE = new ToggleOptionsHolder(0);

        public ToggleOptionsHolder() {}

        /**
         * Ignores its argument and is used only to create INSTANCE.
         */
        public ToggleOptionsHolder(int marker) {}
    }
}
