/*
 * Single-method callback that passes a title string and an int position.
 */
package com.java.onebuy.Interface;

public interface ForumPersonDeleteListener {

    void onSend(String title, int pos);
}
