/*
 * Holds a tree of plain data beans. HomeModel keeps six lists, and each list is typed to one of
 * its nested static classes. BottomListBean adds a second level by holding its own list of
 * GoodsListBean items. No method computes anything: each setter stores the reference it is given,
 * and each getter hands back that same reference, so a list fetched from the model and then
 * modified changes the model too. GoodsSize is not Serializable, and no field of the tree holds
 * one, so it stays outside the graph that gets serialized.
 */
package com.example.generalstore.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested bean, so the JVM derives one from each
 * class's shape. Adding, removing or retyping a field changes that value, and bytes written before
 * the change then fail to read back with InvalidClassException.
 */
public class HomeModel implements Serializable {
    /**
     * Java serialization of this model needs every element in these lists to be Serializable.
     * Every nested element type of these lists, including BottomListBean.GoodsListBean, declares it.
     */
    private List<BannerHeadListBean> bannerHeadList;
    /**
     * Like the other list fields, this starts null, and no getter swaps in an empty list. A loop
     * over getGoodsTypeHeadList() on a fresh model therefore throws NullPointerException.
     */
    private List<GoodsTypeHeadListBean>goodsTypeHeadList;
    /**
     * Its elements carry the same id, type_name, parent_id and is_other fields as the head list,
     * plus a picture String.
     */
    private List<GoodsTypeCenterListBean>goodsTypeCenterList;
    /**
     * The headline beans are the only elements here whose goods_id, goods_type and
     * goods_parent_type are boxed Integers, so only they can report those values as null.
     */
    private List<HeadlineListBean>headlineList;
    /**
     * Its elements declare the same fields as the goods inside each bottomList entry but are a
     * separate type, so a List of one cannot be assigned to a List of the other.
     */
    private List<SpecialGoodsListBean>specialGoodsList;
    /**
     * Unlike the other five lists, each element here carries a further list, so the model nests
     * two levels deep at this point.
     */
    private List<BottomListBean>bottomList;

    /**
     * HomeModel.BannerHeadListBean and the bare BannerHeadListBean used elsewhere name the same
     * nested type. The getter returns the field itself, not a copy.
     */
    public List<HomeModel.BannerHeadListBean> getBannerHeadList() {
        return bannerHeadList;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show through this model. Passing null sets the field back to null.
     */
    public void setBannerHeadList(List<HomeModel.BannerHeadListBean> bannerHeadList) {
        this.bannerHeadList = bannerHeadList;
    }

    /**
     * Returns the stored list itself, so sorting or clearing the result sorts or clears the
     * model's data.
     */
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

    public List<HomeModel.BottomListBean> getBottomList() {
        return bottomList;
    }

    public void setBottomList(List<HomeModel.BottomListBean> bottomList) {
        this.bottomList = bottomList;
    }

    /**
     * Every identifier here is a String, including goods_id and goods_type, while HeadlineListBean
     * stores the same-named values as Integer. Moving a value between the two needs an explicit
     * conversion: for example, goods_id "42" becomes Integer.valueOf("42") = 42, and a non-numeric
     * string throws NumberFormatException.
     */
    public static class BannerHeadListBean implements Serializable {
        private String banner_title;
        private String banner_value;
        private String banner_type;
        private String banner_url;
        private String goods_id;
        private String goods_type;
        private String banner_picture_url;
        /**
         * The only boxed field in this bean. It stays null when never set, and assigning
         * getGoods_parent_type() to an int then throws NullPointerException during unboxing.
         */
        private Integer goods_parent_type;

        public Integer getGoods_parent_type() {
            return goods_parent_type;
        }

        public void setGoods_parent_type(Integer goods_parent_type) {
            this.goods_parent_type = goods_parent_type;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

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

        /**
         * Any String is accepted and no allowed set of values is checked, so code that branches on
         * banner_type has to handle unknown values and null itself.
         */
        public String getBanner_type() {
            return banner_type;
        }

        public void setBanner_type(String banner_type) {
            this.banner_type = banner_type;
        }
    }

    /**
     * Its four fields match the first four of GoodsTypeCenterListBean and BottomListBean, but the
     * three classes share no parent type. Code cannot pass one where another is expected and must
     * copy the fields one by one.
     */
    public static class GoodsTypeHeadListBean implements Serializable{
        /**
         * Primitive ints read as 0 when never set, so a missing value and a real 0 look the same
         * through these getters.
         */
        private int id;
        private String type_name;
        private int parent_id;
        private int is_other;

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

        /**
         * is_other is an int, not a boolean, so any value such as 0, 1 or -5 is stored. Code that
         * treats it as a flag has to decide which values count as set.
         */
        public int getIs_other() {
            return is_other;
        }

        public void setIs_other(int is_other) {
            this.is_other = is_other;
        }
    }

    /**
     * Differs from GoodsTypeHeadListBean only by picture, a String that stays null unless
     * setPicture runs.
     */
    public static class GoodsTypeCenterListBean implements Serializable{
        private int id;
        private String type_name;
        private int parent_id;
        private int is_other;
        private String picture;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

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
    }

    /**
     * Mixes primitive and boxed numbers. headline_id and headline_type read as 0 when unset, while
     * goods_id, goods_parent_type and goods_type read as null, so only the three goods fields can
     * tell "absent" apart from 0.
     */
    public static class HeadlineListBean implements Serializable {
        private int headline_id;
        private int headline_type;
        private String headline_name;
        private String headline_text;
        private String headline_url;
        private Integer goods_id;
        private Integer goods_parent_type;
        private Integer goods_type;


        /**
         * Returns an Integer, so comparing two results with == compares references. Integer caches
         * only -128 to 127 by default, so two 1000 values can fail ==, and equals() is needed.
         */
        public Integer getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(Integer goods_id) {
            this.goods_id = goods_id;
        }

        public Integer getGoods_parent_type() {
            return goods_parent_type;
        }

        public void setGoods_parent_type(Integer goods_parent_type) {
            this.goods_parent_type = goods_parent_type;
        }

        public Integer getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(Integer goods_type) {
            this.goods_type = goods_type;
        }

        /**
         * A primitive id, so it can be compared with == directly, unlike the boxed goods_id above.
         */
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
     * Declares the same eighteen fields, with the same types, as BottomListBean.GoodsListBean, yet
     * it is a separate class, so converting between them means copying each field.
     */
    public static class SpecialGoodsListBean implements Serializable {
        private int id;
        private String goods_name;
        /**
         * Both prices are int, so each is capped at Integer.MAX_VALUE (2147483647). Summing many
         * prices into an int can wrap to a negative number, so a total belongs in a long. A single
         * difference such as 1500 - 1200 = 300 stays exact.
         */
        private int goods_price;
        private int original_price;
        private int goods_type;
        private String goods_head_picture;
        /**
         * goods_stock is a String while salle_out_count is an int. Comparing them needs
         * Integer.parseInt(goods_stock), which throws NumberFormatException on null or on
         * non-digit text. OtherGoodsModel keeps goods_stock as an Integer instead.
         */
        private String goods_stock;
        private int salle_out_count;
        private int store_id;
        private int goods_consum_type;
        private int goods_parent_type;
        private String goods_picture;
        private int goods_chennel;
        private String goods_brand;
        /**
         * Held as a String with no format enforced, so any parsing into a date type has to be done
         * by the caller.
         */
        private String goods_production_date;
        private String goods_production_addres;
        private String goods_describe;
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

        /**
         * An int like the other ids here, so an unset store_id reads as 0 rather than null.
         */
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
    }

    /**
     * The only nested bean that holds a list itself. Serializing a HomeModel walks bottomList and
     * then every goodsList inside it, so each GoodsListBean element is written to the stream as
     * well.
     */
    public static class BottomListBean implements Serializable {
        private int id;
        private String type_name;
        private int parent_id;
        private int is_other;
        /**
         * Null until setGoodsList runs, whether or not the enclosing HomeModel's bottomList has
         * been set.
         */
        private List<GoodsListBean>goodsList;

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
         * Returns the stored list itself, so adding to the result adds to this bean's goods.
         */
        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Keeps the caller's reference, so one list passed to two BottomListBean instances is
         * shared by both.
         */
        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Nested inside BottomListBean, so outside code refers to it as
         * HomeModel.BottomListBean.GoodsListBean. It implements Serializable, as its enclosing
         * class does.
         */
        public static class GoodsListBean implements Serializable {
            private int id;
            private String goods_name;
            /**
             * Same int price layout as SpecialGoodsListBean, so the same overflow limit applies
             * when these prices are summed.
             */
            private int goods_price;
            private int original_price;
            private int goods_type;
            private String goods_head_picture;
            /**
             * A String like its counterpart in SpecialGoodsListBean, so numeric use needs parsing,
             * and null or non-digit text fails there.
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

    /**
     * The only nested class here that does not implement Serializable. Storing a GoodsSize inside
     * any serialized bean would make ObjectOutputStream throw NotSerializableException.
     */
    public static class GoodsSize{
        private Integer goods_specifications_parent;
        private String goods_specifications_name;
        /**
         * Integer here, while the listing beans use int for goods_price. Unboxing an unset price
         * into an int throws NullPointerException.
         */
        private Integer goods_price;
        private Integer id;

        public Integer getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(Integer goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_specifications_name() {
            return goods_specifications_name;
        }

        public void setGoods_specifications_name(String goods_specifications_name) {
            this.goods_specifications_name = goods_specifications_name;
        }

        public Integer getGoods_specifications_parent() {
            return goods_specifications_parent;
        }

        public void setGoods_specifications_parent(Integer goods_specifications_parent) {
            this.goods_specifications_parent = goods_specifications_parent;
        }

        /**
         * A boxed id, so two GoodsSize ids must be compared with equals(), not ==.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }
    }
}
