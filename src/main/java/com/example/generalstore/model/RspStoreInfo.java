/*
 * Two read-only strings, store_name and store_head_photo, set only by reflection.
 */
package com.example.generalstore.model;

public class RspStoreInfo {

    private String store_name;
    private String store_head_photo;

    public String getStore_name() {
        return store_name;
    }

    public String getStore_head_photo() {
        return store_head_photo;
    }
}
