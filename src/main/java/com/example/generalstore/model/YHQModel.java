/*
 * Holds one coupon record as a mutable bean: coupon and record ids, name, type, value, state,
 * coupon_mach, creation and end times, a goods id and is_flow. Getters and setters pass values
 * straight through, so no rule such as an end time after the creation time is enforced here.
 */
package com.example.generalstore.model;

public class YHQModel {

    /**
     * coupon_id and id are separate fields; setting one leaves the other unchanged.
     */
    private Integer coupon_id ;

    /**
     * Both times are Strings and are not parsed here.
     */
    private String coupon_create_time ;

    private String coupon_name ;

    private Integer coupon_type  ;

    /**
     * Null until set; unboxing coupon_value, coupon_type or state into an int before then throws
     * NullPointerException.
     */
    private Integer coupon_value ;

    private Integer id ;

    private Integer state ;

    private Integer coupon_mach ;

    private String coupon_end_time ;

    /**
     * goods_id is stored only as a number; no goods object is held.
     */
    private Integer goods_id ;

    private Integer is_flow ;


    public Integer getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(Integer coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_create_time() {
        return coupon_create_time;
    }

    public void setCoupon_create_time(String coupon_create_time) {
        this.coupon_create_time = coupon_create_time;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public Integer getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(Integer coupon_type) {
        this.coupon_type = coupon_type;
    }

    public Integer getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(Integer coupon_value) {
        this.coupon_value = coupon_value;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getCoupon_mach() {
        return coupon_mach;
    }

    public void setCoupon_mach(Integer coupon_mach) {
        this.coupon_mach = coupon_mach;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public Integer getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(Integer goods_id) {
        this.goods_id = goods_id;
    }

    public Integer getIs_flow() {
        return is_flow;
    }

    public void setIs_flow(Integer is_flow) {
        this.is_flow = is_flow;
    }
}
