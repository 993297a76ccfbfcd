/*
 * An Integer read plus a list of DataBean entries, each holding a login_name, login_picture and
 * create_time string.
 */
package com.example.generalstore.model;

import java.util.List;

public class RspVipModel {

    private Integer read;
    private List<DataBean> data;

    public Integer getRead() {
        return read;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * All three fields are Strings; create_time is not parsed.
     */
    public static class DataBean {

        private String login_name;
        private String login_picture;
        private String create_time;

        public String getLogin_name() {
            return login_name;
        }

        public String getLogin_picture() {
            return login_picture;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
