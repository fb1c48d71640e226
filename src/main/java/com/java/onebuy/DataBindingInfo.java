/*
 * Declares an empty public class with no fields or methods.
 */
package com.java.onebuy;

public class DataBindingInfo {
}
