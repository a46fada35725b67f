/*
 * Computes the MD5 digest of a byte array and returns it as 32 uppercase hex characters through
 * ISOUtil.byte2hex.
 */
package com.zenvito.reddy.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * 计算快捷签名所用的MD5摘要
     * @param data
     * @return 32位十六进制文本
     */
    public static String MD5ForQuickpayOnly(byte[] data) {
        try {
            return ISOUtil.byte2hex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
