/*
 * Signs parameter maps and converts between maps and query strings. signParams sorts the keys,
 * joins them as key=value pairs with &, appends the secret as &key=..., hashes the result with
 * MD5Util and upper-cases it. toMap parses such a string back into a map. toQueryString renders
 * the same sorted form and can leave out named keys. Both the signing and the rendering get their
 * key order from getKeys, so a map gives the same string each time.
 */
package com.zenvito.reddy.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快捷签名工具类
 */
public class QuickpayUtil {

    /**
     * 按键名排序后计算Map的签名
     * @param signKey
     * @param params
     * @return
     */
    public static String signParams(String signKey, Map<String, String> params) {
        // A null value is appended as the text "null" and so becomes part of the signed text.
        StringBuffer signParams = new StringBuffer();
        List<String> keys = getKeys(params);
        for (String key : keys) {
            if (signParams.length() != 0)
                signParams.append("&");
            signParams.append(key).append("=").append(params.get(key));
        }
        // For {b=2, a=1} the signed text is "a=1&b=2", which the next overload extends to
        // "a=1&b=2&key=" followed by the secret.
        return signParams(signKey, signParams.toString());
    }

    /**
     * 计算字符串签名
     * @param signKey
     * @param signParams
     * @return
     */
    public static String signParams(String signKey, String signParams) {
        signParams += "&key=" + signKey;
        // getBytes uses the platform default charset, so non-ASCII values can hash differently on
        // different platforms.
        return MD5Util.MD5ForQuickpayOnly(signParams.getBytes()).toUpperCase();
    }

    /**
     * 字符串解析成Map
     * @param queryString
     * @return
     */
    public static Map<String, String> toMap(String queryString) {
        Map<String, String> result = new HashMap<String, String>();
        // Trailing empty pieces are dropped, pieces without '=' are skipped, and for a duplicate
        // key the last one wins; an empty string gives an empty map, and a null string throws a
        // NullPointerException.
        String[] kvs = queryString.split("&");
        for (String kv : kvs) {
            // The limit of 2 keeps any later '=' inside the value, so "a=b=c" maps a to "b=c".
            String[] _kv = kv.split("=", 2);
            if (_kv.length == 2)
                result.put(_kv[0], _kv[1]);
        }
        return result;
    }

    /**
     * Map转换成排序后的字符串
     * @param params
     * @param exceptKeys
     * @return
     */
    public static String toQueryString(Map<String, ? extends Object> params, String... exceptKeys) {
        List<String> keys = getKeys(params);
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            if (isKeyInList(key, exceptKeys))
                continue;

            if (builder.length() != 0)
                builder.append("&");
            // Values go through append(Object), so non-String values are rendered with
            // String.valueOf and a null becomes "null".
            builder.append(key).append("=").append(params.get(key));
        }
        return builder.toString();
    }

    private static boolean isKeyInList(String key, String[] keyList) {
        // Calling with no excluded keys gives an empty array and passing null gives null; both
        // mean nothing is excluded, and matching is exact and case-sensitive.
        if (keyList == null || keyList.length == 0)
            return false;

        for (String _key : keyList) {
            if (key.equals(_key))
                return true;
        }
        return false;
    }

    private static List<String> getKeys(Map<String, ? extends Object> params){
        String[] keys = new String[params.size()];
        params.keySet().toArray(keys);
        List<String> paramList = new ArrayList<String>();
        for (String key : keys) {
            paramList.add(key);
        }
        // Natural String order compares UTF-16 code units, so upper-case keys sort before
        // lower-case ones, e.g. "B" comes before "a".
        Collections.sort(paramList);
        return paramList;
    }
}
