/*
 * Turns a decrypted config string into a POS connection profile. parse splits it into merchant
 * identity, ISO 8583 and API endpoints and an optional scan-pay endpoint, then runs
 * validateEntity, so any object it returns has the required fields. parse never sets signKey; the
 * caller fills it in afterwards. toString prints every field, including randomKey and signKey.
 */
package com.zenvito.reddy.util.pos;

import com.zenvito.reddy.util.Validations;

public class POSQuickConfig {

    private String iso8583Host;
    private Integer iso8583Port;

    private String scanpayHost;
    private Integer scanpayPort;


    private String apiHost;
    private Integer apiPort;

    private String merchantNo;
    private String terminalNo;
    //POS参数的随机值
    private String randomKey;
    /**
     * Expiry value taken from the fourth merchant field; QuickConfigUtil.decode compares it with
     * the local clock in milliseconds.
     */
    private Long expiryTime;
    private String signKey;

    public static POSQuickConfig parse(String linkString) {
        POSQuickConfig config = new POSQuickConfig();
        try {
            // A missing segment, or a port or expiry that is not a number, throws inside the try
            // and is rethrown as a generic RuntimeException, so the caller never sees the index or
            // number-format cause.
            String[] group = linkString.split("&");
            String[] merchantInfo = group[0].split(":");
            config.setMerchantNo(merchantInfo[0]);
            config.setTerminalNo(merchantInfo[1]);
            config.setRandomKey(merchantInfo[2]);
            config.setExpiryTime(Long.valueOf(merchantInfo[3]));
            String[] url = group[1].split(":");
            config.setIso8583Host(url[0]);
            config.setIso8583Port(Integer.valueOf(url[1]));

            config.setApiHost(url[2]);
            config.setApiPort(Integer.valueOf(url[3]));


            // The third group is optional and any groups after it are ignored. Without it the
            // scan-pay host and port stay null.
            if (group.length >= 3) {
                String[] scanPayUrl = group[2].split(":");
                config.setScanpayHost(scanPayUrl[0]);
                config.setScanpayPort(Integer.valueOf(scanPayUrl[1]));
            }

        } catch (Throwable th) {
            th.printStackTrace();
            throw new RuntimeException("二维码解析失败");
        }
        // Validation runs outside the try, so its field-specific messages reach the caller
        // unchanged.
        config.validateEntity();
        return config;
    }

    @Override
    public String toString() {
        return "POSQuickConfig{" +
                "iso8583Host='" + iso8583Host + '\'' +
                ", iso8583Port=" + iso8583Port +
                ", scanpayHost='" + scanpayHost + '\'' +
                ", scanpayPort=" + scanpayPort +
                ", apiHost='" + apiHost + '\'' +
                ", apiPort=" + apiPort +
                ", merchantNo='" + merchantNo + '\'' +
                ", terminalNo='" + terminalNo + '\'' +
                ", randomKey='" + randomKey + '\'' +
                ", expiryTime=" + expiryTime +
                ", signKey='" + signKey + '\'' +
                '}';
    }

    /**
     * Throws on the first required field that fails, checking in this order: ISO 8583 host and
     * port, API host and port, merchant number, terminal number and random key. Scan-pay fields,
     * expiryTime and signKey are not checked here.
     */
    public void validateEntity() {

        if (Validations.isEmpty(getIso8583Host())) {
            throw new RuntimeException("缺少8583服务器IP");
        }
        if (!Validations.isPort(getIso8583Port())) {
            throw new RuntimeException("缺少8583服务器端口号");
        }

        if (Validations.isEmpty(getApiHost())) {
            throw new RuntimeException("缺少端口服务器IP");
        }
        if (!Validations.isPort(getApiPort())) {
            throw new RuntimeException("缺少接口服务器端口号");
        }

        if (!Validations.isMerchantNo(getMerchantNo())) {
            throw new RuntimeException("缺少商户号");
        }

        if (!Validations.isTerminalNo(getTerminalNo())) {
            throw new RuntimeException("缺少终端号");
        }

        if (Validations.isEmpty(getRandomKey())) {
            throw new RuntimeException("缺少POS随机码");
        }
    }


    public String getIso8583Host() {
        return iso8583Host;
    }

    public void setIso8583Host(String iso8583Host) {
        this.iso8583Host = iso8583Host;
    }

    public Integer getIso8583Port() {
        return iso8583Port;
    }

    public void setIso8583Port(Integer iso8583Port) {
        this.iso8583Port = iso8583Port;
    }

    public String getScanpayHost() {
        return scanpayHost;
    }

    public void setScanpayHost(String scanpayHost) {
        this.scanpayHost = scanpayHost;
    }

    public Integer getScanpayPort() {
        return scanpayPort;
    }

    public void setScanpayPort(Integer scanpayPort) {
        this.scanpayPort = scanpayPort;
    }

    public String getApiHost() {
        return apiHost;
    }

    public void setApiHost(String apiHost) {
        this.apiHost = apiHost;
    }

    public Integer getApiPort() {
        return apiPort;
    }

    public void setApiPort(Integer apiPort) {
        this.apiPort = apiPort;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getRandomKey() {
        return randomKey;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }


    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public Long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(Long expiryTime) {
        this.expiryTime = expiryTime;
    }
}
