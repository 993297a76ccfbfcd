/*
 * Holds one address record: person, phone, province, city, county, addres and is_default. It
 * implements Serializable, so a whole instance can pass through Java serialization. id and county
 * have no setters, so code outside the class can only set them by reflection, as Gson does.
 */
package com.example.generalstore.model;

import java.io.Serializable;

public class AddressModel implements Serializable {

    /**
     * Code that builds an instance with the setters leaves this null.
     */
    private Integer id;
    private String person;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String addres;
    /**
     * A boxed Integer, so it is null until set; unboxing it or comparing it with == needs a null
     * check first.
     */
    private Integer is_default;

    public Integer getId() {
        return id;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddres() {
        return addres;
    }

    public void setAddres(String addres) {
        this.addres = addres;
    }

    public Integer getIs_default() {
        return is_default;
    }

    public void setIs_default(Integer is_default) {
        this.is_default = is_default;
    }
}
