/*
 * Waiting screen between choosing a match and answering it. initViews reads the intent extras,
 * starts two opposite rotation animations, sets WSCallback1.CURRENT_FLAG, subscribes six RxBus
 * streams and then sends a JSON join message shaped by `come`. Wait events refresh avatar, name
 * and power and keep them in fields. Start events (a "joinroom" SCModel, GuanQuestionModel,
 * CGQuestiomModel) open the matching answer screen with those fields and finish this one. Errors
 * show one dialog that ends the screen. The navigation button and back key send a quit message
 * once a room id is known; onDestroy disposes the subscriptions and resets the flag.
 */
package com.java.onebuy.Project.Game.PalaceNomination;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Game.PalaceNomination.Adventure.AdventureMatchAnswerAct;
import com.java.onebuy.Project.Game.PalaceNomination.Common.CommonMatchWaitingAct;
import com.java.onebuy.Project.Game.PalaceNomination.Name.EnrollMatchAnswerAct;
import com.java.onebuy.R;
import com.java.onebuy.Websocket.DDCWebSocketManager;
import com.java.onebuy.Websocket.Model.Palace.Common.CommonLoginBean;
import com.java.onebuy.Websocket.V4Model.Adventure.CGModel;
import com.java.onebuy.Websocket.V4Model.Adventure.CGQuestiomModel;
import com.java.onebuy.Websocket.V4Model.Common.CommonShareModel;
import com.java.onebuy.Websocket.V4Model.Common.ErrorModel;
import com.java.onebuy.Websocket.V4Model.Common.SCModel;
import com.java.onebuy.Websocket.V4Model.Name.GuanQuestionModel;
import com.java.onebuy.Websocket.V4Model.Name.GuanWaitModel;
import com.java.onebuy.Websocket.WSCallback.WSCallback1;
import com.java.onebuy.utils.RxBusRelay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 等待页
 */
public class PalaceNominationWaitAct extends BaseActivity implements View.OnKeyListener {
    private TextView level;
    private TextView userName;
    private CommonNoticeDialog noticeDialog;
    private String type = "";
    private String name = "";
    private String status = "";
    private String game_id = "";
    private String come = "";//0为普通赛 1为冠名赛  2为闯关赛
    private String img = "";
    private String power = "";
    /**
     * Set only by cgWait and passed on as the "card" extra to the challenge answer screen.
     */
    private int revice_card;
    private String title = "";
    private Disposable disposable;
    private Disposable dis_error;
    private Disposable dis_guan_wait;
    private Disposable dis_guan_start;
    private Disposable dis_cg_wait;
    private Disposable dis_cg_start;
    private CommonLoginBean bean;
    private ImageView small, big, head_img;
    /**
     * send_type, send_rom and send_roomId are the quit message's type value, the key naming the
     * room, and the room value. For "0" the room id comes from the "bean" extra or a later
     * "createroom" event; for "1" it is game_id; for "2" only the "bean" extra sets it.
     */
    private String send_type = "";
    private String send_rom = "";
    private String send_roomId = "";
    private String ruler = "";

    @Override
    public int getContentViewID() {
        return R.layout.act_jbtm_loading;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // `come` must be present: it is compared with equals below.
        come = intent.getStringExtra("come");
        type = intent.getStringExtra("type");
        name = intent.getStringExtra("what");
        status = intent.getStringExtra("status");
        game_id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        ruler = intent.getStringExtra("ruler");
        CommonShareModel model = (CommonShareModel) getIntent().getSerializableExtra("bean");
        small = (ImageView) findViewById(R.id.small);
        big = (ImageView) findViewById(R.id.big);
        head_img = (ImageView) findViewById(R.id.head_img);
        userName = (TextView) findViewById(R.id.username);
        level = (TextView) findViewById(R.id.level);
        propertyAntiRotation(big);
        propertyRotation(small);
        // Set before the listeners and the join message below.
        WSCallback1.CURRENT_FLAG = "PA WAITING";
        if (model != null) {
            // Only the first info entry is shown.
            CommonShareModel.InfoBean bean = model.getInfo().get(0);
            if (!isFinishing()) {
                LoadImageByGlide.loadCircleByUrl(this, bean.getHeader(), head_img);
            }
            send_roomId = model.getRanking_room_id();
            userName.setText(bean.getUsername());
            level.setText("" + bean.getPower());
            power = bean.getPower() + "";
        }
        // Listeners are registered before the join message is sent below.
        dispos();
        Gson gson = new Gson();
        if (come.equals("0")) {
            send_type = "ranking_quit";
            send_rom = "ranking_room_id";
            // Ranking join carries the token plus the "type" and "status" extras.
            bean = new CommonLoginBean("ranking", PersonalInfo.TOKEN, type, status);
        }
        if (come.equals("1")) {
            bean = new CommonLoginBean();
            bean.setMember_token(PersonalInfo.TOKEN);
            bean.setGuan_id(game_id);
            bean.setType("guan");
            send_type = "guan_quit";
            send_rom = "g_id";
            send_roomId = game_id;
        }
        if (come.equals("2")) {
            bean = new CommonLoginBean();
            bean.setMember_token(PersonalInfo.TOKEN);
            bean.setCg_id(game_id);
            bean.setType("pass_game");
        }
        // If `come` matches none of the three cases, bean is still null and Gson writes the JSON
        // literal null.
        String s = gson.toJson(bean);
        DDCWebSocketManager.getWsManager().sendMessage(s);
    }

    /**
     * Each stream delivers on the main thread, so handlers can touch views; the six handles are
     * disposed in onDestroy.
     */
    void dispos() {
        //排位
        disposable = RxBusRelay.get().register(SCModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SCModel>() {
                    @Override
                    public void accept(@NonNull SCModel dmodel) throws Exception {
                        switchView(dmodel);
                    }
                });
        //error
        dis_error = RxBusRelay.get().register(ErrorModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ErrorModel>() {
                    @Override
                    public void accept(@NonNull ErrorModel errorModel) throws Exception {
                        dialogError(errorModel);
                    }
                });
        //冠名赛等待
        dis_guan_wait = RxBusRelay.get().register(GuanWaitModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GuanWaitModel>() {
                    @Override
                    public void accept(@NonNull GuanWaitModel errorModel) throws Exception {
                        guanWait(errorModel);
                    }
                });
        //冠名赛开始
        dis_guan_start = RxBusRelay.get().register(GuanQuestionModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GuanQuestionModel>() {
                    @Override
                    public void accept(@NonNull GuanQuestionModel errorModel) throws Exception {
                        guanStart(errorModel);
                    }
                });
        //闯关赛等待
        dis_cg_wait = RxBusRelay.get().register(CGModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CGModel>() {
                    @Override
                    public void accept(@NonNull CGModel cgModel) throws Exception {
                        cgWait(cgModel);
                    }
                });
        //闯关赛开始
        dis_cg_start = RxBusRelay.get().register(CGQuestiomModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CGQuestiomModel>() {
                    @Override
                    public void accept(@NonNull CGQuestiomModel cgModel) throws Exception {
                        cgStart(cgModel);
                    }
                });
    }

    void dialogError(ErrorModel model) {
        // Only the first error builds a dialog; noticeDialog is never cleared, so later errors are
        // dropped.
        if (noticeDialog != null) {
            return;
        }
        String message = model.getMessage();
        noticeDialog = new CommonNoticeDialog.Builder().setNoticeName("提示").setSureName("确定").setListener(new CommonNoticeDialog.NoticeClickListener() {
            @Override
            public void onSure() {
                // Confirming closes the screen and resets the shared flag.
                finish();
                WSCallback1.CURRENT_FLAG = "DEFAULT";
            }
        }).setContentName(message).create(PalaceNominationWaitAct.this);
        if (!isFinishing()) {
            noticeDialog.showDialog();
        }
        // Applied after showing, so the dialog ignores back and outside taps.
        noticeDialog.setCancelable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 排位賽等待
     */
    void switchView(SCModel dmodel) {
        // "createroom" refreshes the header and keeps the ranking room id for quitting; "joinroom"
        // moves on to the common waiting screen; other types are ignored.
        String type = dmodel.getType();
        List<SCModel.InfoBean> info = dmodel.getInfo();
        SCModel.InfoBean bean = info.get(0);
        if (bean == null) {
            showToast("数据异常");
            finish();
            return;
        }
        switch (type) {
            case "createroom":
                if (!isFinishing()) {
                    LoadImageByGlide.loadCircleByUrl(this, bean.getHeader(), head_img);
                }
                userName.setText(bean.getUsername());
                level.setText("" + bean.getPower());
                power = bean.getPower() + "";
                send_roomId = dmodel.getRanking_room_id();
                break;
            case "joinroom":
                startAct(dmodel);
                break;
        }
    }

    /**
     * 冠名赛开始
     */
    void guanStart(GuanQuestionModel model) {
        // Carries no checks; startActs forwards the fields filled by guanWait.
        startActs(model);
    }

    /**
     * 冠名赛等待
     */
    void guanWait(GuanWaitModel model) {
        List<GuanWaitModel.InfoBean> info = model.getInfo();
        GuanWaitModel.InfoBean bean = info.get(0);
        if (bean == null) {
            showToast("数据异常");
            finish();
            return;
        }
        if (!isFinishing()) {
            LoadImageByGlide.loadCircleByUrl(this, bean.getHeader(), head_img);
        }
        // img and name are replaced only when isNull is false, so the "what" extra stays as the
        // fallback name passed on to the answer screen.
        if (!isNull(bean.getHeader())) {
            img = bean.getHeader();
        }
        if (!isNull(bean.getUsername())) {
            name = bean.getUsername();
        }
        userName.setText(bean.getUsername());
        level.setText("" + bean.getPower());
        power = bean.getPower() + "";
    }

    /**
     * 闯关赛等待
     */
    void cgWait(CGModel cgModel) {
        CGModel.InfoBean info = cgModel.getInfo();
        if (info == null) {
            showToast("数据异常");
            finish();
            return;
        }
        if (!isFinishing()) {
            LoadImageByGlide.loadCircleByUrl(this, info.getImg(), head_img);
        }
        if (!isNull(info.getImg())) {
            img = info.getImg();
        }
        if (!isNull(info.getUsername())) {
            name = info.getUsername();
        }
        // Kept for startActss.
        revice_card = info.getMember_revice_card();
        userName.setText(info.getUsername());
        level.setText("" + info.getPower());
        power = info.getPower() + "";
    }

    /**
     * 闯关赛开始
     */
    void cgStart(CGQuestiomModel cgModel) {
        startActss(cgModel);
    }

    /**
     * Each start method finishes this activity, so back from the next screen does not return here.
     */
    private void startAct(SCModel dmodel) {
        Intent intent = new Intent(this, CommonMatchWaitingAct.class);
        intent.putExtra("data", dmodel);
        startActivity(intent);
        finish();
    }

    /**
     * Passes the question model plus guan_id, name, img and the "ruler" extra taken from the
     * launching intent.
     */
    private void startActs(GuanQuestionModel dmodel) {
        Intent intent = new Intent(this, EnrollMatchAnswerAct.class);
        intent.putExtra("datas", dmodel);
        intent.putExtra("guan_id", game_id);
        intent.putExtra("name", name);
        intent.putExtra("img", img);
        intent.putExtra("ruler", ruler);
        startActivity(intent);
        finish();
    }

    /**
     * Passes the question model plus cg_id, name, img, power, the card count and the title.
     */
    private void startActss(CGQuestiomModel dmodel) {
        Intent intent = new Intent(this, AdventureMatchAnswerAct.class);
        intent.putExtra("data", dmodel);
        intent.putExtra("cg_id", game_id);
        intent.putExtra("name", name);
        intent.putExtra("img", img);
        intent.putExtra("power", power);
        intent.putExtra("card", revice_card);
        intent.putExtra("title", title);
        startActivity(intent);
        finish();
    }

    @Override
    protected void callbackOnClickNavigationAction(View view) {
        super.callbackOnClickNavigationAction(view);
        // The quit message is sent only when a room id is known; the screen closes either way.
        if (!isNull(send_roomId)) {
            quit(send_type, send_rom, send_roomId);
        }
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On the back key, the same exit path as the navigation button, plus the flag reset.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyUp(keyCode, event);
        // This exit also sends quit and finishes before handing the event to super.
        if (!isNull(send_roomId)) {
            quit(send_type, send_rom, send_roomId);
        }
        WSCallback1.CURRENT_FLAG = "DEFAULT";
        finish();
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * For come "1" with game_id "12" this sends a JSON object with type "guan_quit", g_id "12" and
     * member_token set to the current token.
     */
    void quit(String type, String sendtype, String room) {
        Gson gson = new Gson();
        HashMap map = new HashMap();
        map.put("type", type);
        map.put(sendtype, room);
        map.put("member_token", PersonalInfo.TOKEN);
        String a = gson.toJson(map);
        DDCWebSocketManager.getWsManager().sendMessage(a);
    }

    /**
     * 旋转动画
     */
    public void propertyRotation(View image) {
        // Both animations use a linear interpolator for constant speed; initViews gives small the
        // "frotation" animation and big the "zrotation" one.
        Animation rotation = AnimationUtils.loadAnimation(PalaceNominationWaitAct.this, R.anim.frotation);
        LinearInterpolator lin = new LinearInterpolator();
        rotation.setInterpolator(lin);
        image.startAnimation(rotation);// 开始动画
    }

    /**
     * 反向旋转动画
     */
    public void propertyAntiRotation(View image) {
        Animation anti_rotation = AnimationUtils.loadAnimation(this, R.anim.zrotation);
        LinearInterpolator lins = new LinearInterpolator();
        anti_rotation.setInterpolator(lins);
        image.startAnimation(anti_rotation);// 开始动画
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All six handles are created in initViews, so this depends on initViews having run.
        disposable.dispose();
        dis_error.dispose();
        dis_guan_wait.dispose();
        dis_guan_start.dispose();
        dis_cg_wait.dispose();
        dis_cg_start.dispose();
        // Reset here too, so the flag is cleared however the screen ends.
        WSCallback1.CURRENT_FLAG = "DEFAULT";
    }
}
