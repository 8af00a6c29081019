/*
 * Checks DisposableFuseableObserver in async fusion mode. Once requestFusion(ASYNC) is granted, an
 * onNext value is kept for poll instead of being passed downstream, and downstream receives
 * onNext(null) as the signal to poll. The inner observer records each event as text so their order
 * can be compared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.QueueFuseable;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Fused, the value is held for one poll and downstream is told to poll by onNext(null). */
public class DisposableFuseableObserverTest {

    @Test
    public void fusedValueIsPolledOnce() throws Exception {
        final List<Object> events = new ArrayList<>();
        DisposableFuseableObserver<String> observer = new DisposableFuseableObserver<>(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String value) {
                events.add("next:" + value);
            }

            @Override
            public void onError(Throwable e) {
                events.add("error");
            }

            @Override
            public void onComplete() {
                events.add("complete");
            }
        });

        assertEquals(QueueFuseable.ASYNC, observer.requestFusion(QueueFuseable.ASYNC));
        observer.onNext("v");
        // Together these two calls yield a single poll signal and a completion, and "w" is never
        // polled.
        observer.onNext("w");

        assertEquals(Arrays.<Object>asList("next:null", "complete"), events);
        assertFalse(observer.isEmpty());
        // The held value comes out once. The next poll gives null and the queue then reports
        // empty.
        assertEquals("v", observer.poll());
        assertNull(observer.poll());
        assertTrue(observer.isEmpty());
    }
}
