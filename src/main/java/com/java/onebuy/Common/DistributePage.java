/*
 * Maps a task type string to the activity that handles it and starts that activity with extras
 * taken from data by position. Types 1 and 2 share one screen, and 3 and 4 each have their own.
 * Any other value, including null, opens the generic web page with only a url and a title.
 */
package com.java.onebuy.Common;

import android.content.Context;
import android.content.Intent;

import com.java.onebuy.Project.Task.FocusTaskActivity;
import com.java.onebuy.Project.Task.ResetTaskActivity;
import com.java.onebuy.Project.Task.ShareTaskActivity;
import com.java.onebuy.Project.WebPage.ComWebAct;

/**
 * 按任务类型打开对应的任务页。
 * 类型与任务图标的顺序一致：1 下载、2 注册（这两种都要上传截图，进报名任务页）、3 分享、4 关注；
 * 其他类型按普通网页打开。
 * data 按位置取：0 链接 url，1 标题，2 任务 id，3 图片，4 完成度（"100" 为已完成，可为 null）
 */
public class DistributePage {

    public static void JumpToPage(Context context, String type, String[] data) {
        Intent intent;
        // Calling equals on the constant keeps a null type from throwing and sends it to the
        // web-page branch.
        if ("1".equals(type) || "2".equals(type)) {
            intent = new Intent(context, ResetTaskActivity.class);
        } else if ("3".equals(type)) {
            intent = new Intent(context, ShareTaskActivity.class);
            intent.putExtra("img", data[3]);
        } else if ("4".equals(type)) {
            intent = new Intent(context, FocusTaskActivity.class);
        } else {
            // The web page takes its title under the key title and returns early, so it needs only
            // two data entries, while types 1 to 4 read index 4 and need five.
            intent = new Intent(context, ComWebAct.class);
            intent.putExtra("url", data[0]);
            intent.putExtra("title", data[1]);
            context.startActivity(intent);
            return;
        }
        intent.putExtra("url", data[0]);
        intent.putExtra("text", data[1]);
        intent.putExtra("tid", data[2]);
        // complete is true only for the exact string 100; null or any other value gives false.
        intent.putExtra("complete", "100".equals(data[4]));
        context.startActivity(intent);
    }
}
