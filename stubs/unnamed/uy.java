// Stand-in for RxJava's BasicIntQueueDisposable under its obfuscated name: an AtomicInteger state
// with the fusion and disposal calls DisposableFuseableObserver overrides (a(int) = requestFusion).
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class uy<T> extends AtomicInteger {

    public abstract int a(int requestedFusionMode);

    public abstract T poll() throws Exception;

    public abstract boolean isEmpty();

    public abstract void clear();

    public abstract void dispose();

    public abstract boolean isDisposed();
}
