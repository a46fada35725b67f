/*
 * Encrypts and decrypts with triple DES in ECB mode using a 16-byte double-length key, either on
 * raw bytes or on hex text that ISOUtil converts in both directions. The string overloads convert
 * their input, delegate to the byte overloads and convert the result back. The byte overloads
 * build a new Cipher on each call and expand the key through toKey, so no state is shared between
 * calls. Every failure, from a wrong key length to any exception thrown by the cipher, comes back
 * as null rather than as an exception.
 */
package com.zenvito.reddy.util;

import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class CipherUtil {

    public static final String KEY_ALGORITHM = "DESede";//定义 加密算法,可用 DESede,IDEA   
    /**
     * With NoPadding the data length must be a multiple of the 8-byte block size, or doFinal
     * throws and the byte methods return null.
     */
    public static final String CIPHER_ALGORITHM = "DESede/ECB/NoPadding";//加密算法/加密模式/填充方式   

    public static String des3Encrypt(String keyText, String dataText) {
        if (keyText == null || dataText == null)
            return null;
        byte[] key = ISOUtil.hex2byte(keyText);
        byte[] data = ISOUtil.hex2byte(dataText);
        // A null from the byte overload, whether from a bad key length or a cipher error, is
        // passed on unchanged as a null string.
        byte[] ret = des3Encrypt(key, data);
        if (ret != null)
            return ISOUtil.byte2hex(ret);
        return null;
    }

    public static byte[] des3Encrypt(byte[] key, byte[] data) {
        try{
            // Only 16-byte keys are accepted; 8- or 24-byte keys get null here, although
            // DESedeKeySpec itself takes 24 bytes.
            if(key == null || key.length != 16)
                return null;
            if(data == null)
                return null;
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, toKey(key));
            return cipher.doFinal(data);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String des3Decrypt(String keyText, String dataText) {
        if (keyText == null || dataText == null)
            return null;
        byte[] key = ISOUtil.hex2byte(keyText);
        byte[] data = ISOUtil.hex2byte(dataText);
        byte[] ret = des3Decrypt(key, data);
        if (ret != null)
            return ISOUtil.byte2hex(ret);
        return null;
    }

    public static byte[] des3Decrypt(byte[] key, byte[] data) {
        try{
            if(key == null || key.length != 16)
                return null;
            if(data == null)
                return null;
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, toKey(key));
            return cipher.doFinal(data);
        } catch (Throwable e) {
            return null;
        }
    }
    
    /** 
     * 转换密钥（16字节双倍长密钥扩展为24字节）
     */ 
    private static SecretKey toKey(byte[] key) throws Exception {
        // Builds the 24-byte key K1|K2|K1 from key bytes A (0-7) and B (8-15): A|B is copied
        // whole, then A is copied again into bytes 16-23, giving A|B|A.
        byte[] real3key = new byte[24];
        System.arraycopy(key, 0, real3key, 0, 16);
        System.arraycopy(key, 0, real3key, 16, 8);
        //生成密钥   
        KeySpec dks = new DESedeKeySpec(real3key);
        //实例化密钥工厂   
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(KEY_ALGORITHM);
        //生成密钥   
        return keyFactory.generateSecret(dks);
    }
}
