/*
 * Describes a goods specification and its child options. The outer object carries a name, an
 * original and a current price, a parent value and an image, and goodsSpecsSonList holds
 * GoodsSpecsSonListBean children with the same fields. Each level also carries its own isSelected
 * flag, which is changed only through setSelected. The parent's flag and each child's flag are
 * independent: no method here clears other selections when one is set, so keeping a single choice
 * is up to the caller.
 */
package com.example.generalstore.model;

import java.util.List;

public class RspGoodsSpe {

    private Integer id;
    private String goods_specifications_name;
    private Integer original_price;
    private Integer goods_price;
    /**
     * goods_specifications_parent is only an Integer value; it is not linked to the enclosing
     * object or to goodsSpecsSonList.
     */
    private Integer goods_specifications_parent;
    private String image;


    private List<GoodsSpecsSonListBean> goodsSpecsSonList;

    /**
     * Static nested, so children can be created without an outer RspGoodsSpe, and a child holds no
     * reference back to its parent.
     */
    public static class GoodsSpecsSonListBean{

        private Integer id;
        private String goods_specifications_name;
        private Integer original_price;
        private Integer goods_price;
        private Integer goods_specifications_parent;
        private String image;

        /**
         * The explicit false matches Java's default for boolean fields, so a freshly built child
         * starts unselected.
         */
        private boolean isSelected = false;
        public Integer getId() {
            return id;
        }
        /**
         * The isSelected/setSelected pair is the JavaBeans form for a boolean property called
         * selected. Bean-based tools therefore see the property as selected, not isSelected.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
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

        public Integer getGoods_specifications_parent() {
            return goods_specifications_parent;
        }

        public void setGoods_specifications_parent(Integer goods_specifications_parent) {
            this.goods_specifications_parent = goods_specifications_parent;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * The outer flag is declared after the nested class, but it behaves like any other instance
     * field and also starts false.
     */
    private boolean isSelected = false;
    public Integer getId() {
        return id;
    }
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public Integer getGoods_specifications_parent() {
        return goods_specifications_parent;
    }

    public void setGoods_specifications_parent(Integer goods_specifications_parent) {
        this.goods_specifications_parent = goods_specifications_parent;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<GoodsSpecsSonListBean> getGoodsSpecsSonList() {
        return goodsSpecsSonList;
    }

    /**
     * The list is stored by reference. Toggling isSelected on a child fetched through this list
     * changes the same objects the caller holds.
     */
    public void setGoodsSpecsSonList(List<GoodsSpecsSonListBean> goodsSpecsSonList) {
        this.goodsSpecsSonList = goodsSpecsSonList;
    }
}
