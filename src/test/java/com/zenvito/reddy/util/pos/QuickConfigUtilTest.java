/*
 * Runs QuickConfigUtil.parseConfigQRCode against a MockWebServer. The QR text host:port&code leads
 * to a request for /app-server/api/pos_config/<code>. The config and signKey fields are decrypted
 * with the supplied function and parsed through POSQuickConfig. The outcome reaches onSuccess as a
 * config or onError as a message, and parse waits for it on a queue, so the callback may fire on
 * another thread.
 */
package com.zenvito.reddy.util.pos;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class QuickConfigUtilTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void goodConfigReachesOnSuccess() throws Exception {
        long expiryTime = System.currentTimeMillis() + 60000;
        // An expiry one minute ahead keeps the config valid, because it is compared with the
        // current time.
        POSQuickConfig config = (POSQuickConfig) parse(configResponse(expiryTime));
        assertEquals("123456789012345", config.getMerchantNo());
        assertEquals("12345678", config.getTerminalNo());
        assertEquals(Long.valueOf(expiryTime), config.getExpiryTime());
        assertEquals("pos.local", config.getIso8583Host());
        assertEquals(Integer.valueOf(9090), config.getScanpayPort());
        // The sign key comes from the separate signKey field, not from the config string.
        assertEquals("SIGNKEY", config.getSignKey());
        // The request path ends with the code that follows '&' in the QR text.
        assertEquals("/app-server/api/pos_config/T001", server.takeRequest().getPath());
    }

    @Test
    public void expiredConfigAndServerErrorsReachOnError() throws Exception {
        // An expiry one second in the past turns an otherwise good response into the expired
        // error.
        assertEquals("二维码已失效", parse(configResponse(System.currentTimeMillis() - 1000)));
        // A 404 passes its JSON msg through unchanged. A 502 with a non-JSON body and a 500 with
        // no body both become the generic unrecognised-code message.
        assertEquals("未找到该POS配置", parse(new MockResponse().setResponseCode(404).setBody("{\"msg\": \"未找到该POS配置\"}")));
        assertEquals("无法识别该二维码", parse(new MockResponse().setResponseCode(502).setBody("Bad Gateway")));
        assertEquals("无法识别该二维码", parse(new MockResponse().setResponseCode(500)));
    }

    @Test
    public void rejectsQRCodeWithoutCode() {
        try {
            // A QR text with no '&' part throws at once instead of reporting through the callback,
            // which is null here.
            QuickConfigUtil.parseConfigQRCode("localhost:18080", null, null);
            fail();
        } catch (RuntimeException e) {
            assertEquals("无法识别该二维码", e.getMessage());
        }
    }

    private static MockResponse configResponse(long expiryTime) {
        // Builds a config string in the format POSQuickConfig.parse expects. encode uses Base64 so
        // that the function given in parse can reverse it.
        String config = "123456789012345:12345678:RK01:" + expiryTime + "&pos.local:8583:api.local:8080&scan.local:9090";
        return new MockResponse().setBody("{\"qrCode\": \"x\", \"config\": \"" + encode(config) + "\", \"signKey\": \"" + encode("SIGNKEY") + "\"}");
    }

    private static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** 经本地服务器解析二维码，返回交给onSuccess的配置或onError的信息 */
    private Object parse(MockResponse response) throws Exception {
        server.enqueue(response);
        final BlockingQueue<Object> results = new LinkedBlockingQueue<Object>();
        QuickConfigUtil.parseConfigQRCode(server.getHostName() + ":" + server.getPort() + "&T001", new QRCodeParseCallback() {
            @Override
            public void onSuccess(POSQuickConfig quickConfig) {
                results.add(quickConfig);
            }

            @Override
            public void onError(String errMsg) {
                results.add(errMsg);
            }
        }, encryptedStr -> new String(Base64.getDecoder().decode(encryptedStr), StandardCharsets.UTF_8));
        // poll gives null after ten seconds if neither callback fires, so the test fails instead
        // of hanging.
        return results.poll(10, TimeUnit.SECONDS);
    }
}
