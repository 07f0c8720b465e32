/* Stand-in for the Gson wrapper's builder (r): b() makes it lenient, a() builds a q. */
package c.c.d;

public class r {
    private boolean lenient;

    public r b() {
        lenient = true;
        return this;
    }

    public q a() {
        return new q(lenient);
    }
}
