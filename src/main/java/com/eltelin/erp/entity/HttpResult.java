/*
 * Read-only generic envelope. getData returns the payload typed as T, and errno reads 0 when the
 * field was never set.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

/**
 * 接口返回的统一格式：errno 1成功，0失败（errmsg为原因），-1 token过期
 */
public class HttpResult<T> implements Serializable {
    private int errno;
    private String errmsg;
    private T data;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }
}
