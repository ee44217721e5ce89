/*
 * A documented, runtime-retained annotation for type uses and type parameters that holds one int,
 * which is 0 when omitted. Its f0_2 meta-annotation names NoBoundsMarker.
 */
package annotations.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import yg.f0_2;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@f0_2(NoBoundsMarker.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Priority {
  int value() default 0;
}
