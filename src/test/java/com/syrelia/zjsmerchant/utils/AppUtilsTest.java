/*
 * Checks the decimal helpers behind money and quantity figures. Products, sums and differences
 * come back with two decimals: 0.1 + 0.2 gives exactly 0.30, with no binary-float remainder. Text
 * that is no number counts as zero, the stepper helpers move a quantity by one in whole numbers,
 * and an empty limit counts as zero.
 */
package com.syrelia.zjsmerchant.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Money and quantity sums of the order, slip and quote screens. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void amountsComeOutWithTwoDecimals() {
        assertEquals("7.50", AppUtils.multiplyDecimal("2.5", "3"));
        assertEquals("0.30", AppUtils.addDecimal("0.1", "0.2"));
        assertEquals("1.05", AppUtils.subtractDecimal("3.15", "2.1"));
    }

    @Test
    public void anAmountThatIsNoNumberCountsAsZero() {
        assertEquals("0.00", AppUtils.multiplyDecimal("", "3"));
    }

    @Test
    public void theQuantityStepperAddsAndTakesOneInWholeNumbers() {
        // Adding the step 1 to 3 gives "4" and subtracting it gives "2", with no decimal part.
        assertEquals("4", AppUtils.formatAdd("0", "3", "1"));
        assertEquals("2", AppUtils.formatSubtract("0", "3", "1"));
    }

    @Test
    public void aQuantityAtTheLimitCountsAsReachingIt_anEmptyOneAsZero() {
        assertTrue(AppUtils.isGreaterOrEqual("5", "5"));
        assertFalse(AppUtils.isGreaterOrEqual("4", "5"));
        // An empty bound is read as zero, so "0" reaches it.
        assertTrue(AppUtils.isGreaterOrEqual("0", ""));
    }
}
