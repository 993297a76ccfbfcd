/*
 * Holds one order as read-only fields: ids, state and type codes, price, timestamps, contact and
 * shipping text, return details, and a list of GoodsBean line items. There are no setters, so
 * reflection, as in a Gson converter, fills the fields. Any field whose key is absent keeps its
 * Java default: null for every field here.
 */
package com.example.generalstore.model;

import java.util.List;

public class MyOrderModel {

    private String order_id;
    /**
     * Boxed Integer fields such as this one, order_type and actual_price are null when the key is
     * absent, so unboxing them to int throws NullPointerException; check them first.
     */
    private Integer order_state;
    private Integer order_type;
    private Integer actual_price;
    /**
     * Times are kept as the raw strings received; nothing here parses or checks them.
     */
    private String create_time;
    private String finish_time;
    private String contacts_name;
    private String contacts_phone;
    private String send_addres;
    private String note;
    private String express;
    private String order_code_name;
    private String other_order_code;
    private String other_order_id;
    private String return_reason;
    private String return_time;
    private String return_finish_time;
    /**
     * Null rather than empty when the key is absent. getGoods returns this same list, so a caller
     * that changes it changes the model.
     */
    private List<GoodsBean> goods;

    public String getOrder_id() {
        return order_id;
    }

    public Integer getOrder_state() {
        return order_state;
    }

    public Integer getOrder_type() {
        return order_type;
    }

    public Integer getActual_price() {
        return actual_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public String getSend_addres() {
        return send_addres;
    }

    public String getNote() {
        return note;
    }

    public String getExpress() {
        return express;
    }

    public String getOrder_code_name() {
        return order_code_name;
    }

    public String getOther_order_code() {
        return other_order_code;
    }

    public String getOther_order_id() {
        return other_order_id;
    }

    public String getReturn_reason() {
        return return_reason;
    }

    public String getReturn_time() {
        return return_time;
    }

    public String getReturn_finish_time() {
        return return_finish_time;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * One line item. goods_num, goods_price and original_price are boxed Integers and follow the
     * same null rule as the outer fields.
     */
    public static class GoodsBean {

        private Integer goods_id;
        private String goods_name;
        private String goods_head_picture;
        private Integer goods_num;
        private Integer goods_price;
        private Integer original_price;

        public Integer getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_head_picture() {
            return goods_head_picture;
        }

        public Integer getGoods_num() {
            return goods_num;
        }

        public Integer getGoods_price() {
            return goods_price;
        }

        public Integer getOriginal_price() {
            return original_price;
        }
    }
}
