/*
 * Checks the StringUtils format rules the screens apply before sending anything: phones, login and
 * trading passwords, and emails, with cases on both sides of each limit. It is plain JUnit, with
 * no activity or backend.
 */
package com.pelberen.app.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelberen.util.StringUtils;

import org.junit.Test;

/** The input formats the login and profile screens check before they send anything. */
public class InputRulesTest {

    @Test
    public void phonesAreElevenDigitsFromOne() {
        assertTrue(StringUtils.isMobile("13800000000"));
        assertFalse(StringUtils.isMobile("23800000000"));
        // Ten digits and twelve digits both fail, so the length must be exactly eleven.
        assertFalse(StringUtils.isMobile("1380000000"));
        assertFalse(StringUtils.isMobile("138000000000"));
        assertFalse(StringUtils.isMobile(null));
    }

    @Test
    public void passwordsMixLettersAndDigits() {
        assertTrue(StringUtils.isPassword("abc123"));
        // Sixteen characters pass, while seventeen fail just below; six pass and five fail, so the
        // range is 6 to 16.
        assertTrue(StringUtils.isPassword("abcdefgh12345678"));
        assertFalse(StringUtils.isPassword("abc12"));
        assertFalse(StringUtils.isPassword("abcdefgh123456789"));
        // Letters alone or digits alone fail, and a space fails even with both present.
        assertFalse(StringUtils.isPassword("abcdef"));
        assertFalse(StringUtils.isPassword("123456"));
        assertFalse(StringUtils.isPassword("abc 123"));
        // the trading password stops at 15
        assertTrue(StringUtils.isMT4Pwd("abcdefg12345678"));
        // Sixteen characters fail here although isPassword accepts them.
        assertFalse(StringUtils.isMT4Pwd("abcdefgh12345678"));
        assertFalse(StringUtils.isMT4Pwd("abcdef"));
    }

    @Test
    public void emailsNeedANameADomainAndItsEnding() {
        assertTrue(StringUtils.isEmail("wang.li@163.com"));
        assertFalse(StringUtils.isEmail("wang@163"));
        assertFalse(StringUtils.isEmail("@163.com"));
        assertFalse(StringUtils.isEmail("wang163.com"));
    }
}
