/*
 * Marker annotation with no elements for methods, constructors and types; CLASS retention keeps it
 * in bytecode but hides it from runtime reflection.
 */
package app.annotations.contracts;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
public @interface CallableOrTypeMarker {
}
