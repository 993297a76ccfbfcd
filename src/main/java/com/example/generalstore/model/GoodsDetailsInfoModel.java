/*
 * Models a goods-detail payload: a top-level list of DataBean entries, each holding one item's
 * fields plus two nested lists, one of GoodsSpecsListBean and one of GoodsCommentListBean. Every
 * class is a plain holder. Getters return the stored field and setters assign it without checks or
 * copies, so a list read through a getter is the same object that was passed to the setter.
 * Numeric fields are primitive ints, so an unset number reads as 0, while unset strings, lists and
 * objects read as null.
 */
package com.example.generalstore.model;

import java.util.List;

public class GoodsDetailsInfoModel {

    /**
     * Null until setData is called, so callers must check it before iterating; an empty list and a
     * missing list are different cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The int fields default to 0 when unset, so a 0 from getStore_id or getGoods_price cannot be
     * told apart from a value that was never filled in.
     */
    public static class DataBean {

        private int store_id;
        private String goods_head_picture;
        private int goods_consum_type;
        private String goods_brand;
        private int goods_parent_type;
        /**
         * goods_stock is a String while salle_out_count is an int, so the stock must be parsed
         * before any arithmetic, and parsing fails on text that is not a number.
         */
        private String goods_stock;
        /**
         * Both prices are whole ints; the detail entry's goods_price is stored apart from each
         * spec entry's goods_price, and nothing here keeps them in step.
         */
        private int goods_price;
        private int original_price;
        private String goods_name;
        /**
         * Held as a String here, unlike the Integer field of the same name in AgainBuyModel.
         */
        private String goods_logistics;
        private int salle_out_count;
        private String goods_picture;
        private int id;
        private String goods_production_date;
        private String goods_production_addres;
        private int goods_chennel;
        private String goods_describe;
        private int goods_type;
        /**
         * Either nested list may be null if it was never set, independently of the other, so each
         * needs its own null check.
         */
        private List<GoodsSpecsListBean> goodsSpecsList;
        private List<GoodsCommentListBean> goodsCommentList;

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

        public List<GoodsSpecsListBean> getGoodsSpecsList() {
            return goodsSpecsList;
        }

        public void setGoodsSpecsList(List<GoodsSpecsListBean> goodsSpecsList) {
            this.goodsSpecsList = goodsSpecsList;
        }

        public List<GoodsCommentListBean> getGoodsCommentList() {
            return goodsCommentList;
        }

        public void setGoodsCommentList(List<GoodsCommentListBean> goodsCommentList) {
            this.goodsCommentList = goodsCommentList;
        }

        /**
         * Each spec entry carries its own goods_price and an int goods_specifications_parent. Like
         * the outer class, an unset int reads as 0, so 0 in either field is ambiguous.
         */
        public static class GoodsSpecsListBean {

            private int goods_specifications_parent;
            private String goods_specifications_name;
            private int goods_price;
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGoods_specifications_name() {
                return goods_specifications_name;
            }

            public void setGoods_specifications_name(String goods_specifications_name) {
                this.goods_specifications_name = goods_specifications_name;
            }

            public int getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(int goods_price) {
                this.goods_price = goods_price;
            }

            /**
             * Returned as stored, with no lookup against other spec entries, so any grouping by
             * this value is left to the caller.
             */
            public int getGoods_specifications_parent() {
                return goods_specifications_parent;
            }

            public void setGoods_specifications_parent(int goods_specifications_parent) {
                this.goods_specifications_parent = goods_specifications_parent;
            }
        }

        /**
         * Comment entries mix types: goods_id is a String while DataBean's id is an int, so
         * matching a comment to its item needs a conversion, and goods_comment_picture is a bare
         * Object.
         */
        public static class GoodsCommentListBean {

            private int goods_comment_parent;
            private String goods_comment_user;
            /**
             * Typed Object, so whatever is stored can be of any runtime type; check it with
             * instanceof before casting, or a cast throws ClassCastException.
             */
            private Object goods_comment_picture;
            private int goods_comment_type;
            private String goods_id;
            private String goods_comment_user_name;
            private String goods_comment_desc;
            private String login_picture;
            private int id;
            /**
             * Kept as raw text with no parsing here, so sorting by this field compares strings,
             * not dates.
             */
            private String goods_comment_date;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_comment_desc() {
                return goods_comment_desc;
            }

            public void setGoods_comment_desc(String goods_comment_desc) {
                this.goods_comment_desc = goods_comment_desc;
            }

            public int getGoods_comment_type() {
                return goods_comment_type;
            }

            public void setGoods_comment_type(int goods_comment_type) {
                this.goods_comment_type = goods_comment_type;
            }

            public int getGoods_comment_parent() {
                return goods_comment_parent;
            }

            public void setGoods_comment_parent(int goods_comment_parent) {
                this.goods_comment_parent = goods_comment_parent;
            }

            public String getGoods_comment_user() {
                return goods_comment_user;
            }

            public void setGoods_comment_user(String goods_comment_user) {
                this.goods_comment_user = goods_comment_user;
            }

            public String getGoods_comment_user_name() {
                return goods_comment_user_name;
            }

            public void setGoods_comment_user_name(String goods_comment_user_name) {
                this.goods_comment_user_name = goods_comment_user_name;
            }

            public String getLogin_picture() {
                return login_picture;
            }

            public void setLogin_picture(String login_picture) {
                this.login_picture = login_picture;
            }

            /**
             * Returns the stored Object unchanged, leaving any type check and cast to the caller.
             */
            public Object getGoods_comment_picture() {
                return goods_comment_picture;
            }

            public void setGoods_comment_picture(Object goods_comment_picture) {
                this.goods_comment_picture = goods_comment_picture;
            }

            public String getGoods_comment_date() {
                return goods_comment_date;
            }

            public void setGoods_comment_date(String goods_comment_date) {
                this.goods_comment_date = goods_comment_date;
            }
        }
    }
}
