/*
 * Holds the same scalar product fields as GoodsDetailsModel with the same types, except that
 * goods_type is an Integer here, and without the rotation picture, spec list or comment list. It
 * does not implement Serializable and declares no constructor, so new instances start with every
 * field null and are filled through the setters.
 */
package com.example.generalstore.model;

public class GoodsInfoModel{

    private Integer id;
    private String goods_name;
    private Integer goods_price;
    private Integer original_price;
    /**
     * Integer here but a String in GoodsDetailsModel and GoodsInfo; copying from them needs
     * Integer.parseInt, which throws NumberFormatException on text such as "a1", and the reverse
     * direction needs String.valueOf.
     */
    private Integer goods_type;
    private String goods_head_picture;
    /**
     * goods_stock stays a String even in this model, where most of the other non-text fields are
     * Integer.
     */
    private String goods_stock;
    private Integer salle_out_count;
    /**
     * Boxed, so it may be null; compare two store_id values with equals, since == on Integer
     * objects only holds reliably for cached values from -128 to 127.
     */
    private Integer store_id;
    private Integer goods_consum_type;
    private Integer goods_parent_type;
    private String goods_picture;
    private Integer goods_chennel;
    private String goods_brand;
    private String goods_production_date;
    private String goods_production_addres;
    private String goods_describe;
    private String goods_logistics;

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

    /**
     * May return null when the price was never set, so an assignment such as int p =
     * getGoods_price() throws NullPointerException in that case.
     */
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
}
