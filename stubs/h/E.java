/* Stand-in for the HTTP client's reply (E): a() is the converted body, c() is true for 2xx. */
package h;

public class E<T> {
    private final T body;
    private final boolean successful;

    E(T body, boolean successful) {
        this.body = body;
        this.successful = successful;
    }

    public T a() {
        return body;
    }

    public boolean c() {
        return successful;
    }
}
