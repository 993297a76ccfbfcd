/*
 * Carries a store's name, head photo, creation time and examine fields as a plain mutable bean
 * whose getters and setters pass values straight through.
 */
package com.example.generalstore.model;

public class StoreModel {

    /**
     * Both times are kept as Strings and never parsed here, so their format is whatever the setter
     * was given.
     */
    private  String  examine_time ;

    /**
     * Null until set, so unboxing it to an int before then throws NullPointerException.
     */
    private Integer is_examine ;

    private  String  store_head_photo ;

    private String store_name ;

    private  String  create_time ;

    public String getExamine_time() {
        return examine_time;
    }

    public void setExamine_time(String examine_time) {
        this.examine_time = examine_time;
    }

    public Integer getIs_examine() {
        return is_examine;
    }

    public void setIs_examine(Integer is_examine) {
        this.is_examine = is_examine;
    }

    public String getStore_head_photo() {
        return store_head_photo;
    }

    public void setStore_head_photo(String store_head_photo) {
        this.store_head_photo = store_head_photo;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
