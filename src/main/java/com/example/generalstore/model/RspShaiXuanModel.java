/*
 * Two lists, brands and channels. Each item pairs read-only name fields with a mutable selected
 * flag. The flags start false on every newly built item and change only through setSelected, so
 * clearing a filter means setting the flag back on every item in both lists.
 */
package com.example.generalstore.model;

import java.util.List;

/**
 * The filter choices of api/getSearch. selected is local to the filter popup.
 */
public class RspShaiXuanModel {

    /**
     * Both lists are null, not empty, when their keys are absent. The getters return the lists
     * themselves, so setting selected on an item changes this model.
     */
    private List<BrandListBean> brandList;
    private List<GoodsChennelListBean> goodsChennelList;

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public List<GoodsChennelListBean> getGoodsChennelList() {
        return goodsChennelList;
    }

    public static class BrandListBean {

        private String goodsBrandName;
        private boolean selected;

        public String getGoodsBrandName() {
            return goodsBrandName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class GoodsChennelListBean {

        /**
         * Channel ids are Strings here, unlike the Integer ids in the other models.
         */
        private String id;
        private String chennelName;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getChennelName() {
            return chennelName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
