/* Stand-in for the precondition helper the app's pooled classes call as l. */
package c.b.a.h;

public final class l {
    private l() {
    }

    /** Returns arg, or throws NullPointerException when it is null. */
    public static <T> T a(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
