/*
 * Describes the side effects of a method or constructor through three optional elements, which
 * default to empty strings or false, and is kept in class files only.
 */
package app.annotations.contracts;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface PurityContract {
    @RawText
    String mutates() default "";

    boolean pure() default false;

    @RawText
    String value() default "";
}
