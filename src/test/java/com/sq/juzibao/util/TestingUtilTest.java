/*
 * Pins TestingUtil's three validators for mobile numbers, identity numbers and email addresses,
 * with cases on each side of the rules for length, leading digits, allowed characters and
 * structure.
 */
package com.sq.juzibao.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TestingUtilTest {

    @Test
    public void mobileIsElevenDigitsFrom13To19() {
        assertTrue(TestingUtil.isMobile("13800138000"));
        assertTrue(TestingUtil.isMobile("19912345678"));
        // The second digit must be 3 to 9; a number one digit short, one digit too long, or
        // containing a letter also fails.
        assertFalse(TestingUtil.isMobile("12800138000"));
        assertFalse(TestingUtil.isMobile("1380013800"));
        assertFalse(TestingUtil.isMobile("138001380001"));
        assertFalse(TestingUtil.isMobile("1380013800a"));
    }

    @Test
    public void idCardIs15DigitsOr17DigitsAndADigitOrX() {
        assertTrue(TestingUtil.isIDCard("110105194912310021"));
        // The last of 18 characters may be a digit or an X in either case. Sixteen or nineteen
        // characters, an X in the middle, or another letter at the end all fail.
        assertTrue(TestingUtil.isIDCard("11010519491231002X"));
        assertTrue(TestingUtil.isIDCard("11010519491231002x"));
        // The 15-character form is all digits.
        assertTrue(TestingUtil.isIDCard("110105491231002"));
        assertFalse(TestingUtil.isIDCard("1101054912310021"));
        assertFalse(TestingUtil.isIDCard("1101051949123100211"));
        assertFalse(TestingUtil.isIDCard("1101051949X2310021"));
        assertFalse(TestingUtil.isIDCard("11010519491231002Y"));
    }

    @Test
    public void emailNeedsANameAnAtAndADottedDomain() {
        assertTrue(TestingUtil.isEmail("li.ming+bao@mail.example.cn"));
        // The domain needs a dot, the name must not be empty, the @ is required and spaces fail,
        // while dots and a plus sign in the name are accepted.
        assertFalse(TestingUtil.isEmail("li.ming@example"));
        assertFalse(TestingUtil.isEmail("@example.com"));
        assertFalse(TestingUtil.isEmail("li.example.com"));
        assertFalse(TestingUtil.isEmail("li ming@example.com"));
    }
}
