/*
 * Holds one user's team summary as a Serializable bean: name, head picture, phone, invitation
 * code, a level and six separate counts. Getters and setters pass each value straight through, and
 * no method sums or compares the counts.
 */
package com.example.generalstore.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets Java serialization write and read the whole record.
 */
public class TeamCountModel implements Serializable {

    // userName
    private String userName ;
    // head_picture
    private String head_picture ;
    // puCount
    private Integer puCount ;
    // toneCount
    private Integer toneCount ;
    // ttwoCount
    private Integer ttwoCount ;
    // tthreeCount
    private Integer tthreeCount ;
    // tfourCount
    private Integer tfourCount ;
    // tfiveCount
    private Integer tfiveCount ;
    // level
    private Integer level ;
    // my_invitation_code
    private String my_invitation_code ;
    // phone
    private String phone ;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHead_picture() {
        return head_picture;
    }

    public void setHead_picture(String head_picture) {
        this.head_picture = head_picture;
    }

    /**
     * puCount, toneCount, ttwoCount, tthreeCount, tfourCount and tfiveCount are independent
     * Integers; setting one never updates another or any total.
     */
    public Integer getPuCount() {
        return puCount;
    }

    public void setPuCount(Integer puCount) {
        this.puCount = puCount;
    }

    public Integer getToneCount() {
        return toneCount;
    }

    public void setToneCount(Integer toneCount) {
        this.toneCount = toneCount;
    }

    public Integer getTtwoCount() {
        return ttwoCount;
    }

    public void setTtwoCount(Integer ttwoCount) {
        this.ttwoCount = ttwoCount;
    }

    public Integer getTthreeCount() {
        return tthreeCount;
    }

    public void setTthreeCount(Integer tthreeCount) {
        this.tthreeCount = tthreeCount;
    }

    public Integer getTfourCount() {
        return tfourCount;
    }

    public void setTfourCount(Integer tfourCount) {
        this.tfourCount = tfourCount;
    }

    public Integer getTfiveCount() {
        return tfiveCount;
    }

    public void setTfiveCount(Integer tfiveCount) {
        this.tfiveCount = tfiveCount;
    }

    /**
     * level is stored as given, with no link to the counts, so raising a count does not change it.
     */
    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * The invitation code is a String and the setter accepts null or an empty value without a
     * check.
     */
    public String getMy_invitation_code() {
        return my_invitation_code;
    }

    public void setMy_invitation_code(String my_invitation_code) {
        this.my_invitation_code = my_invitation_code;
    }

    /**
     * phone is a String, so leading zeros and a plus sign survive unchanged.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
