package unnamed;

import android.support.annotation.Nullable;

import io.reactivex.Observer;
import io.reactivex.internal.observers.BasicIntQueueDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public class DisposableFuseableObserver<T> extends BasicIntQueueDisposable<T> {

    private static final long serialVersionUID = -5502432239815349361L;
    /** Terminal state. */
    static final int TERMINATED = 2;

    /** Indicates calling dispose(). */
    static final int DISPOSED = 4;
    /** Fusion has been established and no value is available yet. */
    static final int REQUESTED = 8;
    /** A value is waiting to be polled. */
    static final int HAS_VALUE = 16;
    /** The value has been polled or cleared. */
    static final int CLEARED = 32;
    /** The downstream observer receiving the events. */
    protected final Observer<? super T> downstream;
    protected T value;


    public DisposableFuseableObserver(Observer<? super T> downstream) {
        this.downstream = downstream;
    }


    @Override
    public final int requestFusion(int requestedFusionMode) {
        // Only asynchronous fusion is granted; any other request gets NONE, meaning no fusion.
        if ((requestedFusionMode & ASYNC) != 0) {
            lazySet(REQUESTED);
            return ASYNC;
        }
        return NONE;
    }

    public final boolean tryDispose() {
        // True only for the call that first moves the state to DISPOSED; repeat calls return
        // false.
        return getAndSet(DISPOSED) != DISPOSED;
    }


    @Override
    public final void clear() {
        lazySet(CLEARED);
        value = null;
    }

    @Override
    public void dispose() {
        set(DISPOSED);
        value = null;
    }

    @Override
    public final boolean isDisposed() {
        return get() == DISPOSED;
    }

    @Override
    public final boolean isEmpty() {
        // Empty in every state except HAS_VALUE.
        return get() != HAS_VALUE;
    }

    @Nullable
    @Override
    public final T poll() throws Exception {
        // Holds one value at most: polling moves to CLEARED, so a second poll returns null.
        if (get() == HAS_VALUE) {
            T v = value;
            value = null;
            lazySet(CLEARED);
            return v;
        }
        return null;
    }

    /**
     * Emits the value, or holds it for polling when fused, then completes.
     *
     * @param value the value to emit
     */
    public final void onNext(T value) {
        int state = get();
        // The mask is 54, so only state 0 and REQUESTED pass. Any terminal or value-holding state
        // drops the call.
        if ((state & (DISPOSED | TERMINATED | CLEARED | HAS_VALUE)) != 0) {
            return;
        }

        Observer<? super T> observer = downstream;
        // When fused, the value is stashed and a null onNext tells downstream to poll it.
        if (state == REQUESTED) {
            this.value = value;
            lazySet(HAS_VALUE);
            observer.onNext(null);
        } else {

            // TERMINATED is set before emitting, so a reentrant call during onNext is ignored.
            lazySet(TERMINATED);
            observer.onNext(value);
        }
        // Skips completion if downstream disposed this observer while handling the value.
        if (get() != DISPOSED) {
            observer.onComplete();
        }
    }

    /**
     * Signals the error downstream, or hands it to the global handler when already terminated.
     *
     * @param e the error to signal
     */
    public final void onError(Throwable e) {
        int state = get();
        if ((state & (DISPOSED | TERMINATED | CLEARED | HAS_VALUE)) != 0) {
            // Already terminated, so the error goes to RxJavaPlugins.onError instead of downstream.
            RxJavaPlugins.onError(e);
            return;
        }
        // Marked terminal before signaling, so reentrant signals are dropped.
        lazySet(TERMINATED);

        downstream.onError(e);
    }

    /**
     * Signals completion downstream unless already terminated.
     */
    public final void onComplete() {
        int state = get();
        if ((state & (DISPOSED | TERMINATED | CLEARED | HAS_VALUE)) != 0) {
            return;
        }
        lazySet(TERMINATED);

        downstream.onComplete();
    }
}
