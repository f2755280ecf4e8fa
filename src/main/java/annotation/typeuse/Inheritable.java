/*
 * Marker annotation for methods, retained at runtime and meta-annotated @Inherited; unlike the
 * other annotations here it is not @Documented.
 */
package annotation.typeuse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Inherited
public @interface Inheritable {
}
