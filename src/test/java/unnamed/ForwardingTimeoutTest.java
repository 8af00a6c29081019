/*
 * Checks that ForwardingTimeout passes settings to the wrapped okio Timeout. timeout() returns the
 * delegate itself, the timeout in nanoseconds and the deadline are stored on the delegate, and
 * throwIfReached throws an IOException once that deadline has passed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import okio.Timeout;

import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** Timeouts and deadlines set through the wrapper land on its delegate, and chained calls go on there. */
public class ForwardingTimeoutTest {

    @Test
    public void forwardsTimeoutAndDeadlineToDelegate() {
        Timeout delegate = new Timeout();
        ForwardingTimeout timeout = new ForwardingTimeout(delegate);

        assertSame(delegate, timeout.timeout(5, TimeUnit.SECONDS));
        assertEquals(TimeUnit.SECONDS.toNanos(5), delegate.timeoutNanos());
        // A deadline one nanosecond before now is already reached, so throwIfReached must throw.
        timeout.deadlineNanoTime(System.nanoTime() - 1);
        assertTrue(delegate.hasDeadline());
        try {
            timeout.throwIfReached();
            fail("deadline passed");
        } catch (IOException expected) {
        }
    }
}
