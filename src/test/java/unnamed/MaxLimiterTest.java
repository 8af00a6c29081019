/*
 * Checks that MaxLimiter.limit caps 150 at 99 and passes 98 and −5 through unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MaxLimiterTest {

    @Test
    public void capsAt99() {
        assertEquals(99, MaxLimiter.limit(150));
        assertEquals(98, MaxLimiter.limit(98));
        assertEquals(-5, MaxLimiter.limit(-5));
    }
}
