/*
 * Runtime-retained qualifier for type uses and type parameters, marked PolymorphicFor with
 * TypeUseDefault, the qualifier in this group whose parent list is empty.
 */
package app.annotations.hilt;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.PolymorphicFor;

@Documented
@PolymorphicFor(TypeUseDefault.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseAnnotation {
}
