/*
 * Holds an id, an integral_count and a list of OptionListBean options, each with its own id,
 * draw_name and draw_picture. None of them has a setter.
 */
package com.example.generalstore.model;

import java.util.List;

public class SweepsTakeModel {

    private Integer id;
    private Integer integral_count;
    private List<OptionListBean> optionList;

    public Integer getId() {
        return id;
    }

    public Integer getIntegral_count() {
        return integral_count;
    }

    public List<OptionListBean> getOptionList() {
        return optionList;
    }

    /**
     * One option; its id is a separate Integer from the outer id.
     */
    public static class OptionListBean {

        private Integer id;
        private String draw_name;
        private String draw_picture;

        public Integer getId() {
            return id;
        }

        public String getDraw_name() {
            return draw_name;
        }

        public String getDraw_picture() {
            return draw_picture;
        }
    }
}
