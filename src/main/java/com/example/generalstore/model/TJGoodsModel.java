/*
 * Describes one goods listing as a mutable bean: identity, name, two prices, type codes, pictures,
 * stock and sales figures, store id, channel, brand, production date and place, description and
 * logistics text. Each getter returns its field and each setter overwrites it, with no validation
 * or derived value. Unlike ShoppingCarModel it does not implement Serializable, so Java
 * serialization of it throws NotSerializableException.
 */
package com.example.generalstore.model;

/**
 * goods_name, goods_price, original_price, goods_type, goods_head_picture, goods_describe and
 * goods_logistics share names and types with the fields of ShoppingCarModel, but copying between
 * the two is left to callers.
 */
public class TJGoodsModel {

    // id
    private Integer id ;

    // 商品名称
    private String goods_name ;

    // 商品中间价
    private Integer goods_price ;

    // 商品原价
    private Integer original_price ;

    // 商品类型
    private Integer goods_type ;

    // 商品头图路径
    private String goods_head_picture ;

    // 商品库存
    private String goods_stock ;

    // 销量
    private Integer salle_out_count ;

    // 店铺id
    private Integer store_id ;

    // 消费类型
    private Integer goods_consum_type ;

    // 商品属性
    private Integer goods_parent_type ;

    // 商品图片
    private String goods_picture ;

    // 商品渠道
    private Integer goods_chennel ;

    // 商品品牌
    private String goods_brand ;

    // 商品生产日期
    private String goods_production_date ;

    // 商品产地
    private String goods_production_addres ;

    // 商品描述
    private String goods_describe ;

    // 物流
    private String goods_logistics ;


    /**
     * Null until set, like every other field here, since all are Integer or String.
     */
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
     * goods_price and original_price are stored independently; nothing checks that one is lower
     * than the other.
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

    /**
     * The head picture and goods_picture are separate Strings; setting one never fills the other.
     */
    public String getGoods_head_picture() {
        return goods_head_picture;
    }

    public void setGoods_head_picture(String goods_head_picture) {
        this.goods_head_picture = goods_head_picture;
    }

    /**
     * Stock is a String while salle_out_count is an Integer, so numeric use of stock needs
     * parsing, and Integer.parseInt throws NumberFormatException on text that is not a whole
     * number.
     */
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

    /**
     * Holds only the store's id as a number, not a StoreModel.
     */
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

    /**
     * Stored as given; no code here checks it against a set of channel values.
     */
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

    /**
     * The production date is a String and is never parsed here.
     */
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
