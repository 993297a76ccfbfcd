package com.example.generalstore.model;

import java.util.List;

/**
 * The delivery trace of api/getExpress, oldest step first.
 */
public class LogisticsModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String time;
        private String context;
        // 0 marks the latest step of the timeline; every other step is 1.
        private int type = 1;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
