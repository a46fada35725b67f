/*
 * Holds the JSON body of a successful POS config response: the encrypted config string and the
 * encrypted sign key, both decrypted later by QuickConfigUtil.decode. qrCode is carried along but
 * not read there.
 */
package com.zenvito.reddy.util.pos;

public class POSConfigResp {

    private String qrCode;

    /**
     * 加密POS配置参数
     */
    private String config;

    /**
     * 加密二维码签名秘钥
     */
    private String signKey;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }
}
