package typeannotations;

import f7.e_2;
import f7.f0_2;
import f7.h_2;
import f7.i0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@e_2(types = Void.class, value = {i0_2.UPPER_BOUND, i0_2.LOWER_BOUND})
@h_2
@f0_2({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
public @interface TypeParameterContainer {
}
