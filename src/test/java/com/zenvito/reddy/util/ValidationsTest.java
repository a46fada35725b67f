/*
 * Pins the formats Validations accepts: pay codes told apart by prefix and length, amounts from 0
 * to 99999999 inclusive, YYMM dates, fixed-length merchant and terminal numbers, mobile and card
 * numbers, and ports 1 to 65535, with null rejected where tested.
 */
package com.zenvito.reddy.util;

import static org.junit.Assert.*;

import java.math.BigDecimal;

import org.junit.Test;

public class ValidationsTest {

    @Test
    public void payCodesByWalletPrefixAndLength() {
        // An 18-digit code starting 28 is Alipay and one starting 13 is not; 13 is Tenpay instead.
        // CMPay accepts 18 digits and refuses 17.
        assertTrue(Validations.isAlipayPayCode("280000000000000000"));
        assertFalse(Validations.isAlipayPayCode("130000000000000000"));
        assertTrue(Validations.isTenpayPayCode("130000000000000000"));
        assertTrue(Validations.isCMPayPayCode("100000000000000000"));
        assertFalse(Validations.isCMPayPayCode("10000000000000000"));
        // Unionpay codes are 21 digits, and a 101 prefix passes while 102 fails.
        assertTrue(Validations.isUnionpayPayCode("101000000000000000000"));
        assertFalse(Validations.isUnionpayPayCode("102000000000000000000"));
        // isPayCode accepts 18 digits starting 99 and 21 digits starting 101, but not 21 digits
        // starting 99; a letter or a blank fails.
        assertTrue(Validations.isPayCode("990000000000000000"));
        assertTrue(Validations.isPayCode("101000000000000000000"));
        assertFalse(Validations.isPayCode("990000000000000000000"));
        assertFalse(Validations.isPayCode("28000000000000000A"));
        assertFalse(Validations.isPayCode(" "));
    }

    @Test
    public void amountBounds() {
        assertTrue(Validations.isAmount(BigDecimal.ZERO));
        assertTrue(Validations.isAmount(new BigDecimal("99999999")));
        // One cent above 99999999 fails, so the upper bound is inclusive and fractions count;
        // -0.01 failing makes zero the lower bound.
        assertFalse(Validations.isAmount(new BigDecimal("99999999.01")));
        assertFalse(Validations.isAmount(new BigDecimal("-0.01")));
        assertFalse(Validations.isAmount(null));
    }

    @Test
    public void numbersAndDates() {
        assertTrue(Validations.isDateYYMM("2612"));
        // Months 13 and 00 both fail, so the last two digits must be 01 to 12; three characters
        // fail on length.
        assertFalse(Validations.isDateYYMM("2613"));
        assertFalse(Validations.isDateYYMM("2600"));
        assertFalse(Validations.isDateYYMM("261"));
        // Merchant numbers are 15 digits and terminal numbers are 8 digits.
        assertTrue(Validations.isMerchantNo("123456789012345"));
        assertFalse(Validations.isMerchantNo("12345678901234"));
        assertTrue(Validations.isTerminalNo("12345678"));
        assertFalse(Validations.isTerminalNo("1234567X"));
        assertFalse(Validations.isTerminalNo(null));
        assertTrue(Validations.isMobile("13800138000"));
        // Mobile numbers must start with 1.
        assertFalse(Validations.isMobile("23800138000"));
        assertTrue(Validations.isCardNo("6222020200000000000"));
        // 19 digits pass here and 11 digits fail.
        assertFalse(Validations.isCardNo("62220202000"));
        assertTrue(Validations.isPort(65535));
        assertFalse(Validations.isPort(0));
        assertFalse(Validations.isPort(65536));
        assertFalse(Validations.isPort(null));
    }
}
