/*
 * Holds one shopping-cart entry as a mutable bean: the item's id, name, three separate prices,
 * picture, description and logistics text, the chosen specification as a parent and child pair, a
 * count and a selection flag. Every getter returns its field unchanged and every setter overwrites
 * it with no check, copy or derived value, so the calls can come in any order. Implementing
 * Serializable lets Java serialization write and read whole entries.
 */
package com.example.generalstore.model;

import java.io.Serializable;

/**
 * Apart from isSelected, every field is an Integer or String that stays null until its setter
 * runs.
 */
public class ShoppingCarModel implements Serializable {

    // 记录当前商品的选中状态
    private boolean isSelected = false;

    // 商品id
    private Integer goods_id ;

    // 商品name
    private  String goods_name ;

    // 中间价
    private  Integer goods_price ;

    // 原价
    private Integer original_price ;

    // 商品类型
    private Integer goods_type ;

    // 商品图
    private  String goods_head_picture ;

    // 商品描述
    private String goods_describe ;

    // 物流
    private  String goods_logistics ;

    // 数量
    private Integer car_count  ;

    // id
    private Integer id ;

    // 规格父id
    private Integer specifications_parent_id ;

    // 规格父name
    private String specifications_parent_name ;

    // 规格子id
    private Integer specifications_id ;

    // 规格子name
    private String specifications_name ;

    // 规格子价
    private Integer specifications_price ;

    /**
     * With isSelected and setSelected, JavaBean naming exposes this flag as the property selected,
     * not isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The flag starts false for each new entry, and only this setter changes it.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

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

    /**
     * goods_price, original_price and specifications_price are kept apart and nothing here
     * combines them, so the caller picks which one a total uses.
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

    /**
     * The count is null until set, so unboxing it into an int before setCar_count has run throws
     * NullPointerException.
     */
    public Integer getCar_count() {
        return car_count;
    }

    /**
     * Stores any value as given, including null, zero or a negative number.
     */
    public void setCar_count(Integer car_count) {
        this.car_count = car_count;
    }

    /**
     * id and goods_id are separate fields; setting one leaves the other untouched.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSpecifications_parent_id() {
        return specifications_parent_id;
    }

    public void setSpecifications_parent_id(Integer specifications_parent_id) {
        this.specifications_parent_id = specifications_parent_id;
    }

    public String getSpecifications_parent_name() {
        return specifications_parent_name;
    }

    public void setSpecifications_parent_name(String specifications_parent_name) {
        this.specifications_parent_name = specifications_parent_name;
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

    public Integer getSpecifications_price() {
        return specifications_price;
    }

    public void setSpecifications_price(Integer specifications_price) {
        this.specifications_price = specifications_price;
    }
}
