/*
 * Callback with the same title-and-position signature as the other forum listeners.
 */
package com.java.onebuy.Interface;

public interface ForumSearchListener {

    void onSend(String title, int pos);
}
