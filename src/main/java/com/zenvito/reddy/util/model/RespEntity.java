/*
 * Holds one error message string behind a getter and setter.
 */
package com.zenvito.reddy.util.model;

public class RespEntity {

    /** 错误信息 */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
