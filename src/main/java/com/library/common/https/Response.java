package com.library.common.https;

import java.io.Serializable;

import lombok.Getter;

/**
 * The envelope of every backend answer: {"code": "200", "msg": "...", "success": true, "data": ...}.
 * The I-forms (isISuccess, getIMsg, getIMessage) read the same fields.
 */
public class Response<T> implements Serializable {

    /**
     * A string such as "200" or "UPT10016".
     */
    @Getter
    private Object code;

    @Getter
    private String msg;

    @Getter
    private boolean success;

    @Getter
    private T data;

    public boolean isISuccess() {
        return success;
    }

    public String getIMsg() {
        return msg;
    }

    public String getIMessage() {
        return msg;
    }
}
