/*
 * Models the detail response for goods. goodsPojo holds a list of GoodsPojoBean entries describing
 * items, and goodsCommentDto holds comment entries whose element type is left open. GoodsPojoBean
 * has every field name of RightModel.GoodsListBean, and adds create_time, goods_state,
 * is_logistics, is_special_offer, other_original_price, orther_goods_id, width_height and
 * goods_rotation_picture. All numeric fields are boxed Integers, so a missing value reads as null
 * rather than 0 and must be checked before unboxing.
 */
package com.example.generalstore.model;

import java.util.List;

public class RspGoodsDetails {

    /**
     * goodsPojo is a List, so reading one item means indexing it. get(0) throws
     * IndexOutOfBoundsException on an empty list, and a list that was never set is null.
     */
    private List<GoodsPojoBean> goodsPojo;
    /**
     * Because of the wildcard, elements read from goodsCommentDto come back as Object and must be
     * cast by the caller, and a wrong cast fails with ClassCastException at the cast. Nothing but
     * null can be added through this reference.
     */
    private List<?> goodsCommentDto;

    public List<GoodsPojoBean> getGoodsPojo() {
        return goodsPojo;
    }

    public void setGoodsPojo(List<GoodsPojoBean> goodsPojo) {
        this.goodsPojo = goodsPojo;
    }

    public List<?> getGoodsCommentDto() {
        return goodsCommentDto;
    }

    /**
     * The setter accepts a list of any element type, so the compiler cannot keep comment entries
     * consistent; whoever fills the list decides what its elements are.
     */
    public void setGoodsCommentDto(List<?> goodsCommentDto) {
        this.goodsCommentDto = goodsCommentDto;
    }

    /**
     * Static nested so it can be instantiated on its own, without a RspGoodsDetails instance.
     */
    public static class GoodsPojoBean {

        private Integer id;
        private String goods_name;
        /**
         * Prices are whole Integers with no unit or scale applied here. Comparing two of them with
         * == compares references, which matches equal values only inside the small Integer cache
         * (-128 to 127). Use equals, or unbox after a null check.
         */
        private Integer goods_price;
        private Integer original_price;
        private Integer goods_type;
        private String goods_head_picture;
        private String goods_picture;
        /**
         * goods_stock is an Integer here, whereas RightModel.GoodsListBean and RspSeckillModel
         * keep a field of that name as a String. Copying between them needs parsing in one
         * direction and formatting in the other.
         */
        private Integer goods_stock;
        private Integer salle_out_count;
        private Integer store_id;
        /**
         * create_time stays a raw String with no parsing or format check.
         */
        private String create_time;
        private Integer goods_consum_type;
        private Integer goods_parent_type;
        private Integer goods_state;
        private Integer goods_chennel;
        private String goods_brand;
        private String goods_production_date;
        private String goods_production_addres;
        private String goods_describe;
        private Integer is_logistics;
        /**
         * is_logistics and goods_logistics are separate Integers, and no code in this class ties
         * one value to the other.
         */
        private Integer goods_logistics;
        private Integer is_special_offer;
        /**
         * other_original_price and orther_goods_id are independent of original_price and id; no
         * accessor reads one to fill another.
         */
        private Integer other_original_price;
        private Integer orther_goods_id;
        /**
         * width_height holds both dimensions in one String whose format is not checked here, so a
         * caller that needs the numbers must parse it.
         */
        private String width_height;
        /**
         * goods_rotation_picture is a single String beside goods_picture and goods_head_picture;
         * no accessor combines or splits these.
         */
        private String goods_rotation_picture;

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

        public String getGoods_picture() {
            return goods_picture;
        }

        public void setGoods_picture(String goods_picture) {
            this.goods_picture = goods_picture;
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

        public Integer getStore_id() {
            return store_id;
        }

        public void setStore_id(Integer store_id) {
            this.store_id = store_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public Integer getGoods_state() {
            return goods_state;
        }

        public void setGoods_state(Integer goods_state) {
            this.goods_state = goods_state;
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

        public Integer getIs_logistics() {
            return is_logistics;
        }

        public void setIs_logistics(Integer is_logistics) {
            this.is_logistics = is_logistics;
        }

        public Integer getGoods_logistics() {
            return goods_logistics;
        }

        public void setGoods_logistics(Integer goods_logistics) {
            this.goods_logistics = goods_logistics;
        }

        public Integer getIs_special_offer() {
            return is_special_offer;
        }

        public void setIs_special_offer(Integer is_special_offer) {
            this.is_special_offer = is_special_offer;
        }

        public Integer getOther_original_price() {
            return other_original_price;
        }

        public void setOther_original_price(Integer other_original_price) {
            this.other_original_price = other_original_price;
        }

        public Integer getOrther_goods_id() {
            return orther_goods_id;
        }

        public void setOrther_goods_id(Integer orther_goods_id) {
            this.orther_goods_id = orther_goods_id;
        }

        public String getWidth_height() {
            return width_height;
        }

        public void setWidth_height(String width_height) {
            this.width_height = width_height;
        }

        public String getGoods_rotation_picture() {
            return goods_rotation_picture;
        }

        public void setGoods_rotation_picture(String goods_rotation_picture) {
            this.goods_rotation_picture = goods_rotation_picture;
        }
    }
}
