package com.example.generalstore.model;

/**
 * An activity entry of the home page. The home fragments keep a list of it but never fill it.
 */
public class ItemActiviModel {
}
