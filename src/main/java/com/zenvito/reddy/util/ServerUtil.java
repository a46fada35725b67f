/*
 * Takes the current system clock in milliseconds since the epoch and puts it into a new
 * ServerTime, leaving the display text unset.
 */
package com.zenvito.reddy.util;

import com.zenvito.reddy.util.model.ServerTime;

import java.util.Date;

public class ServerUtil {

    /**
     * 获取服务器日期。
     * @return
     */
    public static ServerTime getServerTime() {
        ServerTime serverTime = new ServerTime();
        serverTime.setMillisSince1970(new Date().getTime());
        return serverTime;
    }
}
