/*
 * Checks that ServerUtil.getServerTime lies between two readings of the local clock taken around
 * the call.
 */
package com.zenvito.reddy.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class ServerUtilTest {

    @Test
    public void givesCurrentTime() {
        long before = System.currentTimeMillis();
        long serverTime = ServerUtil.getServerTime().getMillisSince1970();
        assertTrue(serverTime >= before && serverTime <= System.currentTimeMillis());
    }
}
