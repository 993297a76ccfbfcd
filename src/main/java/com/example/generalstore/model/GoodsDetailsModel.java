/*
 * Holds one product's detail record as plain mutable fields, plus two nested lists: spec entries,
 * each carrying its own list of size entries, and comment entries. Every class here is
 * Serializable, so a whole GoodsDetailsModel with its lists can be written as one object graph.
 * That works only if each list implementation and each Object-typed value in a comment is itself
 * serializable. No class declares serialVersionUID, so the JVM computes one from the class shape;
 * adding, removing or retyping a field makes earlier serialized forms fail to read back with
 * InvalidClassException. Getters hand back the stored references, so a list taken from a getter is
 * the very list the model holds.
 */
package com.example.generalstore.model;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs; callers must null-check the boxed numbers and the lists before use.
 */
public class GoodsDetailsModel implements Serializable{

    /**
     * Boxed Integer fields such as this one can be null, and unboxing a null into an int throws
     * NullPointerException; compare two of them with equals, because == compares boxes and Integer
     * caching only makes it hold for values from -128 to 127.
     */
    private Integer id;
    private String goods_name;
    /**
     * goods_price and original_price are Integer here but String in SizeModel and GoodsInfo, so
     * copying between them needs conversion such as Integer.parseInt, which throws
     * NumberFormatException on text that is not a whole number.
     */
    private Integer goods_price;
    private Integer original_price;
    /**
     * goods_type is a String here but an Integer in GoodsInfoModel, so moving it between the two
     * models needs a conversion; for example Integer.parseInt("3") gives 3.
     */
    private String goods_type;
    private String goods_head_picture;
    /**
     * goods_stock is kept as text while salle_out_count is Integer, and it stays a String in
     * GoodsInfo and GoodsInfoModel as well.
     */
    private String goods_stock;
    private Integer salle_out_count;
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
    /**
     * goods_rotation_picture exists only in this model; GoodsInfo and GoodsInfoModel have no such
     * field, so it is lost when copying into either of them.
     */
    private String goods_rotation_picture;
    /**
     * Each GoodsSpecsListBean here holds its own goodsSpecsSonList of SizeModel, which forms a
     * two-level tree: specs, then sizes under each spec.
     */
    private List<GoodsSpecsListBean> goodsSpecsList;
    /**
     * Null until set; code that loops over it must check for null first.
     */
    private List<GoodsCommentListBean> goodsCommentList;

    public String getGoods_rotation_picture() {
        return goods_rotation_picture;
    }

    public void setGoods_rotation_picture(String goods_rotation_picture) {
        this.goods_rotation_picture = goods_rotation_picture;
    }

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

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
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

    /**
     * Returns the held list itself, not a copy; adding or removing entries through it changes this
     * model, including what gets serialized.
     */
    public List<GoodsSpecsListBean> getGoodsSpecsList() {
        return goodsSpecsList;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up in this model.
     */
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
     * One comment entry. Its two Object-typed fields accept any value, but serializing the outer
     * model throws NotSerializableException if either holds a non-serializable object at that
     * moment.
     */
    public static class GoodsCommentListBean implements Serializable {

        private Integer id;
        /**
         * goods_id is a String while the outer model's id is an Integer, so matching a comment to
         * its product needs a conversion; for example String.valueOf(42) gives "42", which then
         * equals a goods_id of "42".
         */
        private String goods_id;
        private String goods_comment_desc;
        private Integer goods_comment_type;
        private Integer goods_comment_parent;
        private String goods_comment_user;
        private String goods_comment_user_name;
        private String login_picture;
        /**
         * Typed Object, so readers must check the runtime type with instanceof before casting; a
         * wrong cast throws ClassCastException.
         */
        private Object goods_comment_picture;
        private String goods_comment_date;
        /**
         * Unlike the outer class's typed List, this field is a bare Object; it must be cast before
         * any list operation, and its value is serialized along with the comment.
         */
        private Object goodsCommentList;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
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

        public Integer getGoods_comment_type() {
            return goods_comment_type;
        }

        public void setGoods_comment_type(Integer goods_comment_type) {
            this.goods_comment_type = goods_comment_type;
        }

        public Integer getGoods_comment_parent() {
            return goods_comment_parent;
        }

        public void setGoods_comment_parent(Integer goods_comment_parent) {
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

        /**
         * Returns whatever object was stored, or null if none was; the caller decides the cast.
         */
        public Object getGoodsCommentList() {
            return goodsCommentList;
        }

        public void setGoodsCommentList(Object goodsCommentList) {
            this.goodsCommentList = goodsCommentList;
        }
    }

    /**
     * One spec entry with its own price fields, a nested list of SizeModel entries and a selection
     * flag.
     */
    public static class GoodsSpecsListBean implements Serializable {

        private Integer id;
        private String goods_specifications_name;
        /**
         * Integer here, while SizeModel.goods_price is a String, so comparing a spec's price with
         * one of its sizes' prices needs parsing first.
         */
        private Integer goods_price;
        private Integer goods_specifications_parent;
        /**
         * The five numbered price fields are independent boxed values; nothing in this class
         * derives any of them from goods_price or from one another.
         */
        private Integer goods_five_price;
        private Integer goods_four_price;
        private Integer goods_one_price;
        private Integer goods_three_price;
        private Integer goods_two_price;
        /**
         * Null until set; its SizeModel entries carry their own selection flags, separate from
         * this spec's flag.
         */
        private List<SizeModel> goodsSpecsSonList;

        /**是否选中*/
        private boolean isSelected=false;

        public Integer getGoods_five_price() {
            return goods_five_price;
        }

        public void setGoods_five_price(Integer goods_five_price) {
            this.goods_five_price = goods_five_price;
        }

        public Integer getGoods_four_price() {
            return goods_four_price;
        }

        public void setGoods_four_price(Integer goods_four_price) {
            this.goods_four_price = goods_four_price;
        }

        public Integer getGoods_one_price() {
            return goods_one_price;
        }

        public void setGoods_one_price(Integer goods_one_price) {
            this.goods_one_price = goods_one_price;
        }

        public Integer getGoods_three_price() {
            return goods_three_price;
        }

        public void setGoods_three_price(Integer goods_three_price) {
            this.goods_three_price = goods_three_price;
        }

        public Integer getGoods_two_price() {
            return goods_two_price;
        }

        public void setGoods_two_price(Integer goods_two_price) {
            this.goods_two_price = goods_two_price;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getGoods_specifications_name() {
            return goods_specifications_name;
        }

        public void setGoods_specifications_name(String goods_specifications_name) {
            this.goods_specifications_name = goods_specifications_name;
        }

        public Integer getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(Integer goods_price) {
            this.goods_price = goods_price;
        }

        public Integer getGoods_specifications_parent() {
            return goods_specifications_parent;
        }

        public void setGoods_specifications_parent(Integer goods_specifications_parent) {
            this.goods_specifications_parent = goods_specifications_parent;
        }

        public List<SizeModel> getGoodsSpecsSonList() {
            return goodsSpecsSonList;
        }

        public void setGoodsSpecsSonList(List<SizeModel> goodsSpecsSonList) {
            this.goodsSpecsSonList = goodsSpecsSonList;
        }

        /**
         * The flag is a primitive boolean that starts false and is not transient, so it is
         * serialized along with the data; isSelected and setSelected form the bean property named
         * selected.
         */
        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Changes only this entry; nothing here clears the flag on sibling entries, so keeping a
         * single selection across a list is left to the caller.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }



    /**
     * One size entry under a spec. Its goods_price is a String while original_price is an Integer,
     * so comparing the two requires parsing; for example Integer.parseInt("25") gives 25, which
     * can then be compared with the original_price value.
     */
    public static class SizeModel implements Serializable{

        private Integer id;
        private String goods_specifications_name; //类型名称
        private String goods_price; // 类型对应价格
        private Integer goods_specifications_parent;
        private Integer original_price; //原价


        /**是否选中*/
        private boolean isSelected=false;

        public Integer getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(Integer original_price) {
            this.original_price = original_price;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getGoods_specifications_name() {
            return goods_specifications_name;
        }

        public void setGoods_specifications_name(String goods_specifications_name) {
            this.goods_specifications_name = goods_specifications_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public Integer getGoods_specifications_parent() {
            return goods_specifications_parent;
        }

        public void setGoods_specifications_parent(Integer goods_specifications_parent) {
            this.goods_specifications_parent = goods_specifications_parent;
        }

        /**
         * Works the same as the spec entry's flag: primitive, false by default, serialized with
         * the entry.
         */
        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Sets only this size entry's flag; unselecting the other sizes in the same list is the
         * caller's job.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
