package com.example.generalstore.common;

/**
 * The reply envelope of every API call: {"code", "desc", "success", "data"}.
 */
public class BaseRsp<T> {

    private Integer code;
    private String desc;
    private Boolean success;
    private T data;

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public Boolean getSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
