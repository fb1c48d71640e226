/*
 * Opens PlayActivity to play a video, passing the address under "url" and a "TRANSITION" flag set
 * to true.
 */
package com.java.onebuy.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;

import com.java.onebuy.Project.Person.PersonForum.PlayActivity;
import com.java.onebuy.R;

public class JumpUtils {

    /**
     * 视频跳转
     *
     * @param context 上下文
     * @param sharedElement 共享元素动画的视图
     * @param videoUrl 视频地址
     */
    public static void goToVideoPlayer(Activity context, View sharedElement, String videoUrl) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("url", videoUrl);
        intent.putExtra("TRANSITION", true);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, sharedElement animates into the new screen under the
            // transition name "IMG_TRANSITION", and a view there must carry the same name for the
            // shared-element animation to run.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, Pair.create(sharedElement, "IMG_TRANSITION"));
            ActivityCompat.startActivity(context, intent, options.toBundle());
        } else {
            // Older versions have no scene transitions, so a cross-fade is used instead;
            // overridePendingTransition must follow startActivity directly to apply to this
            // launch.
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }

}
