/*
 * A documented, runtime-retained annotation with no elements, used on type uses and type
 * parameters. Its w_2 meta-annotation names NoBoundsMarker.
 */
package annotations.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import yg.w_2;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@w_2(NoBoundsMarker.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseMarker {
}
