/* Stand-in for the HTTP client's call (b_2): a(callback) sends it and reports on the main thread. */
package h;

public interface b_2<T> {
    void a(d_2<T> callback);
}
