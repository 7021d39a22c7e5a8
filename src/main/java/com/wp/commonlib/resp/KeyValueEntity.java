package com.wp.commonlib.resp;

/**
 * One url parameter; the value is appended as its toString(), so null gives "null".
 */
public class KeyValueEntity {
    private String key;
    private Object value;

    /**
     * Neither argument is checked, so key and value may both be null.
     */
    public KeyValueEntity(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
