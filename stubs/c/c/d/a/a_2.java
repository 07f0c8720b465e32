/* Stand-in for the Gson wrapper's "expose" field annotation (a_2): marks a field as exposed. */
package c.c.d.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a_2 {
}
