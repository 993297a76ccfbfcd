/*
 * Carries three Strings, loginNo, msgCode and passWord, through plain setters and getters with no
 * validation, so null or empty values pass through unchanged.
 */
package com.example.generalstore.model;

public class ReqLoginModel {

    private String loginNo;
    private String msgCode;
    private String passWord;

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
