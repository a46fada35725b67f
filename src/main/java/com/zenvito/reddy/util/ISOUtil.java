/*
 * Converts between byte arrays and uppercase hex text, and checks that a string is all ASCII
 * digits of an exact length; MD5Util uses byte2hex to render digests.
 */
package com.zenvito.reddy.util;

public class ISOUtil {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * 十六进制文本转字节数组
     * @param hexText
     * @return
     */
    public static byte[] hex2byte(String hexText) {
        // An odd-length text loses its last character, since length / 2 rounds down: "ABC" gives
        // the single byte 0xAB. A pair that is not hex makes Integer.parseInt throw
        // NumberFormatException.
        byte[] ret = new byte[hexText.length() / 2];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = (byte) Integer.parseInt(hexText.substring(2 * i, 2 * i + 2), 16);
        }
        return ret;
    }

    /**
     * 字节数组转大写十六进制文本
     * @param bytes
     * @return
     */
    public static String byte2hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // The mask after the shift undoes sign extension: for (byte) 0xF3, b >> 4 is -1, and &
            // 0x0F turns that into 15, so "F3" is written.
            builder.append(HEX_DIGITS[(b >> 4) & 0x0F]).append(HEX_DIGITS[b & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * 是否指定长度的纯数字
     * @param text
     * @param length
     * @return
     */
    public static boolean isSpecNumber(String text, int length) {
        if (text == null || text.length() != length)
            return false;
        // Only '0' to '9' pass, so full-width and other Unicode digits are rejected.
        for (char c : text.toCharArray()) {
            if (c < '0' || c > '9')
                return false;
        }
        return true;
    }
}
