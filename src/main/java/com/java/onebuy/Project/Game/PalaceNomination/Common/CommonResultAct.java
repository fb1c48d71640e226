/*
 * Shows the result of a two-player PK match from the serialized ResultModel and string array
 * passed in the intent, and lets the local player rematch, share, or answer a friend invite.
 * initViews reads both extras and findView fills the two player columns, then picks a win, lose or
 * draw layout by comparing member ids with PersonalInfo.PalaceNominationUID. findView also calls
 * dispose(), which subscribes four RxBusRelay streams: two move the user to PalaceWaitFriendAct,
 * one shows an error dialog and one shows a friend-invite dialog. Room actions go out as JSON
 * messages over the DDCWebSocketManager socket, keyed by the room id in data[6]. onDestroy cancels
 * the progress timer, disposes the subscriptions and resets WSCallback1.CURRENT_FLAG.
 */
package com.java.onebuy.Project.Game.PalaceNomination.Common;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.CustomView.ReceivesGrps;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnShareInfo;
import com.java.onebuy.Http.Project.PalaceNomination.Persenter.PnSharePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Dialog.CRDialog;
import com.java.onebuy.Project.Game.PalaceNomination.PalaceNominationWaitAct;
import com.java.onebuy.Project.Game.PalaceNomination.PalaceWaitFriendAct;
import com.java.onebuy.R;
import com.java.onebuy.Websocket.DDCWebSocketManager;
import com.java.onebuy.Websocket.V4Model.Common.CommonShareModel;
import com.java.onebuy.Websocket.V4Model.Common.ErrorModel;
import com.java.onebuy.Websocket.V4Model.Common.ResultModel;
import com.java.onebuy.Websocket.V4Model.Common.SCModel;
import com.java.onebuy.Websocket.V4Model.Common.ShareFriendModel;
import com.java.onebuy.Websocket.WSCallback.WSCallback1;
import com.java.onebuy.utils.RxBusRelay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CommonResultAct extends BaseActivity implements View.OnClickListener, PnShareInfo {

    private ImageView left_img, right_img;
    private ImageView lefts_img, rights_img;

    private TextView left_name, right_name;
    private TextView left_point, right_point;
    private TextView pk, txt, rights_lv, lefts_lv, pow, pows, now_pow, next_pow;
    private TextView again, share;
    private TextView zhanli;

    private ImageView animal, chong;
    /**
     * Indexed by position: 0 and 1 are the left and right avatar URIs, 2 and 3 the names, 4 and 5
     * the points, and 6 the ranking room id used by every websocket message and by the share
     * request.
     */
    private String[] data;
    private SeekBar seekbar;
    private ResultModel model;
    /**
     * Power change sent with the share request; it gets a "+" prefix when the local player's
     * result comes from win_info, and the raw loser power otherwise.
     */
    private String reward = "";
    /**
     * Set to "1" by the share stream and to "0" by a friend invite, then forwarded to
     * PalaceWaitFriendAct by the SCModel stream; it stays "" if neither event arrived first.
     */
    private String status = "";
    private ResultModel.WinInfoBean.ScheduleBean winModel;
    private ResultModel.LoserInfoBean.ScheduleBeanX loseModel;
    private CountDownTimer timer;
    private PnSharePresenterImpl simpl;
    /**
     * Created together in dispose() and released in onDestroy; dis_wait can also be released early
     * by choose().
     */
    private Disposable dis_share, dis_error, dis_wait,dis_friend;
    private CommonNoticeDialog noticeDialog,noticeDialogs;
    /**
     * Room of the latest friend invite; the invite dialog's buttons read this field when clicked,
     * so a later invite changes which room they act on.
     */
    private String roomid="";
    private ReceivesGrps dialog;
    private CRDialog crDialog;


    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void showTips(String tips) {

    }

    @Override
    public void showNotice(String notice) {

    }

    @Override
    public void initViews() {
        // Both extras must be set here, before findView, because findView reads model and data
        // without further checks.
        model = (ResultModel) getIntent().getSerializableExtra("result");
        data = getIntent().getStringArrayExtra("data");
        findView();
    }

    @Override
    public int getContentViewID() {
        return R.layout.act_common_result;
    }

    void findView() {
        setToolbarTitleTv("对战结果");
        left_img = (ImageView) findViewById(R.id.left_img);
        right_img = (ImageView) findViewById(R.id.right_img);
        lefts_img = (ImageView) findViewById(R.id.lefts_img);
        rights_img = (ImageView) findViewById(R.id.rights_img);
        rights_lv = (TextView) findViewById(R.id.rights_lv);
        lefts_lv = (TextView) findViewById(R.id.lefts_lv);
        left_name = (TextView) findViewById(R.id.left_name);
        right_name = (TextView) findViewById(R.id.right_name);
        right_point = (TextView) findViewById(R.id.right_point);
        left_point = (TextView) findViewById(R.id.left_point);

        pk = (TextView) findViewById(R.id.pk);
        txt = (TextView) findViewById(R.id.txt);

        animal = (ImageView) findViewById(R.id.animal);
        chong = (ImageView) findViewById(R.id.chong);


        again = (TextView) findViewById(R.id.again);
        share = (TextView) findViewById(R.id.share);

        pow = (TextView) findViewById(R.id.pow);
        pows = (TextView) findViewById(R.id.pows);
        now_pow = (TextView) findViewById(R.id.now_pow);
        next_pow = (TextView) findViewById(R.id.next_pow);
        seekbar = (SeekBar) findViewById(R.id.seekbar);

        zhanli = (TextView) findViewById(R.id.zhanli);
        seekbar.setEnabled(false);

        simpl = new PnSharePresenterImpl(this);
        simpl.attachState(this);
        again.setOnClickListener(this);
        share.setOnClickListener(this);


        // Marks this screen as the current one for WSCallback1; onDestroy sets it back to
        // "DEFAULT".
        WSCallback1.CURRENT_FLAG = "COMMON RESULT";

        LoadImageByGlide.loadUriWithMemory(this, data[0], left_img, 0);
        LoadImageByGlide.loadUriWithMemory(this, data[0], lefts_img, 0);
        left_name.setText(data[2]);
        left_point.setText(data[4]);

        LoadImageByGlide.loadUriWithMemory(this, data[1], right_img, 0);
        LoadImageByGlide.loadUriWithMemory(this, data[1], rights_img, 0);
        right_name.setText(data[3]);
        right_point.setText(data[5]);

        // Subscriptions are made before the result branches run, so relay events are handled even
        // while the level-up dialog is showing.
        dispose();
        // The bar starts at 3 and seek only writes values above 3, so the bar never drops below
        // this starting point.
        seekbar.setProgress(3);

        winModel = model.getWin_info().getSchedule();
        loseModel = model.getLoser_info().getSchedule();

        // The win layout needs both the local id in win_info and is_win "1"; other combinations
        // fall through to the later branches.
        if (model.getWin_info().getMember_id().equals(PersonalInfo.PalaceNominationUID) && model.getWin_info().getIs_win().equals("1")) {//自己胜利
            pk.setText("PK胜利");
            txt.setText("挑战成功");
            chong.setImageResource(R.drawable.jbtm_common_insect_sucess);
            lefts_lv.setText(winModel.getNow_level());
            rights_lv.setText(loseModel.getNow_level());

            pow.setText(winModel.getNow_level());
            pows.setText(winModel.getNext_level());
            now_pow.setText(winModel.getNow_power() + "/");
            next_pow.setText(winModel.getNext_power());
            zhanli.setText("+" + model.getWin_power());
            reward = "+" + model.getWin_power();
            zhanli.setTextColor(ContextCompat.getColor(this, R.color.question_green));

            // A next power of "0" would make the float division return Infinity, which casts to a
            // huge timer length, so the animation is skipped; for example now 30 and next 100 give
            // 0.3 * 5000 = 1500 ms.
            if (!winModel.getNext_power().equals("0")) {
                seek((long) ((Float.parseFloat(winModel.getNow_power()) / Float.parseFloat(winModel.getNext_power())) * 5000f));
            }
            // Shows the level-up dialog with the remark from level_info only when is_level_info is
            // "1".
            if(model.getWin_info().getIs_level_info().equals("1")){
                 dialog = new ReceivesGrps(this,model.getWin_info().getLevel_info().getRemark());
                 dialog.showDialog();
            }


        } else if (model.getLoser_info().getMember_id().equals(PersonalInfo.PalaceNominationUID) && model.getLoser_info().getIs_win().equals("2")) {
            // Reached when the local id is in loser_info with is_win "2"; the left column still
            // shows the local player, so the loser's level goes on the left and the winner's on
            // the right.
            pk.setText("PK失败");
            txt.setText("很遗憾！下次再接再厉");
            chong.setImageResource(R.drawable.lose_cm_cry_animation);
            rights_lv.setText(model.getWin_info().getSchedule().getNow_level());
            lefts_lv.setText(model.getLoser_info().getSchedule().getNow_level());

            pow.setText(model.getLoser_info().getSchedule().getNow_level());
            pows.setText(model.getLoser_info().getSchedule().getNext_level());
            now_pow.setText(model.getLoser_info().getSchedule().getNow_power() + "/");
            next_pow.setText(model.getLoser_info().getSchedule().getNext_power());
            if (!loseModel.getNext_power().equals("0")) {
                seek((long) ((Float.parseFloat(loseModel.getNow_power()) / Float.parseFloat(loseModel.getNext_power())) * 5000f));
            }
            // The loser power is shown as sent, without a "+" prefix, and in red.
            zhanli.setText(model.getLoser_power());

            reward = model.getLoser_power();
            zhanli.setTextColor(ContextCompat.getColor(this, R.color.red));
            // The cry image set just above must be an animation drawable, since setAnimation_cry
            // casts it to AnimationDrawable.
            setAnimation_cry();
        } else {
            // Draw case: everything that matched neither branch above ends up here. If the local
            // id is in win_info with is_win "3", the bar follows the win schedule; otherwise it
            // follows the loser schedule. The power label is hidden, but reward is still set for
            // sharing.
            if(model.getWin_info().getMember_id().equals(PersonalInfo.PalaceNominationUID) && model.getWin_info().getIs_win().equals("3")){
                lefts_lv.setText(model.getWin_info().getSchedule().getNow_level());
                rights_lv.setText(model.getLoser_info().getSchedule().getNow_level());
                pow.setText(model.getWin_info().getSchedule().getNow_level());
                pows.setText(model.getWin_info().getSchedule().getNext_level());
                now_pow.setText(model.getWin_info().getSchedule().getNow_power() + "/");
                next_pow.setText(model.getWin_info().getSchedule().getNext_power());
                if(!winModel.getNext_power().equals("0")) {
                    seek((long) ((Float.parseFloat(winModel.getNow_power()) / Float.parseFloat(winModel.getNext_power())) * 5000f));
                }
                reward = "+" + model.getWin_power();
            } else {
                rights_lv.setText(model.getWin_info().getSchedule().getNow_level());
                lefts_lv.setText(model.getLoser_info().getSchedule().getNow_level());

                pow.setText(model.getLoser_info().getSchedule().getNow_level());
                pows.setText(model.getLoser_info().getSchedule().getNext_level());
                now_pow.setText(model.getLoser_info().getSchedule().getNow_power() + "/");
                next_pow.setText(model.getLoser_info().getSchedule().getNext_power());
                if(!loseModel.getNext_power().equals("0")) {
                    seek((long) ((Float.parseFloat(loseModel.getNow_power()) / Float.parseFloat(loseModel.getNext_power())) * 5000f));
                }
                reward = model.getLoser_power();
            }
            zhanli.setVisibility(View.GONE);
            pk.setText("PK平局");
            txt.setText("哇，实力相当呢！");
            chong.setImageResource(R.drawable.jbtm_common_insect_p);
            seekbar.setEnabled(false);
        }

    }


    void dispose() {
        // Every stream is observed on the main thread, so the handlers can touch views and start
        // activities directly.
        dis_share = RxBusRelay.get()
                .register(CommonShareModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<CommonShareModel>() {
                    @Override
                    public void accept(@NonNull CommonShareModel model) throws Exception {
                        // Marks that the wait screen was reached through sharing before passing
                        // the share model to it.
                        status = "1";
                        Intent intent = new Intent(CommonResultAct.this, PalaceWaitFriendAct.class);
                        intent.putExtra("bean",model);
                        intent.putExtra("status",status);
                        startActivity(intent);
                        System.out.println("1234");
                        finish();
                    }

                });
        dis_error = RxBusRelay.get()
                .register(ErrorModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<ErrorModel>() {
                    @Override
                    public void accept(@NonNull ErrorModel model) throws Exception {
                        dialogError(model);
                    }
                });
        // Forwards whatever status the share or invite events last set, together with the SCModel.
        dis_wait = RxBusRelay.get()
                .register(SCModel.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<SCModel>() {
                    @Override
                    public void accept(@NonNull SCModel model) throws Exception {
                        Intent intent = new Intent(CommonResultAct.this, PalaceWaitFriendAct.class);
                        intent.putExtra("scmodel", model);
                        intent.putExtra("status", status);
                        startActivity(intent);
                        System.out.println("12345");
                        finish();
                    }
                });
        dis_friend = RxBusRelay.get()
                .register(ShareFriendModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareFriendModel>() {
                    @Override
                    public void accept(@NonNull ShareFriendModel model) throws Exception {
                        shareFriend(model);
                    }
                });
    }

    private void shareFriend(ShareFriendModel model) {
        roomid = model.getRanking_room_id();
        status = "0";

        // Only the first invite builds a dialog; later invites still update roomid and status
        // before returning here.
        if(crDialog != null) return;
        crDialog = new CRDialog(this);
        crDialog.setTitle(model.getMessage())
                .setSureListener(new CRDialog.SureListener() {
                    @Override
                    public void OnSure() {
                        join(roomid);
                    }
                })
                .setCancelListener(new CRDialog.CancelListener() {
                    @Override
                    public void OnCancel() {
                        quits(roomid);
                    }
                });
        // The dialog is not shown once the activity is finishing, and it is made non-cancelable so
        // the player must choose join or quit.
        if(!isFinishing()){
            crDialog.showDialog();
            crDialog.setCancelable(false);
        }
    }

    void dialogError(ErrorModel model) {
        final String message =model.getMessage();
        // noticeDialog is never reset, so only the first error of this screen's lifetime produces
        // a dialog.
        if(noticeDialog != null) return;
        noticeDialog = new CommonNoticeDialog.Builder()
                .setNoticeName("提示")
                .setSureName("确定")
                .setContentName(message)
                .setListener(new CommonNoticeDialog.NoticeClickListener() {
                    @Override
                    public void onSure() {
                      // Confirming the error closes this screen.
                      finish();
                    }
                })
                .create(this);
        if(!isFinishing()){
            noticeDialog.showDialog();
        }
        // setCancelable runs even when the dialog was not shown because the activity is finishing.
        noticeDialog.setCancelable(false);
    }

    // Animates the progress bar over the given time, scaled against a 5000 ms full bar
    private void seek(final long time) {


        // Ticks every 50 ms with l ms remaining. Elapsed time is time - l, and progress is elapsed
        // / 5000 * 100. For time = 1500, a tick with 500 ms left gives 1000 / 5000 * 100 = 20, and
        // the bar ends near 30, the power percentage. onFinish sets nothing, so the last tick's
        // value stays.
        timer = new CountDownTimer(time, 50) {
            @Override
            public void onTick(long l) {
                float ss = (float) l;
                float mi = (time - ss) / 5000.0f;
                int a = (int) (mi * 100);
                if (a > 3) {
                    seekbar.setProgress(a);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }


    private void setAnimation_iv() {
        AnimationDrawable animDrawable = (AnimationDrawable) this.animal.getDrawable();
        animDrawable.start();
    }

    private void setAnimation_cry() {
        AnimationDrawable animDrawable = (AnimationDrawable) this.chong.getDrawable();
        animDrawable.start();
    }


    @Override
    public void onClick(View view) {
        // Rematch and share are the only buttons wired to this listener; any other id is ignored.
        switch (view.getId()) {
            case R.id.again:
                choose();
                break;
            case R.id.share:
                // Requests a share with the local points in data[4], the computed reward and the
                // room id; the presenter answers through shareImg.
                simpl.request("1", "", data[4], null, reward, data[6]);
                break;
            default:
                break;
        }
    }

    private void choose() {
        // With JBTM_STATUS "0", the player leaves for the waiting screen. dis_wait is disposed
        // first so an SCModel arriving meanwhile cannot also open PalaceWaitFriendAct. quit sends
        // ranking_quit and finishes before the wait screen is started.
        if(PersonalInfo.JBTM_STATUS.equals("0")){
            if(!dis_wait.isDisposed()) dis_wait.dispose();
            quit(data[6]);
            Intent intent = new Intent(this, PalaceNominationWaitAct.class);
            intent.putExtra("type", PersonalInfo.JBTM_TYPE);
            intent.putExtra("status", PersonalInfo.JBTM_STATUS);
            intent.putExtra("come", "0");
            startActivity(intent);
        }else{
            // Otherwise a ranking_again message is sent and the screen stays open; a later SCModel
            // on the relay then moves the user on through dis_wait.
            Gson gs = new Gson();
            Map<String,Object> map = new HashMap<>();
            map.put("type","ranking_again");
            map.put("ranking_room_id",data[6]);
            map.put("member_token",PersonalInfo.TOKEN);
            String a = gs.toJson(map);
            DDCWebSocketManager.getWsManager().sendMessage(a);
        }
    }

    /**
     * Accepts a friend invite for the given room; this screen does not finish here, and navigation
     * follows from the relay streams.
     */
    private void join(String str){
        Gson gs = new Gson();
        Map<String,Object> map = new HashMap<>();
        map.put("type","ranking_friend");
        map.put("ranking_room_id",str);
        map.put("member_token",PersonalInfo.TOKEN);
        String a = gs.toJson(map);
        DDCWebSocketManager.getWsManager().sendMessage(a);
    }

    @Override
    protected void callbackOnClickNavigationAction(View view) {
        super.callbackOnClickNavigationAction(view);
        // Pressing the toolbar navigation also leaves the room, so the server sees ranking_quit.
        quit(data[6]);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key sends ranking_quit and closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) quit(data[6]);
        // The superclass still handles the key after quit has already called finish.
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Leaves the ranking room with ranking_quit and closes this screen; it is used for
     * rematch-to-wait, toolbar navigation and the back key.
     */
    void quit(String id){
        Gson gs = new Gson();
        Map<String,Object> map = new HashMap<>();
        map.put("type","ranking_quit");
        map.put("ranking_room_id",id);
        map.put("member_token",PersonalInfo.TOKEN);
        String a = gs.toJson(map);
        DDCWebSocketManager.getWsManager().sendMessage(a);
        finish();
    }

    /**
     * Declines a friend invite with ranking_qx for the invited room, then closes this screen.
     */
    void quits(String id){
        Gson gs = new Gson();
        Map<String,Object> map = new HashMap<>();
        map.put("type","ranking_qx");
        map.put("ranking_room_id",id);
        map.put("member_token",PersonalInfo.TOKEN);
        String a = gs.toJson(map);
        DDCWebSocketManager.getWsManager().sendMessage(a);
        finish();
    }

    /**
     * Presenter callback with the share image URL; shares runs only when isNull reports false.
     */
    @Override
    public void shareImg(String url) {
        if(!isNull(url)){
            shares(url);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the seek bar after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }

        dis_share.dispose();
        dis_error.dispose();
        // dis_wait is checked because choose() may already have disposed it; the other three are
        // disposed without a check.
        if(!dis_wait.isDisposed()) dis_wait.dispose();
        dis_friend.dispose();
        // Resets the current-screen flag set in findView.
        WSCallback1.CURRENT_FLAG = "DEFAULT";
    }
}
