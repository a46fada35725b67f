/*
 * Checks that QuickpayUtil signs parameters in key order with the key appended, and converts
 * between query strings and maps.
 */
package com.zenvito.reddy.util;

import static org.junit.Assert.*;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class QuickpayUtilTest {

    @Test
    public void signsKeySortedParams() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("merNo", "123");
        params.put("amount", "100");
        // printf 'amount=100&merNo=123&key=SECRET' | md5sum
        assertEquals("81F8DE54C52C4C6BFAC2A49E947E5FC7", QuickpayUtil.signParams("SECRET", params));
    }

    @Test
    public void convertsQueryStrings() {
        // "broken" has no '=' and is dropped, which leaves three entries. sign is kept in the map
        // and left out only where it is named as an excluded key.
        Map<String, String> map = QuickpayUtil.toMap("b=2&a=1&sign=XYZ&broken");
        assertEquals(3, map.size());
        assertEquals("1", map.get("a"));
        assertEquals("a=1&b=2", QuickpayUtil.toQueryString(map, "sign"));
        assertEquals("a=1&b=2&sign=XYZ", QuickpayUtil.toQueryString(map));
    }
}
