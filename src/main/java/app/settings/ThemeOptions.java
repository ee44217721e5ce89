/*
 * Declares the theme codes SYSTEM 0, LIGHT 1 and DARK 2 as constants on an annotation type. A
 * holder class repeats the same numbers and exposes one shared instance through VALUES.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ThemeOptions {
    int
        SYSTEM     = 0,
            LIGHT      = 1,
            DARK       = 2
    ;

     @NotNull
     ThemeOptionsHolder VALUES = ThemeOptionsHolder.INSTANCE;

    // Companion object holding the same values
    final class ThemeOptionsHolder {
        public static final int
            SYSTEM     = 0,
                LIGHT    = 1,
                DARK = 2
        ;
        public static final ThemeOptionsHolder INSTANCE = new ThemeOptionsHolder(0);

        public ThemeOptionsHolder() {}

        /**
         * Ignores its argument and is used only to create INSTANCE.
         */
        public ThemeOptionsHolder(int marker) {}
    }
}
