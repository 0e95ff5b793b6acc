/*
 * Annotation kept at runtime that carries string values and a flag defaulting to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NonAsciiValues {
	public abstract String[] value();

	boolean allowUnsafeNonAsciiValues() default false;
}
