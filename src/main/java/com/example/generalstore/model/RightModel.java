/*
 * Holds one category record together with the goods listed under it. The outer object carries the
 * category's id, type_name, parent_id, is_other flag and picture, and goodsList holds the
 * GoodsListBean entries for that category. Both classes are plain mutable holders: each setter
 * stores its argument unchanged and each getter returns the stored value, so no field is
 * validated, derived or kept consistent with another. Numeric fields are primitive int, so a value
 * that was never set reads as 0 rather than null.
 */
package com.example.generalstore.model;

import java.util.List;

public class RightModel {

    private int id;
    private String type_name;
    /**
     * parent_id is a plain int with no link to any other RightModel object. Resolving it to a
     * parent means finding another record whose id matches, and no code here does that.
     */
    private int parent_id;
    /**
     * is_other is stored as an int, not a boolean, so callers compare it against whatever numeric
     * values the source supplies. An unset field reads as 0.
     */
    private int is_other;
    private String picture;
    /**
     * goodsList stays null until setGoodsList is called, so callers that iterate it must check for
     * null first.
     */
    private List<GoodsListBean> goodsList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getIs_other() {
        return is_other;
    }

    public void setIs_other(int is_other) {
        this.is_other = is_other;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * The list reference is kept as given, not copied. Later changes to the caller's list show up
     * through getGoodsList, and changes made through getGoodsList show up in the caller's list.
     */
    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Declared static so entries can be created without an enclosing RightModel instance, and a
     * GoodsListBean holds no reference back to its category.
     */
    public static class GoodsListBean {

        private int id;
        private String goods_name;
        /**
         * goods_price and original_price are whole ints with no unit or scale applied in this
         * class, and nothing here relates one to the other.
         */
        private int goods_price;
        private int original_price;
        private int goods_type;
        private String goods_head_picture;
        /**
         * goods_stock is a String here, not a number, so arithmetic on stock needs parsing, which
         * throws NumberFormatException for non-numeric text. The same name is an Integer in
         * RspGoodsDetails.GoodsPojoBean.
         */
        private String goods_stock;
        private int salle_out_count;
        private int store_id;
        private int goods_consum_type;
        private int goods_parent_type;
        private String goods_picture;
        private int goods_chennel;
        private String goods_brand;
        private String goods_production_date;
        private String goods_production_addres;
        private String goods_describe;
        /**
         * goods_logistics is a String here, while RspGoodsDetails.GoodsPojoBean holds a field of
         * the same name as an Integer. Values cannot move between the two without conversion.
         */
        private String goods_logistics;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(int goods_price) {
            this.goods_price = goods_price;
        }

        public int getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(int original_price) {
            this.original_price = original_price;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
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

        public int getSalle_out_count() {
            return salle_out_count;
        }

        public void setSalle_out_count(int salle_out_count) {
            this.salle_out_count = salle_out_count;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public int getGoods_consum_type() {
            return goods_consum_type;
        }

        public void setGoods_consum_type(int goods_consum_type) {
            this.goods_consum_type = goods_consum_type;
        }

        public int getGoods_parent_type() {
            return goods_parent_type;
        }

        public void setGoods_parent_type(int goods_parent_type) {
            this.goods_parent_type = goods_parent_type;
        }

        public String getGoods_picture() {
            return goods_picture;
        }

        public void setGoods_picture(String goods_picture) {
            this.goods_picture = goods_picture;
        }

        public int getGoods_chennel() {
            return goods_chennel;
        }

        public void setGoods_chennel(int goods_chennel) {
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
}
