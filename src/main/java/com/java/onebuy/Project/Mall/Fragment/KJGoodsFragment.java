/*
 * Declares an empty class with no fields, methods or any behavior.
 */
package com.java.onebuy.Project.Mall.Fragment;

public class KJGoodsFragment {
}
