/*
 * Two settable strings, level and desc, which stay null until set.
 */
package com.example.generalstore.model;

public class LeveModel {

    private String level;
    private String desc;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
