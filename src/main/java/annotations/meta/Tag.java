/*
 * Its empty @Target means Java accepts it only as a value inside other annotations, never directly
 * on code. It holds one String and is retained at runtime.
 */
package annotations.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import yg.f0_2;
import yg.q_2;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@f0_2(NoBoundsMarker.class)
@Target({})
@q_2
public @interface Tag {
  String value() default "";
}
