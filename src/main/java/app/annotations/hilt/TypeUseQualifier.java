/*
 * Type-use qualifier that names TypeUseDefault as its only parent, so it sits directly below that
 * root, and carries DefaultInHierarchy; it is retained at runtime.
 */
package app.annotations.hilt;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.ParentQualifiers;

@Documented
@ParentQualifiers(TypeUseDefault.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@qualifiers.DefaultInHierarchy
public @interface TypeUseQualifier {
}
