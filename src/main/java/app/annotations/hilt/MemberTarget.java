/*
 * Marker with no elements for constructors, methods and fields, kept at runtime so it is visible
 * through reflection on each member.
 */
package app.annotations.hilt;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.FIELD})
public @interface MemberTarget {
}
