/*
 * Holds one goods item in a flat form. It has every field name of RightModel.GoodsListBean plus
 * goods_rotation_picture and width_height, but each numeric field is a boxed Integer instead of a
 * primitive int. Numbers that were never set therefore read as null rather than 0. Copying values
 * from a GoodsListBean into this class autoboxes directly, while copying the other way needs a
 * null check before each unboxing.
 */
package com.example.generalstore.model;

public class RspSeckillModel {

    private Integer id;
    private String goods_name;
    /**
     * goods_price and original_price are whole Integers with no scale applied. Comparing them with
     * == compares references, which is reliable only within the small Integer cache, so use equals
     * or unbox after a null check.
     */
    private Integer goods_price;
    private Integer original_price;
    private Integer goods_type;
    private String goods_head_picture;
    /**
     * goods_stock is a String here, as in RightModel.GoodsListBean, but an Integer in
     * RspGoodsDetails.GoodsPojoBean. Converting needs Integer.parseInt, which throws
     * NumberFormatException on non-numeric text and on null.
     */
    private String goods_stock;
    /**
     * salle_out_count is kept separately from goods_stock; nothing here subtracts one from the
     * other or checks that they agree.
     */
    private Integer salle_out_count;
    private Integer store_id;
    private Integer goods_consum_type;
    private Integer goods_parent_type;
    private String goods_picture;
    private Integer goods_chennel;
    private String goods_brand;
    private String goods_production_date;
    private String goods_production_addres;
    private String goods_describe;
    /**
     * goods_logistics is a String here but an Integer in RspGoodsDetails.GoodsPojoBean, so values
     * cannot move between the two without conversion.
     */
    private String goods_logistics;
    /**
     * goods_rotation_picture is one String beside goods_picture and goods_head_picture; no
     * accessor splits or combines them.
     */
    private String goods_rotation_picture;
    /**
     * width_height holds both dimensions in one String with no format check, so callers that need
     * separate numbers must parse it themselves.
     */
    private String width_height;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getGoods_stock() {
        return goods_stock;
    }

    public void setGoods_stock(String goods_stock) {
        this.goods_stock = goods_stock;
    }

    public Integer getSalle_out_count() {
        return salle_out_count;
    }

    public void setSalle_out_count(Integer salle_out_count) {
        this.salle_out_count = salle_out_count;
    }

    public Integer getStore_id() {
        return store_id;
    }

    public void setStore_id(Integer store_id) {
        this.store_id = store_id;
    }

    public Integer getGoods_consum_type() {
        return goods_consum_type;
    }

    public void setGoods_consum_type(Integer goods_consum_type) {
        this.goods_consum_type = goods_consum_type;
    }

    public Integer getGoods_parent_type() {
        return goods_parent_type;
    }

    public void setGoods_parent_type(Integer goods_parent_type) {
        this.goods_parent_type = goods_parent_type;
    }

    public String getGoods_picture() {
        return goods_picture;
    }

    public void setGoods_picture(String goods_picture) {
        this.goods_picture = goods_picture;
    }

    public Integer getGoods_chennel() {
        return goods_chennel;
    }

    public void setGoods_chennel(Integer goods_chennel) {
        this.goods_chennel = goods_chennel;
    }

    public String getGoods_brand() {
        return goods_brand;
    }

    public void setGoods_brand(String goods_brand) {
        this.goods_brand = goods_brand;
    }

    public String getGoods_production_date() {
        return goods_production_date;
    }

    public void setGoods_production_date(String goods_production_date) {
        this.goods_production_date = goods_production_date;
    }

    public String getGoods_production_addres() {
        return goods_production_addres;
    }

    public void setGoods_production_addres(String goods_production_addres) {
        this.goods_production_addres = goods_production_addres;
    }

    public String getGoods_describe() {
        return goods_describe;
    }

    public void setGoods_describe(String goods_describe) {
        this.goods_describe = goods_describe;
    }

    public String getGoods_logistics() {
        return goods_logistics;
    }

    public void setGoods_logistics(String goods_logistics) {
        this.goods_logistics = goods_logistics;
    }

    public String getGoods_rotation_picture() {
        return goods_rotation_picture;
    }

    public void setGoods_rotation_picture(String goods_rotation_picture) {
        this.goods_rotation_picture = goods_rotation_picture;
    }

    public String getWidth_height() {
        return width_height;
    }

    public void setWidth_height(String width_height) {
        this.width_height = width_height;
    }
}
