/*
 * Checks the input validators. An 11-digit number starting with 1 passes as a phone number, and an
 * e-mail needs a name, an @ and a domain containing a dot. getPasswordError returns a message for
 * an empty password, a length outside 6 to 20, or a password equal to the phone number, and empty
 * text when the password is accepted.
 */
package com.syrelia.zjsmerchant.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone, e-mail and password checks of the log-in, register, export and password screens. */
@RunWith(RobolectricTestRunner.class)
public class EmailUtilsTest {

    @Test
    public void aPhoneNumberIsElevenDigitsStartingWithOne() {
        assertTrue(EmailUtils.isPhoneNumber("13800138000"));
        // Ten digits, a leading 2 and a trailing letter each break one rule of the phone check.
        assertFalse(EmailUtils.isPhoneNumber("1380013800"));
        assertFalse(EmailUtils.isPhoneNumber("23800138000"));
        assertFalse(EmailUtils.isPhoneNumber("1380013800a"));
    }

    @Test
    public void anEmailNeedsANameAnAtAndADottedDomain() {
        assertTrue(EmailUtils.isValidEmail("buyer.li@example.com"));
        assertFalse(EmailUtils.isValidEmail("buyer.li@example"));
        assertFalse(EmailUtils.isValidEmail("example.com"));
    }

    @Test
    public void anEmptyPasswordIsRefused() {
        assertEquals("密码不能为空", EmailUtils.getPasswordError("", "13800138000"));
    }

    @Test
    public void aPasswordHasSixToTwentyCharacters() {
        assertEquals("密码长度为6-20位", EmailUtils.getPasswordError("abc12", "13800138000"));
        // Five and twenty-one characters sit just outside the 6–20 range, while six characters
        // pass with empty text.
        assertEquals("密码长度为6-20位", EmailUtils.getPasswordError("abcdefghij12345678901", "13800138000"));
        assertEquals("", EmailUtils.getPasswordError("abc123", "13800138000"));
    }

    @Test
    public void thePasswordMayNotBeThePhoneNumber() {
        // Refused even though its 11 characters are within the length range.
        assertEquals("密码不能与手机号相同", EmailUtils.getPasswordError("13800138000", "13800138000"));
    }
}
