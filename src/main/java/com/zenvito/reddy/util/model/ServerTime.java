/*
 * A plain holder for a timestamp in milliseconds since the epoch plus an optional display text.
 * ServerUtil fills only the timestamp.
 */
package com.zenvito.reddy.util.model;

public class ServerTime {

    /** 当前时间(ms, 从1970年起) */
    private Long millisSince1970;
    /** 格式化显示文本 */
    private String displayText;

    /**
     * This is a boxed Long, so it stays null until it is set.
     */
    public Long getMillisSince1970() {
        return millisSince1970;
    }

    public void setMillisSince1970(Long millisSince1970) {
        this.millisSince1970 = millisSince1970;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }
}
