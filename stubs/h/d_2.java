/* Stand-in for the HTTP client's callback (d_2): one method for a reply, one for a failure. */
package h;

public interface d_2<T> {
    void a(b_2<T> call, E<T> response);

    void a(b_2<T> call, Throwable t);
}
