/*
 * Receives the asynchronous outcome of parseConfigQRCode: either a validated, unexpired config or
 * an error message.
 */
package com.zenvito.reddy.util.pos;

/**
 * 二维码解析结果
 */
public interface QRCodeParseCallback {

    void onSuccess(POSQuickConfig quickConfig);

    void onError(String errMsg);


}
