/*
 * Plays one video from the url extra in a VideoView, with a status text for loading and failure.
 * onCreate sets up the close button and the optional shared-element name before checking the URL,
 * so an empty URL still leaves a screen that can be closed, showing its message. Playback starts
 * in the prepared callback. Back or close stops playback and finishes with the reverse transition,
 * and pausing the activity pauses the video.
 */
package com.java.onebuy.Project.Person.PersonForum;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.java.onebuy.R;

/**
 * 帖子视频播放（JumpUtils.goToVideoPlayer 打开，extra：url 视频地址，TRANSITION 是否共享元素动画）
 */
public class PlayActivity extends AppCompatActivity {

    private VideoView videoView;
    private TextView tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_play);
        videoView = (VideoView) findViewById(R.id.video_view);
        tips = (TextView) findViewById(R.id.play_tips);
        // 与列表里点击的视图做共享元素过渡
        if (getIntent().getBooleanExtra("TRANSITION", false)) {
            ViewCompat.setTransitionName(videoView, "IMG_TRANSITION");
        }
        findViewById(R.id.play_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            tips.setText("视频地址无效");
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                tips.setVisibility(View.GONE);
                // Starting only once prepared keeps the loading text up until the media is ready.
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                tips.setVisibility(View.VISIBLE);
                tips.setText("视频播放失败");
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own.
                return true;
            }
        });
        tips.setText("加载中...");
        videoView.setVideoURI(Uri.parse(url));
    }

    @Override
    public void onBackPressed() {
        videoView.stopPlayback();
        supportFinishAfterTransition();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }
}
