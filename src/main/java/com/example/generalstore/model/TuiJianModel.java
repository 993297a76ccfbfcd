/*
 * A read-only goods entry: id, name, head picture, price and goods_consum_type. The Integer fields
 * are null when their keys are absent.
 */
package com.example.generalstore.model;

public class TuiJianModel {

    private Integer goods_id;
    private String goods_name;
    private String goods_head_picture;
    private Integer goods_price;
    private Integer goods_consum_type;

    public Integer getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_head_picture() {
        return goods_head_picture;
    }

    public Integer getGoods_price() {
        return goods_price;
    }

    public Integer getGoods_consum_type() {
        return goods_consum_type;
    }
}
