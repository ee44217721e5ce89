/*
 * A documented, runtime-retained annotation with no elements, used on type uses and type
 * parameters. Its yg meta-annotations name Priority, Tag and three i0_2 constants.
 */
package annotations.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import yg.f0_2;
import yg.g0_2;
import yg.i0_2;
import yg.q_2;

@q_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@yg.e_2(i0_2.LOWER_BOUND)
@f0_2({Priority.class, Tag.class})
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
public @interface BoundsMarker {
}
