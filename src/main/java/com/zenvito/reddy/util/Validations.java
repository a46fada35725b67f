/*
 * Static format checks for payment-terminal fields: payment codes by length and leading digits,
 * amounts, version strings, fixed-length numeric identifiers, dates, mobile numbers, IPv4
 * addresses, card numbers and ports. The fixed-length digit checks pass the required length to
 * ISOUtil.isSpecNumber. The regular expressions are compiled once into static patterns and matched
 * against the whole string with matches(). isEmpty, used first by several checks, treats null and
 * whitespace-only text the same way.
 */
package com.zenvito.reddy.util;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class Validations {

    /**
     * Eleven digits with a leading 1, so "1" followed by any ten digits passes, and ten or twelve
     * digits fail.
     */
    private final static Pattern MOBILE_REGEX_PATTERN = Pattern.compile("^1[0-9]{10}$");
    private final static Pattern IP_ADDRESS_REGEX_PATTERN = Pattern
            .compile("(25[0-5]|2[0-4]\\d|[01]?\\d?\\d)\\.(25[0-5]|2[0-4]\\d|[01]?\\d?\\d)\\.(25[0-5]|2[0-4]\\d|[01]?\\d?\\d)\\.(25[0-5]|2[0-4]\\d|[01]?\\d?\\d)");
    /**
     * Major version 1-99 with no leading zero, and minor and patch of one or two digits each:
     * "1.0.12" passes, while "0.1.1" and "1.2" fail.
     */
    private final static Pattern VERSION_REGEX_PATTERN = Pattern
            .compile("^[1-9][0-9]?\\.[0-9]{1,2}\\.[0-9]{1,2}$");
    private final static Pattern CARD_NO_REGEX_PATTERN = Pattern
            .compile("^[0-9]{12,19}$");

    /**
     * 验证条码内容
     *
     * @param payCode
     * @return
     */
    public static boolean isPayCode(String payCode) {
        if (Validations.isEmpty(payCode))
            return false;
        // Accepts any 18-digit code whatever its prefix, or a 21-digit code that starts with 1010;
        // other lengths fail.
        return ISOUtil.isSpecNumber(payCode, 18) || (ISOUtil.isSpecNumber(payCode, 21) && payCode.startsWith("1010"));
    }

    /**
     * 是否支付宝付款码
     *
     * @param payCode
     * @return
     */
    public static boolean isAlipayPayCode(String payCode) {
        if (!ISOUtil.isSpecNumber(payCode, 18))
            return false;
        // The 18-digit prefix checks (28, 13, 10) do not overlap with each other, and the 21-digit
        // 1010 check below uses a different length.
        return payCode.startsWith("28");
    }

    /**
     * 是否微信付款码
     *
     * @param payCode
     * @return
     */
    public static boolean isTenpayPayCode(String payCode) {
        if (!ISOUtil.isSpecNumber(payCode, 18))
            return false;
        return payCode.startsWith("13");
    }

    /**
     * 是否和包付付款码
     *
     * @param payCode
     * @return
     */
    public static boolean isCMPayPayCode(String payCode) {
        if (!ISOUtil.isSpecNumber(payCode, 18))
            return false;
        return payCode.startsWith("10");
    }

    /**
     * 是否银联付款码
     *
     * @param payCode
     * @return
     */
    public static boolean isUnionpayPayCode(String payCode) {
        if (!ISOUtil.isSpecNumber(payCode, 21))
            return false;
        return payCode.startsWith("1010");
    }

    /**
     * 是否支付金额
     * @param amount
     * @return
     */
    public static boolean isAmount(BigDecimal amount) {
        if (amount == null)
            return false;
        // The range is inclusive from 0 to 99999999, and compareTo ignores scale, so 0.00 and
        // 99999999.00 pass while -0.01 and 99999999.01 fail.
        if (amount.compareTo(BigDecimal.ZERO) == -1)
            return false;
        if (amount.compareTo(BigDecimal.valueOf(99999999)) == 1)
            return false;
        return true;
    }

    /**
     * 是否主程序版本
     *
     * @param version
     * @return
     */
    public static boolean isMasterVersion(String version) {
        if (Validations.isEmpty(version))
            return false;
        return VERSION_REGEX_PATTERN.matcher(version).matches();
    }

    /**
     * 是否终端机号：8位长
     *
     * @param terminalNo
     * @return
     */
    public static boolean isTerminalNo(String terminalNo) {
        return ISOUtil.isSpecNumber(terminalNo, 8);
    }

    /**
     * 是否商户号：15位长
     *
     * @param merchantNo
     * @return
     */
    public static boolean isMerchantNo(String merchantNo) {
        return ISOUtil.isSpecNumber(merchantNo, 15);
    }

    /**
     * 是否批次号：6位长
     *
     * @param batchNo
     * @return
     */
    public static boolean isBatchNo(String batchNo) {
        return ISOUtil.isSpecNumber(batchNo, 6);
    }

    /**
     * 是否流水号：6位长
     *
     * @param traceAuditNo
     * @return
     */
    public static boolean isTraceAuditNo(String traceAuditNo) {
        return ISOUtil.isSpecNumber(traceAuditNo, 6);
    }

    /**
     * 是否交易流水号：12位长
     *
     * @param tradeRunningNo
     * @return
     */
    public static boolean isTradeRunningNo(String tradeRunningNo) {
        return ISOUtil.isSpecNumber(tradeRunningNo, 12);
    }

    /**
     * 是否YYMM模式的日期
     *
     * @param dateStr
     * @return
     */
    public static boolean isDateYYMM(String dateStr) {
        if (!ISOUtil.isSpecNumber(dateStr, 4))
            return false;
        // Only the month is range-checked and the year digits are not, so "2512" passes and "2513"
        // or "2500" fail.
        int month = Integer.valueOf(dateStr.substring(2, 4));
        return month >= 1 && month <= 12;
    }

    /**
     * 是否手机号码
     *
     * @param mobile
     * @return
     */
    public static boolean isMobile(String mobile) {
        if (Validations.isEmpty(mobile))
            return false;
        return MOBILE_REGEX_PATTERN.matcher(mobile).matches();
    }

    /**
     * 是否IP地址
     *
     * @param ipAddress
     * @return
     */
    public static boolean isIPAddress(String ipAddress) {
        if (Validations.isEmpty(ipAddress))
            return false;
        return IP_ADDRESS_REGEX_PATTERN.matcher(ipAddress).matches();
    }

    /**
     * 是否卡号
     *
     * @param cardNo
     * @return
     */
    public static boolean isCardNo(String cardNo) {
        if (Validations.isEmpty(cardNo))
            return false;
        return CARD_NO_REGEX_PATTERN.matcher(cardNo).matches();
    }

    /**
     * 值是否端口范围1~65535
     *
     * @param port
     * @return
     */
    public static boolean isPort(Integer port) {
        if (port == null)
            return false;
        // Ports 1 through 65535 inclusive; 0 fails.
        return port >= 1 && port <= 65535;
    }

    public static boolean isEmpty(String str) {
        if (str == null)
            return true;
        // trim strips all leading and trailing characters up to and including the space character,
        // so tabs and newlines also count as empty.
        return "".equals(str.trim());
    }
}
