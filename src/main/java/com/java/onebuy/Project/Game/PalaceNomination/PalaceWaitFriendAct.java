/*
 * Runs the screen where a player waits for an invited friend to join a ranking room, then passes
 * the match on to CommonMatchWaitingAct. Room updates from the intent and from four RxBusRelay
 * subscriptions fill the left (self) and right (friend) player slots and switch between the invite
 * and start buttons. send_roomId is the shared state: it comes from the intent's share model, from
 * room messages and from share events, and every outgoing websocket message (invite, go, getinfo,
 * quit) carries it. WSCallback1.CURRENT_FLAG is set to a screen-specific value in initViews and
 * put back to "DEFAULT" on each exit path and in onDestroy.
 */
package com.java.onebuy.Project.Game.PalaceNomination;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.java.onebuy.Project.Game.PalaceNomination.Common.CommonMatchWaitingAct;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.CustomShareListener;
import com.java.onebuy.Websocket.DDCWebSocketManager;
import com.java.onebuy.Websocket.V4Model.Common.BeginTimeModel;
import com.java.onebuy.Websocket.V4Model.Common.CommonShareModel;
import com.java.onebuy.Websocket.V4Model.Common.ErrorModel;
import com.java.onebuy.Websocket.V4Model.Common.SCModel;
import com.java.onebuy.Websocket.WSCallback.WSCallback1;
import com.java.onebuy.utils.RxBusRelay;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/*
 *
 * 用于好友的匹配页面
 * */
public class PalaceWaitFriendAct extends BaseActivity implements View.OnClickListener {

    private ImageView left_img, invite, give_up, start, bg, right_img; //左侧， 邀请 ，放弃， 开始 背景,右侧
    private TextView left_name, right_name, in_msg; // 消息
    /**
     * These four subscriptions are created together in dispos() and disposed together in
     * onDestroy.
     */
    private Disposable disposable, dis_error, dis_share, dis_clean;
    /**
     * send_roomId starts as an empty string rather than null, and every outgoing message sends
     * whatever value it holds at that moment.
     */
    private String send_type = "", send_rom = "", send_roomId = "", status = "";

    private RelativeLayout rll;

    /**
     * noticeDialog shows a server error and, once set, blocks later errors; noticeDialogs is
     * rebuilt each time the opponent leaves.
     */
    private CommonNoticeDialog noticeDialog, noticeDialogs; // 提示框

    /**
     * The animator is kept only so onDestroy can cancel its endless repeat.
     */
    private ObjectAnimator bgAnimator; // 背景动画

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("匹配好友");

        // Any of these three extras may be absent, and each later use is guarded.
        SCModel scModel = (SCModel) getIntent().getSerializableExtra("scmodel");
        CommonShareModel shareModel = (CommonShareModel) getIntent().getSerializableExtra("bean");
        status = getIntent().getStringExtra("status");

        left_img = findViewById(R.id.left_img);
        left_name = findViewById(R.id.left_name);
        invite = findViewById(R.id.invite);
        bg = findViewById(R.id.bg);
        give_up = findViewById(R.id.give_up);
        start = findViewById(R.id.start);
        right_img = findViewById(R.id.right_img);
        right_name = findViewById(R.id.right_name);
        in_msg = findViewById(R.id.msg);
        rll = findViewById(R.id.rll);

        mShareListener = new CustomShareListener(this);
        WSCallback1.CURRENT_FLAG = "COMMON NO WAIT FRIEND";

        // Only the first info entry is used here: it fills the left slot and gives the initial
        // room id.
        if (shareModel != null) {
            CommonShareModel.InfoBean model = shareModel.getInfo().get(0);
            if (!isFinishing()) {
                LoadImageByGlide.loadCircleByUrl(this, model.getHeader(), left_img);
            }
            send_roomId = shareModel.getRanking_room_id();
            left_name.setText(model.getUsername());
        }

        dispos();

        propertyBgs(bg);

        give_up.setOnClickListener(this);
        invite.setOnClickListener(this);
        start.setOnClickListener(this);

        // An SCModel passed in the intent goes through the same handler as a live message, so a
        // "joinroom" type forwards at once.
        if (scModel != null) {
            switchView(scModel);
        }

        // The rll block is hidden only when status is exactly "0"; a missing status or any other
        // value shows it.
        if (!isNull(status) && status.equals("0")) {
            rll.setVisibility(View.GONE);
        } else {
            rll.setVisibility(View.VISIBLE);
        }
    }

    /* 消息控制 */
    void dispos() {

        // Every subscription observes on the main thread because each handler changes views.
        disposable = RxBusRelay.get().register(SCModel.class).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SCModel>() {
                    @Override
                    public void accept(@NonNull SCModel scModel) throws Exception {
                        switchView(scModel);
                    }
                });

        dis_error = RxBusRelay.get().register(ErrorModel.class).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ErrorModel>() {
                    @Override
                    public void accept(@NonNull ErrorModel errorModel) throws Exception {
                        dialogError(errorModel);
                    }
                });

        dis_share = RxBusRelay.get().register(CommonShareModel.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonShareModel>() {
                    @Override
                    public void accept(@NonNull CommonShareModel model) throws Exception {
                        // With share_status "0" a web link is shared, built as room_url + "?room="
                        // + id; for example "u" and "12" give "u?room=12". Any other status shares
                        // room_url as an image.
                        if (model.getShare_status().equals("0")) {
                            sharesWeb("斗斗虫", model.getRoom_url() + "?room=" + model.getRanking_room_id(), model.getRoom_url(), "");
                        } else {
                            share(model.getRoom_url());
                        }

                        // The room id from the share event replaces the current one after the
                        // share has been started.
                        send_roomId = model.getRanking_room_id();
                    }
                });

        // A BeginTimeModel event is handled as the opponent leaving: the right slot is reset to
        // the default logo, invite comes back, start is hidden and a notice is shown.
        dis_clean = RxBusRelay.get().register(BeginTimeModel.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BeginTimeModel>() {
                    @Override
                    public void accept(@NonNull BeginTimeModel beginTimeModel) throws Exception {

                        right_img.setImageResource(R.drawable.logo_ddc);
                        in_msg.setText("等待对手进入...");
                        right_name.setText("");
                        invite.setVisibility(View.VISIBLE);
                        start.setVisibility(View.GONE);

                        noticeDialogs = new CommonNoticeDialog.Builder().setNoticeName("提示")
                                .setSureName("确定").setContentName("您的对手已退出").create(PalaceWaitFriendAct.this);
                        noticeDialogs.showDialog();
                    }
                });

    }

    private CustomShareListener mShareListener; // 分享监听事件

    //链接分享
    private void sharesWeb(String title, String url, String info, String imgUrl) {
        //权限处理
        getPermission();
        //分享格式处理
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(info);//描述
        // The thumbnail is built from imgUrl when one is given, and from the bundled logo
        // otherwise.
        if (!isNull(imgUrl)) {
            web.setThumb(new UMImage(this, imgUrl));//缩略图
        } else {
            web.setThumb(new UMImage(this, R.mipmap.ddc_logo));
        }

        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                .withMedia(web)//分享内容
                .setCallback(mShareListener)//回调监听器
                .share();
    }


    /**
     * Shares the given URL as an image, to the same platform and with the same listener as
     * sharesWeb.
     */
    private void share(String url) {
        //权限处理
        getPermission();

        UMImage image = new UMImage(this, url);
        //分享格式处理

        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                .withMedia(image)//分享内容
                .setCallback(mShareListener)//回调监听器
                .share();
    }

    /* 错误提示框 */
    void dialogError(ErrorModel model) {

        // At most one error dialog is ever built per screen instance, because noticeDialog is
        // assigned only here and never cleared.
        if (noticeDialog != null) {
            return;
        }

        String systemError = model.getMessage();

        noticeDialog = new CommonNoticeDialog.
                Builder().setNoticeName("提示")
                .setSureName("确定")
                .setListener(new CommonNoticeDialog.NoticeClickListener() {
                    @Override
                    public void onSure() {
                        // Confirming the error closes the screen and resets the global flag.
                        finish();
                        WSCallback1.CURRENT_FLAG = "DEFAULT";
                    }
                })
                .setContentName(systemError)
                .create(this);

        if (!isFinishing()) {
            noticeDialog.showDialog();
        }
        noticeDialog.setCancelable(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a status extra, every resume asks for the room state again with "getinfo". On
        // the first resume the room id is still empty if the intent carried no share model.
        if (isNull(status)) {
            sendAgain();
        }

    }

    /* 消息处理 */
    void switchView(SCModel scModel) {
        String type = scModel.getType();
        // Entry 0 always describes the left (own) slot.
        SCModel.InfoBean model = scModel.getInfo().get(0);

        if (model == null) {
            showToast("数据异常");
            finish();
            return;
        }

        switch (type) {
            // Both "createroom" and "share_friend" only fill the left slot and record the room id.
            case "createroom"://创建
            case "share_friend":
                if (!isFinishing()) {
                    LoadImageByGlide.loadCircleByUrl(this, model.getHeader(), left_img);
                }
                left_name.setText(model.getUsername());
                send_roomId = scModel.getRanking_room_id();
                break;

            case "wait_friend":
                // A wait_friend message with fewer than two entries is ignored, since entry 1 is
                // the friend shown on the right.
                if (scModel.getInfo().size() < 2) return;
                SCModel.InfoBean modelay = scModel.getInfo().get(1);

                if (!isFinishing()) {
                    LoadImageByGlide.loadCircleByUrl(this, modelay.getHeader(), right_img);
                }
                right_name.setText(modelay.getUsername());
                in_msg.setText("成功邀请");
                invite.setVisibility(View.GONE);
                start.setVisibility(View.VISIBLE);
                // Start is enabled again here so the button works for each new opponent.
                start.setEnabled(true);

                // When a status extra was given, the left slot and room id are also taken from
                // this message.
                if (!isNull(status)) {
                    if (!isFinishing()) {
                        LoadImageByGlide.loadCircleByUrl(this, model.getHeader(), left_img);
                    }
                    left_name.setText(model.getUsername());
                    send_roomId = scModel.getRanking_room_id();
                }

                break;

            // "joinroom" hands the model to the waiting screen and closes this one; unknown types
            // do nothing.
            case "joinroom":
                startAct(scModel);
                break;
        }

    }

    private void startAct(SCModel scModel) {
        Intent i = new Intent(this, CommonMatchWaitingAct.class);
        i.putExtra("data", scModel);
        startActivity(i);
        finish();
    }


    @Override
    protected void callbackOnClickNavigationAction(View view) {
        super.callbackOnClickNavigationAction(view);
        // Quit is sent only when a room id is known; the screen closes either way.
        if (!isNull(send_roomId)) {
            quit();
        }

        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key sends the quit (when a room id is known), resets the flag and
        // closes the screen.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyUp(keyCode, event);
        if (!isNull(send_roomId)) {
            quit();
        }

        WSCallback1.CURRENT_FLAG = "DEFAULT";
        finish();
        return super.onKeyUp(keyCode, event);
    }

    public void propertyBgs(View view) {
        // Each 2000 ms cycle scales the view from 1 to 1.3 while fading alpha from 1 to 0, then
        // restarts from the beginning and repeats forever.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f)).
                setDuration(2000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
        bgAnimator = animator;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed to UMShareAPI so the share SDK can finish its flow and call the
        // share listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
        dis_error.dispose();
        dis_share.dispose();
        dis_clean.dispose();
        if (bgAnimator != null) {
            bgAnimator.cancel();
        }
        WSCallback1.CURRENT_FLAG = "DEFAULT";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.give_up: // 关闭
                // Unlike the back paths, give up sends quit even when the room id is still empty.
                quit();
                finish();
                break;

            case R.id.invite: // 邀请
                sendSocket("ranking_invite");
                break;

            case R.id.start: // 开始
                sendSocket("ranking_go");
                // Start is disabled after one send so repeated taps do not send "ranking_go"
                // again. It is enabled again when a new opponent joins.
                start.setEnabled(false);
                break;
        }
    }

    /**
     * Sends a JSON object with type, ranking_room_id and member_token; the field order follows the
     * HashMap's order.
     */
    private void sendSocket(String type) {
        Gson gson = new Gson();
        Map<String, String> map = new HashMap();
        map.put("type", type);
        map.put("ranking_room_id", send_roomId);
        map.put("member_token", PersonalInfo.TOKEN);
        String json = gson.toJson(map);
        DDCWebSocketManager.getWsManager().sendMessage(json);
    }

    //重新获取房间信息
    private void sendAgain() {
        // Same message shape as sendSocket, with type fixed to "getinfo".
        Gson gson = new Gson();
        Map<String, String> map = new HashMap();
        map.put("type", "getinfo");
        map.put("ranking_room_id", send_roomId);
        map.put("member_token", PersonalInfo.TOKEN);
        String json = gson.toJson(map);
        DDCWebSocketManager.getWsManager().sendMessage(json);
    }


    void quit() {
        Gson gson = new Gson();
        Map<String, String> map = new HashMap();
        map.put("type", "ranking_quit");
        map.put("ranking_room_id", send_roomId);
        map.put("member_token", PersonalInfo.TOKEN);
        // Quit adds a "status" field of "0" to the usual three fields.
        map.put("status", "0");
        String json = gson.toJson(map);
        DDCWebSocketManager.getWsManager().sendMessage(json);
    }

    @Override
    public int getContentViewID() {
        return R.layout.act_jbtm_friend_loading;
    }
}
