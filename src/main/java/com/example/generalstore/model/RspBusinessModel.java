/*
 * Carries one record that pairs a lecturer's name, description and picture with a school's
 * company, description and picture. All of these are Strings behind getters and setters that do no
 * checking. The only numeric field, id, is a boxed Integer, so it can be null when it was never
 * supplied.
 */
package com.example.generalstore.model;

public class RspBusinessModel {

    /**
     * Unboxing a null id into an int throws NullPointerException, for example when getId() is
     * passed where an int is expected or compared with a primitive. Check for null before doing
     * either.
     */
    private Integer id;
    private String lecturer_describe;
    private String lecturer_name;
    private String lecturer_pricture;
    private String school_company;
    private String school_describe;
    private String school_picture;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLecturer_describe() {
        return lecturer_describe;
    }

    public void setLecturer_describe(String lecturer_describe) {
        this.lecturer_describe = lecturer_describe;
    }

    public String getLecturer_name() {
        return lecturer_name;
    }

    public void setLecturer_name(String lecturer_name) {
        this.lecturer_name = lecturer_name;
    }

    public String getLecturer_pricture() {
        return lecturer_pricture;
    }

    public void setLecturer_pricture(String lecturer_pricture) {
        this.lecturer_pricture = lecturer_pricture;
    }

    public String getSchool_company() {
        return school_company;
    }

    public void setSchool_company(String school_company) {
        this.school_company = school_company;
    }

    public String getSchool_describe() {
        return school_describe;
    }

    public void setSchool_describe(String school_describe) {
        this.school_describe = school_describe;
    }

    public String getSchool_picture() {
        return school_picture;
    }

    public void setSchool_picture(String school_picture) {
        this.school_picture = school_picture;
    }
}
