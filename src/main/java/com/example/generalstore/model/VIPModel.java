/*
 * Holds one introduction entry with an id, name, photo and description, as a bean whose getters
 * and setters pass values straight through.
 */
package com.example.generalstore.model;

public class VIPModel {

    /**
     * A primitive int, so an unset id reads as 0 rather than null, unlike the Integer ids in the
     * other models.
     */
    private int id ;

    private  String introduce_name ;

    private String introduce_photo ;

    private String introduce_describe ;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntroduce_name() {
        return introduce_name;
    }

    public void setIntroduce_name(String introduce_name) {
        this.introduce_name = introduce_name;
    }

    public String getIntroduce_photo() {
        return introduce_photo;
    }

    public void setIntroduce_photo(String introduce_photo) {
        this.introduce_photo = introduce_photo;
    }

    public String getIntroduce_describe() {
        return introduce_describe;
    }

    public void setIntroduce_describe(String introduce_describe) {
        this.introduce_describe = introduce_describe;
    }
}
