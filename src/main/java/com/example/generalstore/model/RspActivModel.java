/*
 * Pairs an Integer read with a list of DataBean entries. Each entry holds an Integer type plus
 * header, desc and pic_url strings.
 */
package com.example.generalstore.model;

import java.util.List;

public class RspActivModel {

    private Integer read;
    /**
     * Null when absent; getData returns this same list, not a copy.
     */
    private List<DataBean> data;

    public Integer getRead() {
        return read;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private Integer type;
        private String header;
        private String desc;
        private String pic_url;

        public Integer getType() {
            return type;
        }

        public String getHeader() {
            return header;
        }

        public String getDesc() {
            return desc;
        }

        public String getPic_url() {
            return pic_url;
        }
    }
}
