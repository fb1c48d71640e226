/*
 * Exposes the app's JPush message permission name as a string constant.
 */
package com.java.onebuy;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.java.onebuy.permission.JPUSH_MESSAGE";
  }
}
