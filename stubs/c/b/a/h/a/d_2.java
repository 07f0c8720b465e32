/* Stand-in for the pooling utility the app calls as d_2: a bounded pool that refills from a
   factory and marks each object's state verifier on acquire and release. */
package c.b.a.h.a;

import java.util.ArrayDeque;

public final class d_2 {
    private d_2() {
    }

    /** A pool keeping at most size released objects, creating new ones with factory. */
    public static <T extends c_2> b.g.h.d_2<T> a(int size, a_2<T> factory) {
        return new Pool<>(size, factory);
    }

    /** An object whose state the pool tracks. */
    public interface c_2 {
        g_2 l();
    }

    /** Creates new pool objects. */
    public interface a_2<T> {
        T a();
    }

    private static final class Pool<T extends c_2> implements b.g.h.d_2<T> {
        private final int size;
        private final a_2<T> factory;
        private final ArrayDeque<T> kept = new ArrayDeque<>();

        Pool(int size, a_2<T> factory) {
            this.size = size;
            this.factory = factory;
        }

        @Override
        public synchronized T a() {
            T instance = kept.isEmpty() ? factory.a() : kept.pop();
            instance.l().a(false);
            return instance;
        }

        @Override
        public synchronized boolean a(T instance) {
            instance.l().a(true);
            if (kept.size() >= size) {
                return false;
            }
            kept.push(instance);
            return true;
        }
    }
}
