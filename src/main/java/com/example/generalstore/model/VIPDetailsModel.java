/*
 * Holds one context string that only reflection can set.
 */
package com.example.generalstore.model;

public class VIPDetailsModel {

    private String context;

    public String getContext() {
        return context;
    }
}
