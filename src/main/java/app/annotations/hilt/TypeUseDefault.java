/*
 * Runtime qualifier for type uses and type parameters whose ParentQualifiers list is empty, which
 * makes it the root that TypeUseQualifier and TypeUseAnnotation point to.
 */
package app.annotations.hilt;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.ParentQualifiers;

@Documented
@ParentQualifiers({})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseDefault {
}
