/*
 * Defines four string route keys for the allergy sections as constants on an annotation type, and
 * mirrors each one in a nested holder class. Callers can read the keys from the type directly or
 * through the holder's shared instance.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Navigation keys for the allergy sections
@Retention(RetentionPolicy.RUNTIME)
public @interface AllergyNavigation {
    
    @NotNull
    String
        GRASS_ROUTE = "navigation_allergy_grass",
        MOLD_ROUTE  = "navigation_allergy_mold",
        TREE_ROUTE  = "navigation_allergy_tree",
            RAGWEED_ROUTE  = "navigation_allergy_ragweed"
    ;

    // Companion object holding the same keys
    final class AllergyKeys {
        /**
         * Each holder field is assigned from the enclosing constant of the same section, so both
         * names always hold the same string.
         */
        @NotNull
        public static final String
            GRASS  = GRASS_ROUTE,
            MOLD   = MOLD_ROUTE,
            TREE   = TREE_ROUTE,
                RAGWEED   = RAGWEED_ROUTE
        ;
        public static final AllergyKeys INSTANCE = new AllergyKeys(0);

        public AllergyKeys() {}

        public AllergyKeys(int marker) {}
    }
    
    /**
     * KEYS points at the holder's single shared instance rather than creating a new one.
     */
    @NotNull
    AllergyKeys KEYS = AllergyKeys.INSTANCE;
}
