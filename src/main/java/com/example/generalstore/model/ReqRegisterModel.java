/*
 * Carries the same three Strings as ReqLoginModel plus invitation_code and login_name. Setters
 * store values exactly as given, with no validation or trimming, so null and empty strings pass
 * straight through. Field names mix camelCase and underscores, and each getter and setter uses its
 * field's name as declared.
 */
package com.example.generalstore.model;

public class ReqRegisterModel {

    private String invitation_code;
    private String loginNo;
    private String login_name;
    private String msgCode;
    private String passWord;

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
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
