/*
 * Holds a single Integer id that only reflection can set.
 */
package com.example.generalstore.model;

public class RspSweeps {

    private Integer id;

    public Integer getId() {
        return id;
    }
}
