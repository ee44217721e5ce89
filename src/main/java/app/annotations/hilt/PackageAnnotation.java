/*
 * Element-free marker that only package declarations may carry, kept at runtime so reflection on a
 * Package can read it.
 */
package app.annotations.hilt;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PACKAGE})
public @interface PackageAnnotation {
}
