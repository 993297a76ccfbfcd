/*
 * Mutable holder for one response: a status code, a description, a success flag and a DataBean
 * payload, which in turn carries six lists of nested record types. Every member is a plain field
 * with a getter and setter, and no method computes, validates, copies or converts anything, so
 * each value comes back exactly as it was last set. Readers walk down from Test to DataBean to the
 * elements of each list. Nothing here creates a list or a DataBean, so each level can be null.
 * There is no required call order, but any field read before it is set yields Java's default: 0,
 * false or null.
 */
package com.example.generalstore.common;

import java.util.List;

/**
 * No constructor is declared, so the implicit public no-argument one is the only way to build an
 * instance. It leaves code at 0, data and desc null, and success false.
 */
public class Test {

    /**
     * code and success are stored separately and no method ties one to the other, so a caller that
     * checks one must not assume the other agrees with it.
     */
    private int code;
    /**
     * The only link to the payload, and it stays null until setData is called. On a fresh
     * instance, getData().getBannerHeadList() throws NullPointerException.
     */
    private DataBean data;
    private String desc;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through the returned DataBean are
     * seen by everything else that reads this Test.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Follows the JavaBeans boolean pattern, isSuccess with setSuccess, which bean introspection
     * reports as a property named success. Renaming either method breaks that pairing.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it can be created without a Test instance. Its six list fields are
     * independent: any one may be null while others are filled, since no method here fills or
     * checks them.
     */
    public static class DataBean {
        private List<BannerHeadListBean> bannerHeadList;
        private List<GoodsTypeHeadListBean> goodsTypeHeadList;
        private List<GoodsTypeCenterListBean> goodsTypeCenterList;
        private List<HeadlineListBean> headlineList;
        private List<SpecialGoodsListBean> specialGoodsList;
        private List<BottomListBean> bottomList;

        /**
         * Returns the live list, so adding or removing elements through it changes this DataBean.
         * A null result means the list was never set or was set to null.
         */
        public List<BannerHeadListBean> getBannerHeadList() {
            return bannerHeadList;
        }

        /**
         * Stores the caller's list itself, so later changes the caller makes to that list show up
         * here too. Passing null clears the section.
         */
        public void setBannerHeadList(List<BannerHeadListBean> bannerHeadList) {
            this.bannerHeadList = bannerHeadList;
        }

        public List<GoodsTypeHeadListBean> getGoodsTypeHeadList() {
            return goodsTypeHeadList;
        }

        public void setGoodsTypeHeadList(List<GoodsTypeHeadListBean> goodsTypeHeadList) {
            this.goodsTypeHeadList = goodsTypeHeadList;
        }

        public List<GoodsTypeCenterListBean> getGoodsTypeCenterList() {
            return goodsTypeCenterList;
        }

        public void setGoodsTypeCenterList(List<GoodsTypeCenterListBean> goodsTypeCenterList) {
            this.goodsTypeCenterList = goodsTypeCenterList;
        }

        public List<HeadlineListBean> getHeadlineList() {
            return headlineList;
        }

        public void setHeadlineList(List<HeadlineListBean> headlineList) {
            this.headlineList = headlineList;
        }

        public List<SpecialGoodsListBean> getSpecialGoodsList() {
            return specialGoodsList;
        }

        public void setSpecialGoodsList(List<SpecialGoodsListBean> specialGoodsList) {
            this.specialGoodsList = specialGoodsList;
        }

        public List<BottomListBean> getBottomList() {
            return bottomList;
        }

        public void setBottomList(List<BottomListBean> bottomList) {
            this.bottomList = bottomList;
        }

        /**
         * One banner entry made only of five Strings. Nothing here parses banner_type or checks
         * the URL fields, so each reader must handle null or empty text itself.
         */
        public static class BannerHeadListBean {

            /**
             * Field names keep their underscores and the accessors repeat them
             * (getBanner_picture_url). Renaming a field without its pair of methods breaks any
             * code that binds by property name.
             */
            private String banner_picture_url;
            private String banner_title;
            /**
             * banner_type is a String here, while headline_type in HeadlineListBean is an int, so
             * code comparing the two must convert one side first.
             */
            private String banner_type;
            private String banner_url;
            private String banner_value;

            public String getBanner_title() {
                return banner_title;
            }

            public void setBanner_title(String banner_title) {
                this.banner_title = banner_title;
            }

            public String getBanner_value() {
                return banner_value;
            }

            public void setBanner_value(String banner_value) {
                this.banner_value = banner_value;
            }

            public String getBanner_picture_url() {
                return banner_picture_url;
            }

            public void setBanner_picture_url(String banner_picture_url) {
                this.banner_picture_url = banner_picture_url;
            }

            public String getBanner_url() {
                return banner_url;
            }

            public void setBanner_url(String banner_url) {
                this.banner_url = banner_url;
            }

            public String getBanner_type() {
                return banner_type;
            }

            public void setBanner_type(String banner_type) {
                this.banner_type = banner_type;
            }
        }

        /**
         * GoodsTypeHeadListBean and GoodsTypeCenterListBean declare the same five fields with the
         * same types, yet they are distinct classes. An instance of one cannot be assigned or cast
         * to the other, so moving data between them means copying field by field.
         */
        public static class GoodsTypeHeadListBean {

            private int id;
            private String type_name;
            private int parent_id;
            /**
             * is_other is an int rather than a boolean, so any value from Integer.MIN_VALUE to
             * Integer.MAX_VALUE can be stored. This class gives no meaning to any particular
             * value, and it reads 0 when unset.
             */
            private int is_other;
            /**
             * Typed as Object, unlike BottomListBean.goodsList, so a reader must test its runtime
             * type with instanceof before casting. A wrong cast fails with ClassCastException.
             */
            private Object goodsList;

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

            /**
             * Returns whatever Object was stored, or null. No type is enforced on the way in, so
             * this getter cannot promise a list.
             */
            public Object getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(Object goodsList) {
                this.goodsList = goodsList;
            }
        }

        public static class GoodsTypeCenterListBean {

            private int id;
            private String type_name;
            private int parent_id;
            private int is_other;
            /**
             * Same Object typing as in GoodsTypeHeadListBean. A reader that expects a list of
             * goods here gets no compile-time check and must cast.
             */
            private Object goodsList;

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

            public Object getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(Object goodsList) {
                this.goodsList = goodsList;
            }
        }

        /**
         * One headline entry of two ints and three Strings. headline_id defaults to 0 when unset,
         * so 0 cannot tell a missing id from a real id of 0.
         */
        public static class HeadlineListBean {

            private int headline_id;
            private String headline_name;
            private String headline_text;
            private int headline_type;
            private String headline_url;

            public int getHeadline_id() {
                return headline_id;
            }

            public void setHeadline_id(int headline_id) {
                this.headline_id = headline_id;
            }

            public int getHeadline_type() {
                return headline_type;
            }

            public void setHeadline_type(int headline_type) {
                this.headline_type = headline_type;
            }

            public String getHeadline_name() {
                return headline_name;
            }

            public void setHeadline_name(String headline_name) {
                this.headline_name = headline_name;
            }

            public String getHeadline_text() {
                return headline_text;
            }

            public void setHeadline_text(String headline_text) {
                this.headline_text = headline_text;
            }

            public String getHeadline_url() {
                return headline_url;
            }

            public void setHeadline_url(String headline_url) {
                this.headline_url = headline_url;
            }
        }

        /**
         * Carries the same twenty fields, with the same types, as BottomListBean.GoodsListBean,
         * but the two are unrelated types. Code that handles both must be written twice or copy
         * values across.
         */
        public static class SpecialGoodsListBean {

            private int id;
            private String goods_name;
            /**
             * Prices are whole ints with no fraction: setGoods_price(1999) stores 1999 exactly,
             * and any scaling for display is left to the reader. Summing prices in int wraps
             * negative past 2147483647, so totals over many items may need a long.
             */
            private int goods_price;
            private int original_price;
            private int goods_type;
            private String goods_head_picture;
            /**
             * goods_stock is a String while salle_out_count is an int, so stock arithmetic needs
             * Integer.parseInt. That parses "12" to 12 but throws NumberFormatException for null,
             * "" or non-numeric text.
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
            private String goods_logistics;
            /**
             * goodsSpecsList and goodsCommentList are plain Object slots, so their shape is
             * unchecked here and readers must inspect the runtime type before use.
             */
            private Object goodsSpecsList;
            private Object goodsCommentList;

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

            /**
             * Returns 0 when the price was never set, which cannot be told apart from a stored
             * price of 0.
             */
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

            public Object getGoodsSpecsList() {
                return goodsSpecsList;
            }

            public void setGoodsSpecsList(Object goodsSpecsList) {
                this.goodsSpecsList = goodsSpecsList;
            }

            public Object getGoodsCommentList() {
                return goodsCommentList;
            }

            public void setGoodsCommentList(Object goodsCommentList) {
                this.goodsCommentList = goodsCommentList;
            }
        }

        /**
         * Has the same id, type_name, parent_id and is_other fields as the two goods-type beans,
         * but goodsList is a typed List<GoodsListBean>. This is the only section whose goods can
         * be read element by element without a cast.
         */
        public static class BottomListBean {

            private int id;
            private String type_name;
            private int parent_id;
            private int is_other;
            /**
             * Null until set. An empty list and a null list are different states, and readers must
             * handle each one.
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

            /**
             * Returns the stored list itself, so iterating it while another holder modifies it can
             * throw ConcurrentModificationException, depending on the list implementation
             * supplied.
             */
            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            /**
             * Keeps the caller's list by reference, so the caller and this bean share one list
             * afterwards.
             */
            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * Nested inside BottomListBean but static, so it is built on its own, as new
             * Test.DataBean.BottomListBean.GoodsListBean(), with no enclosing instance.
             */
            public static class GoodsListBean {

                private int id;
                private String goods_name;
                /**
                 * original_price and goods_price are separate ints with no rule linking them. A
                 * discount computed as original_price - goods_price gives 300 for 1500 and 1200,
                 * but can be zero or negative for other stored values.
                 */
                private int goods_price;
                private int original_price;
                private int goods_type;
                private String goods_head_picture;
                private String goods_stock;
                /**
                 * As an int, the count holds values up to 2147483647, and adding past that wraps
                 * to a negative number.
                 */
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
                private String goods_logistics;
                /**
                 * Object-typed like the matching pair in SpecialGoodsListBean, so a typed list of
                 * goods does not give typed specs or comments.
                 */
                private Object goodsSpecsList;
                private Object goodsCommentList;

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

                /**
                 * Returns the stored Object unchanged. A caller expecting a list must cast after
                 * an instanceof check, and must also handle null.
                 */
                public Object getGoodsSpecsList() {
                    return goodsSpecsList;
                }

                public void setGoodsSpecsList(Object goodsSpecsList) {
                    this.goodsSpecsList = goodsSpecsList;
                }

                public Object getGoodsCommentList() {
                    return goodsCommentList;
                }

                /**
                 * Accepts any Object, including null, with no check. Whatever getGoodsCommentList
                 * later returns is simply the last value put in here.
                 */
                public void setGoodsCommentList(Object goodsCommentList) {
                    this.goodsCommentList = goodsCommentList;
                }
            }
        }
    }
}
