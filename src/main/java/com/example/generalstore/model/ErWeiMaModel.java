/*
 * Holds two strings, invitation_url and my_invitation_code, with plain getters and setters; each
 * stays null until it is set.
 */
package com.example.generalstore.model;

public class ErWeiMaModel {
    private String invitation_url;

    public String getInvitation_url() {
        return invitation_url;
    }

    public void setInvitation_url(String invitation_url) {
        this.invitation_url = invitation_url;
    }

    public String getMy_invitation_code() {
        return my_invitation_code;
    }

    public void setMy_invitation_code(String my_invitation_code) {
        this.my_invitation_code = my_invitation_code;
    }

    private String my_invitation_code;
}
