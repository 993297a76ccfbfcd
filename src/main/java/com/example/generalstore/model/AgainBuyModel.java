/*
 * Holds one goods entry together with its chosen specification and a count, with plain getters and
 * setters that store and return the fields unchanged. The field names follow snake-case keys as
 * they stand. All numeric fields are boxed Integer values, so any value that was never set reads
 * back as null rather than 0.
 */
package com.example.generalstore.model;

public class AgainBuyModel {

    /**
     * Every numeric field is an Integer, so unboxing an unset getter result into an int throws
     * NullPointerException; check for null first.
     */
    private Integer goods_id;
    private String goods_name;
    /**
     * Both prices are whole numbers, with no fractional part, and nothing here checks how
     * goods_price compares with original_price.
     */
    private Integer goods_price;
    private Integer original_price;
    private Integer goods_type;
    private String goods_head_picture;
    private String goods_describe;
    /**
     * goods_logistics is an Integer here but a String in GoodsDetailsInfoModel.DataBean, so a
     * value cannot be copied between the two models without converting it.
     */
    private Integer goods_logistics;
    private Integer car_count;
    private Integer id;
    /**
     * The two id and name pairs are stored separately, and the setters do not check that a name
     * matches its id.
     */
    private Integer parent_specifications_id;
    private String parent_specifications_name;
    private Integer specifications_id;
    private String specifications_name;

    /**
     * Accessors do no validation or conversion, so a setter accepts null and the matching getter
     * returns it.
     */
    public Integer getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(Integer goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public Integer getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(Integer goods_price) {
        this.goods_price = goods_price;
    }

    public Integer getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(Integer original_price) {
        this.original_price = original_price;
    }

    public Integer getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(Integer goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_head_picture() {
        return goods_head_picture;
    }

    public void setGoods_head_picture(String goods_head_picture) {
        this.goods_head_picture = goods_head_picture;
    }

    public String getGoods_describe() {
        return goods_describe;
    }

    public void setGoods_describe(String goods_describe) {
        this.goods_describe = goods_describe;
    }

    public Integer getGoods_logistics() {
        return goods_logistics;
    }

    public void setGoods_logistics(Integer goods_logistics) {
        this.goods_logistics = goods_logistics;
    }

    public Integer getCar_count() {
        return car_count;
    }

    public void setCar_count(Integer car_count) {
        this.car_count = car_count;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getParent_specifications_id() {
        return parent_specifications_id;
    }

    public void setParent_specifications_id(Integer parent_specifications_id) {
        this.parent_specifications_id = parent_specifications_id;
    }

    public String getParent_specifications_name() {
        return parent_specifications_name;
    }

    public void setParent_specifications_name(String parent_specifications_name) {
        this.parent_specifications_name = parent_specifications_name;
    }

    public Integer getSpecifications_id() {
        return specifications_id;
    }

    public void setSpecifications_id(Integer specifications_id) {
        this.specifications_id = specifications_id;
    }

    public String getSpecifications_name() {
        return specifications_name;
    }

    public void setSpecifications_name(String specifications_name) {
        this.specifications_name = specifications_name;
    }
}
