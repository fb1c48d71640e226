/*
 * Shows the two-player matchmaking screen for a ranking quiz room and waits on the shared event
 * bus for the first question, then hands off to the answer screen. initViews binds the views,
 * fills both player cards from the "data" extra, marks WSCallback1.CURRENT_FLAG as "COMMON
 * WAITING" and subscribes to QuestionModel and ErrorModel events. A chained animation drops the
 * left card in, raises the right card with a sound, then pops both cards and finally the pk badge.
 * Leaving through the back key or navigation icon also sends a ranking_quit message over the
 * websocket, and onDestroy puts the flag back to "DEFAULT".
 */
package com.java.onebuy.Project.Game.PalaceNomination.Common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;
import com.java.onebuy.Websocket.DDCWebSocketManager;
import com.java.onebuy.Websocket.V4Model.Common.ErrorModel;
import com.java.onebuy.Websocket.V4Model.Common.QuestionModel;
import com.java.onebuy.Websocket.V4Model.Common.SCModel;
import com.java.onebuy.Websocket.WSCallback.WSCallback1;
import com.java.onebuy.utils.RxBusRelay;
import com.luck.picture.lib.tools.ScreenUtils;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CommonMatchWaitingAct extends BaseActivity {
    private ImageView left_img;
    private TextView left_name, left_zhanli;
    private ImageView right_img;
    private TextView right_name, right_zhanli;
    private TextView ing, txt;
    private ImageView pk;
    /**
     * Bus subscriptions created in initViews and disposed in onDestroy, so no question or error
     * events reach a destroyed screen.
     */
    private Disposable dis_rq, dis_error;
    private String myImg = "";
    private String otherImg = "";
    private String myName = "";
    private String otherName = "";
    private String left_z = "";
    private String right_z = "";
    private AutoLinearLayout ll;
    private RelativeLayout left_rl, left_rll;
    private RelativeLayout right_rl, right_rll;
    private String roomid = "";
    private String type = "";
    private Long time;
    /**
     * Set once by dialogError and never cleared, so it also works as the guard that keeps a second
     * error from opening another dialog.
     */
    private CommonNoticeDialog noticeDialog;
    /**
     * The pk sound player; any earlier instance is released before a new one is made, and it is
     * released again on handoff and in onDestroy.
     */
    private MediaPlayer mps;

    @Override
    public int getContentViewID() {
        return R.layout.act_jbtm_waiting;
    }

    @Override
    public void initViews() {
        setTitleNavigationIcon(R.drawable.icon_left);
        setTitleBgColor(R.color.transparent);
        findView();//绑定id 所有view
        setView();//绑定view 对应数据
        WSCallback1.CURRENT_FLAG = "COMMON WAITING";
        // Events are observed on the main thread because the handlers start activities and build
        // dialogs.
        dis_rq = RxBusRelay.get().register(QuestionModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QuestionModel>() {
                    @Override
                    public void accept(@NonNull QuestionModel model) throws Exception {
                        startCA(model);
                    }
                });
        dis_error = RxBusRelay.get().register(ErrorModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ErrorModel>() {
                    @Override
                    public void accept(@NonNull ErrorModel model) throws Exception {
                        dialogError(model);
                    }
                });
    }

    @Override
    public void netChange(boolean isConnected) {

    }

    @Override
    public void message(Object object) {

    }


    void findView() {
        left_rl = findViewById(R.id.left_rl);
        right_rl = findViewById(R.id.right_rl);
        left_img = findViewById(R.id.left_img);
        left_name = findViewById(R.id.left_name);
        left_zhanli = findViewById(R.id.left_level);
        right_img = findViewById(R.id.right_img);
        right_name = findViewById(R.id.right_name);
        right_zhanli = findViewById(R.id.right_level);
        right_rll = findViewById(R.id.right_rll);
        left_rll = findViewById(R.id.left_rll);
        pk = findViewById(R.id.pk);
        ing = findViewById(R.id.ing);
        // The entry animation starts here, before setView runs, so the player images and text are
        // filled in while the left card is already sliding.
        propertyLeft(left_rll);
    }

    void setView() {
        // Needs a "data" extra whose info list has at least two entries; a missing extra or a
        // shorter list throws here.
        SCModel data = (SCModel) getIntent().getSerializableExtra("data");
        SCModel.InfoBean one = data.getInfo().get(0);
        SCModel.InfoBean two = data.getInfo().get(1);
        // The entry whose member_id matches the stored uid is treated as the user and always goes
        // on the left; otherwise entry two is taken as the user. For example, if info[1] is the
        // user, the left card gets info[1]'s header, username and power, and the right card gets
        // info[0]'s.
        if (one.getMember_id().equals(PersonalInfo.PalaceNominationUID)) {
            myImg = one.getHeader();
            otherImg = two.getHeader();
            // Power is turned into display text by string concatenation.
            left_z = one.getPower() + "";
            right_z = two.getPower() + "";
            myName = one.getUsername();
            otherName = two.getUsername();
        } else {
            myImg = two.getHeader();
            otherImg = one.getHeader();
            left_z = two.getPower() + "";
            right_z = one.getPower() + "";
            myName = two.getUsername();
            otherName = one.getUsername();
        }
        LoadImageByGlide.loadCircleByUrl(this, myImg, left_img);
        LoadImageByGlide.loadCircleByUrl(this, otherImg, right_img);
        left_name.setText(myName);
        right_name.setText(otherName);
        left_zhanli.setText(left_z);
        right_zhanli.setText(right_z);
        // Kept for the quit message and passed on to the answer screen.
        roomid = data.getRanking_room_id();
    }

    void startAnswerQuestion(QuestionModel data) {
        WSCallback1.CURRENT_FLAG = "DEFAULT";
        Intent intent = new Intent(this, CommonMatchAnswerAct.class);
        // The extras keep the left/right split: "arry" holds the user's image and name followed by
        // the opponent's, and "zhanli" holds left power followed by right power.
        intent.putExtra("arry", new String[]{myImg, myName, otherImg, otherName});
        intent.putExtra("zhanli", new String[]{left_z, right_z});
        intent.putExtra("data", data);
        intent.putExtra("room_id", roomid);
        startActivity(intent);
        // The sound is stopped before finishing so it does not keep playing into the answer
        // screen.
        if (mps != null) {
            mps.release();
            mps = null;
        }
        finish();
    }


    void dialogError(ErrorModel model) {
        if (noticeDialog != null) {
            return;
        }
        String message = model.getMessage();
        noticeDialog = new CommonNoticeDialog.Builder()
                .setNoticeName("提示")
                .setSureName("确定")
                .setListener(new CommonNoticeDialog.NoticeClickListener() {
                    @Override
                    public void onSure() {
                        finish();
                        WSCallback1.CURRENT_FLAG = "DEFAULT";
                    }
                }).setContentName(message)
                .create(CommonMatchWaitingAct.this);
        // Showing a dialog on an activity that is already finishing can fail, so it is only shown
        // while the screen is alive.
        if (!isFinishing()) {
            noticeDialog.showDialog();
        }
        // Not cancelable, so the only way out is the confirm button, which closes this screen.
        noticeDialog.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both disposables are assigned in initViews, which runs before the screen can be
        // destroyed.
        dis_rq.dispose();
        dis_error.dispose();
        WSCallback1.CURRENT_FLAG = "DEFAULT";
        if (mps != null) {
            mps.release();
            mps = null;
        }
    }

    @Override
    protected void callbackOnClickNavigationAction(View view) {
        super.callbackOnClickNavigationAction(view);
        // The flag is reset before quitting so the websocket callback no longer treats this screen
        // as active.
        WSCallback1.CURRENT_FLAG = "DEFAULT";
        quit();
        finish();
    }

    void quit() {
        // Sends a JSON object with type "ranking_quit", the room id and the member token through
        // the shared websocket manager, so the server can drop this player from the room.
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "ranking_quit");
        map.put("ranking_room_id", roomid);
        map.put("member_token", PersonalInfo.TOKEN);
        String s = gson.toJson(map);
        DDCWebSocketManager.getWsManager().sendMessage(s);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handled on key-up: the screen quits the room and finishes, then the event still goes on
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WSCallback1.CURRENT_FLAG = "DEFAULT";
            quit();
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    void startCA(QuestionModel model) {
        startAnswerQuestion(model);
    }


    /**
     * Slides the target in from one screen height above its place (translationY from -height to 0)
     * over 600 ms; when it ends, and only if the screen is not finishing, the right card starts.
     */
    public void propertyLeft(View target) {
        target.setVisibility(View.VISIBLE);
        ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat("translationY", -ScreenUtils.getScreenHeight(this), 0)).setDuration(600);
        oa.start();
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isFinishing()) {
                    propertyRight(right_rll);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }


    /**
     * Mirror of propertyLeft: slides in from one screen height below, starts the pk sound at the
     * same time, and on end pops both cards.
     */
    public void propertyRight(View target) {
        target.setVisibility(View.VISIBLE);
        ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat("translationY", ScreenUtils.getScreenHeight(this), 0)).setDuration(600);
        oa.start();
        pkMusick();
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                propertyPk(right_rl, "1");
                propertyPk(left_rl, "1");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

    }

    /**
     * Scales the target from twice its size down to normal over 1000 ms. The type decides whether
     * to chain: "1" starts the same animation on the pk badge with "2" when it ends, and "2" stops
     * the chain. Both cards end with "1", so the badge animation is started once by each of them.
     */
    public void propertyPk(View target, String type) {
        target.setVisibility(View.VISIBLE);
        ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat("scaleX", 2.0f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 2.0f, 1.0f)).setDuration(1000);
        oa.start();

        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (type.equals("1")) {
                    propertyPk(pk, "2");
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }


        });

    }

    /**
     * MediaPlayer.create returns null when the player cannot be made, hence the check; on
     * completion the listener releases the finished player.
     */
    void pkMusick() {
        if (mps != null) {
            mps.release();
            mps = null;
        }
        mps = MediaPlayer.create(this, R.raw.pk_music);
        if (mps != null) {
            mps.start();
            mps.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

        }
    }

}
