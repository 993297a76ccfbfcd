/*
 * An Integer id and a type_name that can be serialized as one object; neither has a setter.
 */
package com.example.generalstore.model;

import java.io.Serializable;

public class TjTitleModel implements Serializable {

    private Integer id;
    private String type_name;

    public Integer getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }
}
