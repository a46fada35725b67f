/*
 * Resolves a config QR code into a POSQuickConfig by fetching encrypted settings over HTTP and
 * decrypting them with a caller-supplied public-key decryptor. parseConfigQRCode stores that
 * decryptor in a static field, builds the request URL from the code and enqueues the call. Its
 * response handler parses the JSON and hands it to decode, which decrypts, parses and checks
 * expiry. decode reads the static decryptor, so it depends on a prior parseConfigQRCode call, and
 * overlapping calls share that one field.
 */
package com.zenvito.reddy.util.pos;

import com.alibaba.fastjson.JSON;
import com.zenvito.reddy.util.Validations;
import com.zenvito.reddy.util.model.RespEntity;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class QuickConfigUtil {

    /**
     * args[0]: 二维码文本 host:port&code; args[1]: app-server的RSA公钥(X.509编码的Base64)
     */
    public static void main(final String[] args) {
        // Command-line check that prints the parsed config or the error message. Output appears
        // from OkHttp's callback thread once the request completes.
        parseConfigQRCode(args[0], new QRCodeParseCallback() {
            @Override
            public void onSuccess(POSQuickConfig quickConfig) {
                System.out.println(quickConfig);
            }

            @Override
            public void onError(String errMsg) {
                System.out.println(errMsg);
            }
        }, new DecryptByPublicKey() {
            @Override
            public String decryptStr(String encryptedStr) {
                try {
                    // Builds a fresh cipher on each call from the Base64 X.509 key in args[1]. Any
                    // failure yields null instead of an exception.
                    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(args[1]))));
                    return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedStr)), "UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        });
    }


    /**
     * Set by parseConfigQRCode and read by decode. Because it is static, the decryptor from the
     * most recent call is the one used.
     */
    private static DecryptByPublicKey decryptByPublicKey;

    public static final void parseConfigQRCode(String qrCode, final QRCodeParseCallback callback, DecryptByPublicKey decrypt) {
        decryptByPublicKey = decrypt;
        // The code must split into exactly two parts, host:port and a path token. This is checked
        // synchronously, before any network call.
        final String[] text = qrCode.split("&");
        if (text.length != 2) {
            throw new RuntimeException("无法识别该二维码");
        }
        final String url = "http://" + text[0] + "/app-server/api/pos_config/" + text[1];
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        httpClient.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError("无法识别该二维码");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx body is read as RespEntity and its msg is reported; if the body cannot
                // be read that way, the generic message is used instead.
                if (!response.isSuccessful()) {
                    try {
                        RespEntity respEntity = JSON.parseObject(response.body().string(), RespEntity.class);
                        callback.onError(respEntity.getMsg());
                    } catch (Throwable th) {
                        callback.onError("无法识别该二维码");
                    }
                } else {
                    try {
                        POSConfigResp configResp = JSON.parseObject(response.body().string(), POSConfigResp.class);
                        // null here means the config decrypted and parsed but its expiry has
                        // passed. Decryption or format failures arrive as exceptions, and their
                        // messages are reported instead.
                        POSQuickConfig quickConfig = decode(configResp);
                        if (quickConfig == null) {
                            callback.onError("二维码已失效");
                        } else {
                            callback.onSuccess(quickConfig);
                        }
                    } catch (Throwable th) {
                        callback.onError(th.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Throws when either decrypted value is empty and wraps parse failures in a generic message.
     * It returns null once expiryTime is earlier than the local clock (e.g. 1000 ms past gives
     * difference -1000); otherwise it attaches the decrypted sign key and returns the config.
     */
    public static final POSQuickConfig decode(POSConfigResp configResp) {
        String configStr = decryptByPublicKey.decryptStr(configResp.getConfig());
        String signKey = decryptByPublicKey.decryptStr(configResp.getSignKey());
        POSQuickConfig quickConfig = null;
        if (!Validations.isEmpty(configStr) && !Validations.isEmpty(signKey)) {
            try {
                quickConfig = POSQuickConfig.parse(configStr);
            } catch (Throwable th) {
                throw new RuntimeException("无法识别该二维码");
            }
            //解析完毕后，按本机时间校验是否过期
            long localTime = new Date().getTime();
            long difference = quickConfig.getExpiryTime() - localTime;
            //判断是否过期
            if (difference < 0) {
                return null;
            }
            quickConfig.setSignKey(signKey);
            return quickConfig;
        } else {
            throw new RuntimeException("无法识别该二维码");
        }
    }

    public interface DecryptByPublicKey {
        String decryptStr(String encryptedStr);
    }
}
