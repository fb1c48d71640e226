/*
 * Turns an HTML string into styled text at one absolute pixel size, optionally dropping its links.
 */
package com.java.onebuy.Common.Model;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.URLSpan;

/**
 * 弹幕富文本（html）解析成带字号的文字
 */
public class RichTextParse {

    /**
     * @param textSize  字号，像素
     * @param clickable 为false时去掉链接
     */
    public static CharSequence parse(Context context, String richText, int textSize, boolean clickable) {
        // Copying into a SpannableStringBuilder lets spans from Html.fromHtml be removed and new
        // ones be added.
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(richText));
        if (!clickable) {
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                text.removeSpan(span);
            }
        }
        // One size span covers the whole text, from index 0 to its length; an empty result gets an
        // empty span.
        text.setSpan(new AbsoluteSizeSpan(textSize), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
