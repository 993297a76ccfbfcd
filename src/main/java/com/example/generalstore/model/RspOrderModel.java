/*
 * An Integer read plus a list of DataBean entries for orders. Each entry holds an order_state
 * code, goods name, picture and price, and a creation time string.
 */
package com.example.generalstore.model;

import java.util.List;

public class RspOrderModel {

    private Integer read;
    private List<DataBean> data;

    public Integer getRead() {
        return read;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field is boxed or a String, so each can be null; unbox order_state or goods_price only
     * after a null check.
     */
    public static class DataBean {

        private Integer order_state;
        private String goods_name;
        private String goods_pic;
        private Integer goods_price;
        private String create_time;

        public Integer getOrder_state() {
            return order_state;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public Integer getGoods_price() {
            return goods_price;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
