/*
 * Holds one goods record as a flat bean with no nested types and no logic: each setter stores its
 * argument and each getter returns it unchanged. Unlike the HomeModel beans, it does not implement
 * Serializable. Every numeric field is boxed, so any of them may be null. Four fields are typed
 * Object and accept any value assigned, and one field holds a list of category id strings.
 */
package com.example.generalstore.model;

import java.util.List;

public class OtherGoodsModel {
    private Integer id;
    private String goods_name;
    private Integer goods_consum_type;
    /**
     * Typed Object where the HomeModel beans use int. A reader must check the runtime type with
     * instanceof before casting, because a cast to the wrong type throws ClassCastException.
     */
    private Object goods_chennel;
    /**
     * Object here, but a String in the HomeModel beans, so a caller cannot assume either form
     * without checking.
     */
    private Object goods_production_date;
    private String goods_production_addres;
    private Integer goods_parent_type;
    private String goods_brand;
    /**
     * rate is a String, so numeric use needs parsing. For example, Double.parseDouble("0.5") gives
     * 0.5, and null or non-numeric text throws.
     */
    private String rate;
    private Integer agreement_price;
    private Integer total_stock;
    private Integer status;
    private Integer is_free_shipping;
    private Object goods_logistics;

    /**
     * These ids are Strings while the HomeModel beans use int ids, so matching them needs
     * Integer.toString or Integer.parseInt. The list is null until set and is stored by reference.
     */
    private List<String> category_ids;

    private Object goods_describe;

    private Integer goods_price;
    private Integer original_price;
    private String goods_head_picture;
    /**
     * An Integer here but a String in the HomeModel listing beans, so copying stock between them
     * needs a conversion, with a null check first.
     */
    private Integer goods_stock;
    private Integer salle_out_count;
    /**
     * goods_type is a String here, an int in SpecialGoodsListBean and an Integer in
     * HeadlineListBean.
     */
    private String goods_type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public Integer getAgreement_price() {
        return agreement_price;
    }

    public void setAgreement_price(Integer agreement_price) {
        this.agreement_price = agreement_price;
    }

    public Integer getTotal_stock() {
        return total_stock;
    }

    public void setTotal_stock(Integer total_stock) {
        this.total_stock = total_stock;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIs_free_shipping() {
        return is_free_shipping;
    }

    public void setIs_free_shipping(Integer is_free_shipping) {
        this.is_free_shipping = is_free_shipping;
    }

    public Object getGoods_logistics() {
        return goods_logistics;
    }

    public void setGoods_logistics(Object goods_logistics) {
        this.goods_logistics = goods_logistics;
    }

    public Integer getGoods_consum_type() {
        return goods_consum_type;
    }

    public void setGoods_consum_type(Integer goods_consum_type) {
        this.goods_consum_type = goods_consum_type;
    }

    public Object getGoods_chennel() {
        return goods_chennel;
    }

    public void setGoods_chennel(Object goods_chennel) {
        this.goods_chennel = goods_chennel;
    }

    public Object getGoods_production_date() {
        return goods_production_date;
    }

    public void setGoods_production_date(Object goods_production_date) {
        this.goods_production_date = goods_production_date;
    }

    public Integer getGoods_parent_type() {
        return goods_parent_type;
    }

    public void setGoods_parent_type(Integer goods_parent_type) {
        this.goods_parent_type = goods_parent_type;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_brand() {
        return goods_brand;
    }

    public void setGoods_brand(String goods_brand) {
        this.goods_brand = goods_brand;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public Integer getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(Integer original_price) {
        this.original_price = original_price;
    }

    public Integer getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(Integer goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_head_picture() {
        return goods_head_picture;
    }

    public void setGoods_head_picture(String goods_head_picture) {
        this.goods_head_picture = goods_head_picture;
    }

    public Integer getGoods_stock() {
        return goods_stock;
    }

    public void setGoods_stock(Integer goods_stock) {
        this.goods_stock = goods_stock;
    }

    public Integer getSalle_out_count() {
        return salle_out_count;
    }

    public void setSalle_out_count(Integer salle_out_count) {
        this.salle_out_count = salle_out_count;
    }

    public String getGoods_production_addres() {
        return goods_production_addres;
    }

    public void setGoods_production_addres(String goods_production_addres) {
        this.goods_production_addres = goods_production_addres;
    }

    public Object getGoods_describe() {
        return goods_describe;
    }

    public void setGoods_describe(Object goods_describe) {
        this.goods_describe = goods_describe;
    }

    /**
     * Returns the stored list itself; no copy is made and null comes back if it was never set.
     */
    public List<String> getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(List<String> category_ids) {
        this.category_ids = category_ids;
    }
}
