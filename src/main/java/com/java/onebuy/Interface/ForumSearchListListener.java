/*
 * Single-method callback carrying a title string together with an int position.
 */
package com.java.onebuy.Interface;

public interface ForumSearchListListener {

    void onSend(String title, int pos);
}
