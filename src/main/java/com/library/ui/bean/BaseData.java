package com.library.ui.bean;

import java.io.Serializable;

import lombok.Getter;

/**
 * The same envelope as com.library.common.https.Response, as the order and payment calls read it.
 */
public class BaseData<T> implements Serializable {

    @Getter
    private Object code;

    @Getter
    private String msg;

    private boolean success;

    @Getter
    private T data;

    public boolean getSuccess() {
        return success;
    }
}
