package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** Timeouts and deadlines set through the wrapper land on its delegate, and chained calls go on there. */
public class ForwardingTimeoutTest {

    @Test
    public void forwardsTimeoutAndDeadlineToDelegate() {
        uu0 delegate = new uu0();
        ForwardingTimeout timeout = new ForwardingTimeout(delegate);

        assertSame(delegate, timeout.b(5, TimeUnit.SECONDS));
        assertEquals(TimeUnit.SECONDS.toNanos(5), delegate.c());
        timeout.a(System.nanoTime() - 1);
        assertTrue(delegate.d());
        try {
            timeout.e();
            fail("deadline passed");
        } catch (IOException expected) {
        }
    }
}
