/*
 * Declares an empty class with no members or behaviour.
 */
package com.example.generalstore.utils;

public class PictureSelectUtils {
}
