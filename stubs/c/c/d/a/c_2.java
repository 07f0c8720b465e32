/* Stand-in for the Gson wrapper's "serialized name" field annotation (c_2): the field's JSON name. */
package c.c.d.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface c_2 {
    String value();
}
