package typeannotations;

import f7.f0_2;
import f7.h_2;
import f7.q_2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@f0_2(TypeUseContainer.class)
@h_2
@q_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface DeclarationAnnotation {
}
