/*
 * Fills a page view from a LibraryObject: its title and ruler text go into two TextViews and its
 * drawable resource into an ImageView, each found by id inside the given view.
 */
package com.java.onebuy.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.R;

public class PageUtils {

    public static void setupItem(View view, LibraryObject libraryObject) {
        // Each lookup expects the id to be in this view's layout; a missing id returns null, and
        // the call after it throws NullPointerException.
        TextView txtView = (TextView) view.findViewById(R.id.txt_item);
        txtView.setText(libraryObject.getTitle());

        TextView txtRuler = (TextView) view.findViewById(R.id.txt_ruler);
        txtRuler.setText(libraryObject.getTxt_ruler());

        ImageView imgView = (ImageView) view.findViewById(R.id.img_item);
        imgView.setImageResource(libraryObject.getRes());

        ImageView join = (ImageView) view.findViewById(R.id.join);

    }

    public static class LibraryObject {

        private String mTitle;
        private int mRes;
        private String txt_ruler;

        /**
         * The argument order is resource id, then title, then ruler text; swapping the two strings
         * still compiles but puts each text in the other TextView.
         */
        public LibraryObject(int res, String title, String txt_ruler) {
            mRes = res;
            mTitle = title;
            this.txt_ruler = txt_ruler;
        }

        public String getTxt_ruler() {
            return txt_ruler;
        }

        public void setTxt_ruler(String txt_ruler) {
            this.txt_ruler = txt_ruler;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public int getRes() {
            return mRes;
        }

        public void setRes(int res) {
            mRes = res;
        }
    }
}
