/*
 * Eight String fields with getters only, filled by Gson. Each value is kept exactly as received,
 * so the sign stays valid only while none of the fields is altered.
 */
package com.example.generalstore.model;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat prepay order of api/pay, copied field by field into the SDK's PayReq.
 */
public class WxPayReq {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the field is named packageX. The annotation maps it to the
     * JSON key package for both reading and writing.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String out_trade_no;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
