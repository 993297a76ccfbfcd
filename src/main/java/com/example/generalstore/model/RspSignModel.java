/*
 * A sign_time string and an Integer status; status is null when its key is absent.
 */
package com.example.generalstore.model;

public class RspSignModel {

    private String sign_time;
    private Integer status;

    public String getSign_time() {
        return sign_time;
    }

    public Integer getStatus() {
        return status;
    }
}
