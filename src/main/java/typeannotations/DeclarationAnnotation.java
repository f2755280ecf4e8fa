/*
 * Defines a Checker Framework qualifier placed below TypeUseContainer and made the default in that
 * hierarchy. Its empty @Target lets no declaration or type use carry it, and @InvisibleQualifier
 * keeps it out of printed types.
 */
package typeannotations;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.InvisibleQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(TypeUseContainer.class)
@DefaultQualifierInHierarchy
@InvisibleQualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface DeclarationAnnotation {
}
