/*
 * Holds a product summary in which every scalar field is a String, including those that
 * GoodsDetailsModel and GoodsInfoModel type as Integer, along with a list of HomeModel.GoodsSize
 * entries. Unlike GoodsDetailsModel it does not implement Serializable, so Java serialization of
 * an instance, or of a graph containing one, throws NotSerializableException. All fields start
 * null and change only through the setters, which store the given values as they are.
 */
package com.example.generalstore.model;

import java.util.List;

public class GoodsInfo {

    /**
     * id is text here but an Integer in GoodsInfoModel; to compare them, convert first:
     * String.valueOf(7) gives "7", and "7".equals(id) then matches.
     */
    private String id;
    private String goods_name;
    /**
     * Held as text, so comparing two values directly orders them by character: "10".compareTo("9")
     * is negative. Parse with Integer.parseInt first to compare them as numbers.
     */
    private String goods_price;
    private String original_price;
    private String goods_type;
    private String goods_head_picture;
    private String goods_stock;
    /**
     * salle_out_count is a String here but an Integer in the other two models, so copying it
     * across needs parsing, and a null or non-numeric value throws on Integer.parseInt.
     */
    private String salle_out_count;
    private String store_id;
    private String goods_consum_type;
    private String goods_parent_type;
    private String goods_picture;
    private String goods_chennel;
    private String goods_brand;
    private String goods_production_date;
    private String goods_production_addres;
    private String goods_describe;
    private String goods_logistics;
    /**
     * The element type HomeModel.GoodsSize differs from GoodsDetailsModel's GoodsSpecsListBean, so
     * a list from one model cannot be assigned to the other.
     */
    private List<HomeModel.GoodsSize> goodsSpecsList;

    public String getGoods_brand() {
        return goods_brand;
    }

    public void setGoods_brand(String goods_brand) {
        this.goods_brand = goods_brand;
    }

    public String getGoods_chennel() {
        return goods_chennel;
    }

    public void setGoods_chennel(String goods_chennel) {
        this.goods_chennel = goods_chennel;
    }

    public String getGoods_consum_type() {
        return goods_consum_type;
    }

    public void setGoods_consum_type(String goods_consum_type) {
        this.goods_consum_type = goods_consum_type;
    }

    public String getGoods_describe() {
        return goods_describe;
    }

    public void setGoods_describe(String goods_describe) {
        this.goods_describe = goods_describe;
    }

    public String getGoods_head_picture() {
        return goods_head_picture;
    }

    public void setGoods_head_picture(String goods_head_picture) {
        this.goods_head_picture = goods_head_picture;
    }

    public String getGoods_logistics() {
        return goods_logistics;
    }

    public void setGoods_logistics(String goods_logistics) {
        this.goods_logistics = goods_logistics;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_parent_type() {
        return goods_parent_type;
    }

    public void setGoods_parent_type(String goods_parent_type) {
        this.goods_parent_type = goods_parent_type;
    }

    public String getGoods_picture() {
        return goods_picture;
    }

    public void setGoods_picture(String goods_picture) {
        this.goods_picture = goods_picture;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_production_addres() {
        return goods_production_addres;
    }

    public void setGoods_production_addres(String goods_production_addres) {
        this.goods_production_addres = goods_production_addres;
    }

    public String getGoods_production_date() {
        return goods_production_date;
    }

    public void setGoods_production_date(String goods_production_date) {
        this.goods_production_date = goods_production_date;
    }

    public String getGoods_stock() {
        return goods_stock;
    }

    public void setGoods_stock(String goods_stock) {
        this.goods_stock = goods_stock;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getSalle_out_count() {
        return salle_out_count;
    }

    public void setSalle_out_count(String salle_out_count) {
        this.salle_out_count = salle_out_count;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    /**
     * Returns the stored list reference, or null if none was set; edits through it change this
     * object.
     */
    public List<HomeModel.GoodsSize> getGoodsSpecsList() {
        return goodsSpecsList;
    }

    public void setGoodsSpecsList(List<HomeModel.GoodsSize> goodsSpecsList) {
        this.goodsSpecsList = goodsSpecsList;
    }

}
