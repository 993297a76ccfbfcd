/*
 * Holds the account data returned for a logged-in user: identity fields such as userId,
 * login_name, login_no and login_picture, balances and points, a coupon count, invitation codes,
 * grade and level, and several status flags. Every accessor reads or writes its field directly
 * with no checks, and no field is derived from another.
 */
package com.example.generalstore.model;

public class RspLoginModel {

    private String login_name;
    /**
     * All numeric values are boxed Integers, so any of them can be null. Unboxing a null integral,
     * balance or share_balance into an int throws NullPointerException.
     */
    private Integer integral;
    private Integer userId;
    /**
     * is_pay_password is a String, while the other is_ flags (is_vip, is_merchant, is_realname)
     * are Integers. It must be compared as text, not as a number.
     */
    private String is_pay_password;
    private Integer couponCount;
    private String login_no;
    private Integer is_vip;
    private Integer is_merchant;
    private String login_picture;
    /**
     * invitation_code and my_invitation_code are two distinct fields, and no accessor relates one
     * to the other.
     */
    private String invitation_code;
    private Integer share_balance;
    private Integer is_realname;
    /**
     * balance and share_balance are separate whole Integers. No method combines them or applies a
     * scale or unit.
     */
    private Integer balance;
    /**
     * login_grade and level are both Strings kept side by side, and nothing here keeps them
     * consistent.
     */
    private String login_grade;
    /**
     * pay_method is an Integer, and this class does not define which values are valid.
     */
    private Integer pay_method;
    private String my_invitation_code;
    private String level;

    public Integer getShare_balance() {
        return share_balance;
    }

    public void setShare_balance(Integer share_balance) {
        this.share_balance = share_balance;
    }

    public Integer getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(Integer couponCount) {
        this.couponCount = couponCount;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getLogin_no() {
        return login_no;
    }

    public void setLogin_no(String login_no) {
        this.login_no = login_no;
    }

    public Integer getIs_merchant() {
        return is_merchant;
    }

    public void setIs_merchant(Integer is_merchant) {
        this.is_merchant = is_merchant;
    }

    public String getLogin_picture() {
        return login_picture;
    }

    public void setLogin_picture(String login_picture) {
        this.login_picture = login_picture;
    }

    public Integer getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(Integer is_vip) {
        this.is_vip = is_vip;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public Integer getIs_realname() {
        return is_realname;
    }

    public void setIs_realname(Integer is_realname) {
        this.is_realname = is_realname;
    }

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public String getLogin_grade() {
        return login_grade;
    }

    public void setLogin_grade(String login_grade) {
        this.login_grade = login_grade;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public Integer getPay_method() {
        return pay_method;
    }

    public void setPay_method(Integer pay_method) {
        this.pay_method = pay_method;
    }

    public String getMy_invitation_code() {
        return my_invitation_code;
    }

    public void setMy_invitation_code(String my_invitation_code) {
        this.my_invitation_code = my_invitation_code;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIs_pay_password() {
        return is_pay_password;
    }

    public void setIs_pay_password(String is_pay_password) {
        this.is_pay_password = is_pay_password;
    }
}
