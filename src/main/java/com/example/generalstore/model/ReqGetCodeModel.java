/*
 * Holds one tel string with a getter and a setter.
 */
package com.example.generalstore.model;

public class ReqGetCodeModel {

    private String tel;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
