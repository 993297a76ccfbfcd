/*
 * An Integer read plus a list of DataBean entries, each holding one Integer balance; any field is
 * null when its key is absent.
 */
package com.example.generalstore.model;

import java.util.List;

public class RspMoneyModel {

    private Integer read;
    private List<DataBean> data;

    public Integer getRead() {
        return read;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private Integer balance;

        public Integer getBalance() {
            return balance;
        }
    }
}
