/*
 * Keeps a mutable string-keyed map of extra values that callers can attach, read back by type and
 * remove. addExtData, getExtData and removeExtData ignore blank keys.
 */
package com.zenvito.reddy.util.extension;

import com.zenvito.reddy.util.Validations;

import java.util.HashMap;
import java.util.Map;

public class ObjectExtension {

    public Map<String, Object> getExtData() {
        // This returns the live map, so changes made through it show up in this object.
        return extData;
    }

    public void setExtData(Map<String, Object> extData) {
        // Merges into the existing map instead of replacing it; HashMap.putAll throws
        // NullPointerException for a null argument.
        this.extData.putAll(extData);
    }

    private Map<String, Object> extData = new HashMap<String, Object>();

    public ObjectExtension addExtData(String key, Object value) {
        if (Validations.isEmpty(key))
            return this;
        // A null value removes the key, so addExtData never stores a null.
        if (value != null)
            extData.put(key, value);
        else
            extData.remove(key);
        return this;
    }

    public <T> T getExtData(String key, Class<T> clazz) {
        if (Validations.isEmpty(key))
            return null;
        if (!extData.containsKey(key))
            return null;
        Object value = extData.get(key);
        // A value of the wrong type gives null, the same as a missing key: a stored Integer read
        // as String returns null.
        if (clazz.isInstance(value))
            return (T) value;
        return null;
    }

    public ObjectExtension removeExtData(String key) {
        if (Validations.isEmpty(key))
            return this;
        extData.remove(key);
        return this;
    }

    public void clearExtData() {
        extData.clear();
    }
}
