/*
 * Holds one integer constant, _all, set to 0.
 */
package com.java.onebuy;

public class BR {
  public static final int _all = 0;

}
