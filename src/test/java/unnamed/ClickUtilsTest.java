package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The guard BaseActivity puts in front of every screen launch. */
public class ClickUtilsTest {

    @Test
    public void aSecondClickWithinTheIntervalIsDropped_oneAfterItPasses() throws InterruptedException {
        ClickUtils.isFastClick(500);
        assertTrue(ClickUtils.isFastClick(500));
        Thread.sleep(30);
        assertFalse(ClickUtils.isFastClick(20));
    }
}
