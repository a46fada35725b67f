/*
 * Checks how POSQuickConfig.parse splits a link string. It reads colon-separated merchant number,
 * terminal number, random key and expiry millis, then after '&' the ISO 8583 and API host:port
 * pairs, then an optional '&' scanpay host:port.
 */
package com.zenvito.reddy.util.pos;

import static org.junit.Assert.*;

import org.junit.Test;

public class POSQuickConfigTest {

    private static final String MERCHANT = "123456789012345:12345678:RK01:1893456000000";

    @Test
    public void parsesWithAndWithoutScanpay() {
        // With the scanpay part all ten fields are read; without it, the scanpay host and port
        // stay null.
        POSQuickConfig config = POSQuickConfig.parse(MERCHANT + "&10.0.0.1:8583:api.local:8080&scan.local:9090");
        assertEquals("123456789012345", config.getMerchantNo());
        assertEquals("12345678", config.getTerminalNo());
        assertEquals("RK01", config.getRandomKey());
        assertEquals(Long.valueOf(1893456000000L), config.getExpiryTime());
        assertEquals("10.0.0.1", config.getIso8583Host());
        assertEquals(Integer.valueOf(8583), config.getIso8583Port());
        assertEquals("api.local", config.getApiHost());
        assertEquals(Integer.valueOf(8080), config.getApiPort());
        assertEquals("scan.local", config.getScanpayHost());
        assertEquals(Integer.valueOf(9090), config.getScanpayPort());

        config = POSQuickConfig.parse(MERCHANT + "&10.0.0.1:8583:api.local:8080");
        assertNull(config.getScanpayHost());
        assertNull(config.getScanpayPort());
    }

    @Test
    public void reportsBadFields() {
        // A merchant part alone gives the general parse error. A port of 70000 is out of range and
        // is reported as a missing port, and a 5-digit merchant number is reported as missing.
        assertParseError("二维码解析失败", MERCHANT);
        assertParseError("缺少接口服务器端口号", MERCHANT + "&10.0.0.1:8583:api.local:70000");
        assertParseError("缺少商户号", "12345:12345678:RK01:1&10.0.0.1:8583:api.local:8080");
    }

    /**
     * Passes only if parse throws a RuntimeException carrying exactly this message.
     */
    private static void assertParseError(String message, String linkString) {
        try {
            POSQuickConfig.parse(linkString);
            fail("no error for " + linkString);
        } catch (RuntimeException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
