/*
 * A read-only history entry: consumption_kind and consumption_type codes, a price kept as a String
 * rather than a number, and a creation time string. With no setters, each field stays null unless
 * reflection fills it.
 */
package com.example.generalstore.model;

public class PayHistoryModel {

    private Integer consumption_kind;
    private Integer consumption_type;
    private String consumption_price;
    private String create_time;

    public Integer getConsumption_kind() {
        return consumption_kind;
    }

    public Integer getConsumption_type() {
        return consumption_type;
    }

    public String getConsumption_price() {
        return consumption_price;
    }

    public String getCreate_time() {
        return create_time;
    }
}
