/*
 * A category record with an id, type_name, parent_id, is_other, picture and t. Every int field
 * reads 0 when the source lacks its key, so a missing value and a real 0 look the same. Only t can
 * be set from outside.
 */
package com.example.generalstore.model;

public class GoodsCategoryModel {

    private int id;
    private String type_name;
    private int parent_id;
    private int is_other;
    private String picture;
    private String t;

    public int getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getIs_other() {
        return is_other;
    }

    public String getPicture() {
        return picture;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
}
