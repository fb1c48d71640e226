/*
 * Runs one head-to-head quiz match screen for the player and an opponent, who may be a robot. The
 * first question comes from the launching intent. Later events arrive from RxBusRelay by model
 * type: QuestionModel shows the next question, BeginTimeModel reveals the four options and starts
 * a 10.6 s countdown, ScoreModel updates both scores, ResultModel opens CommonResultAct, and
 * ErrorModel shows a blocking dialog. The player's answers, the robot's preset answer and the
 * countdown start go out as Gson-built JSON through DDCWebSocketManager. The handlers share
 * questionBean, robotBean, counts, current_time and textStatus. The static
 * WSCallback1.CURRENT_FLAG is "COMMON ANSWER" while the screen runs and goes back to "DEFAULT" on
 * each exit path.
 */
package com.java.onebuy.Project.Game.PalaceNomination.Common;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.CustomView.ReceivesGrps;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;
import com.java.onebuy.Websocket.DDCWebSocketManager;
import com.java.onebuy.Websocket.V4Model.Common.BeginTimeModel;
import com.java.onebuy.Websocket.V4Model.Common.ErrorModel;
import com.java.onebuy.Websocket.V4Model.Common.QuestionModel;
import com.java.onebuy.Websocket.V4Model.Common.ResultModel;
import com.java.onebuy.Websocket.V4Model.Common.ScoreModel;
import com.java.onebuy.Websocket.WSCallback.WSCallback1;
import com.java.onebuy.utils.RxBusRelay;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Registered as its own click listener for the four answer views and the back image.
 */
public class CommonMatchAnswerAct extends BaseActivity implements View.OnClickListener,View.OnKeyListener {

    //答题背景
    private AutoLinearLayout wen_ll;
    //题目
    private TextView question_txt;
    //4个答案
    private TextView txt_answer,txt_answer1,txt_answer2,txt_answer3;
    //问号看板
    private ImageView ddc;
    //动画判断
    private ImageView animal_ico;
    /**
     * animal_progresss is only measured: its width is the distance both progress animations
     * travel.
     */
    private TextView animal_progress,animal_progresss;
    //头像
    private ImageView left_img,right_img,back;
    //第几道题
    private TextView count;
    //判断对错
    private TextView time,textStatus,notice;
    //名字
    private TextView left_name,right_name;
    //得分数
    private TextView left_point,right_point;
    //得分动画
    private TextView left_p,right_p;
    //每题倒计时时长（毫秒）
    private static  final long CURRENT_TIME = 10600;
    /**
     * A new timer is made for each question in isBegin. It is cancelled in reset, startResult,
     * onDestroy and the navigation callback.
     */
    private CountDownTimer timer;
    /**
     * my_num and other_num start at "0", are replaced by each ScoreModel, and are forwarded to the
     * result screen. The rb_ fields hold the robot's preset answer for the current question, or ""
     * when there is no robot.
     */
    private String title_name = "",my_img ="",other_img = "",my_name = "",other_name = "",my_num = "0",other_num = "0",rb_score = "",rb_second = "",
            rb_member_id = "";
    private boolean firist = true,start = true;
    /**
     * Option backgrounds by index: 0 is the neutral state set in reset, 1 is shown for a right
     * answer and 2 for a wrong one in writeScore.
     */
    private int drawable[]= {R.drawable.square_btn_coffe_palace_nomination, R.drawable.square_btn_green_palace_nomination,R.drawable.square_btn_red_palace_nomination};
    //判断剩余时间
    private String current_time = "",rb_result;
    //所有监听器，用完就解除防止内存泄露
    private Disposable disposable,dis_begin,dis_result,dis_socre,dis_error;
    private ReceivesGrps dialog;
    /**
     * Answer keys sent to the server, in the same order as txt_answer to txt_answer3. For example,
     * tapping the third option sends "answer_3".
     */
    private String data[] = {"answer_1","answer_2","answer_3","answer_4"};
    private String currentAnswer = "";
    /**
     * Replaced by each QuestionModel; isBegin reads its four answers, so the option texts always
     * belong to the latest question.
     */
    private QuestionModel.QuestionBean questionBean;
    private String roomId = "";
    /**
     * Robot data for the current question, read by isBegin to fill the rb_ fields.
     */
    private QuestionModel.RobotBean robotBean;
    /**
     * robotoken is taken once in setView and used as the sender token of robot answers. counts is
     * the question number echoed in every outgoing message.
     */
    private String robotoken,counts = "",question_id = "";
    private String type = "";
    /**
     * Set from the player's latest ScoreModel result and cleared in reset.
     */
    private boolean answerFlag = false;
    /**
     * mp plays the right/wrong sound; mps plays the five-seconds-left sound and is also released
     * when leaving the screen.
     */
    private MediaPlayer mp,mps;
    private boolean backFlag = false;
    /**
     * Kept so the running progress animations can be ended in isBegin and cancelled in reset and
     * onDestroy.
     */
    private ObjectAnimator animator,animators;
    private String left_z = "",right_z = "";
    /**
     * Once built, it stays set, so later ErrorModel events show no second dialog.
     */
    private CommonNoticeDialog noticeDialog;
    private boolean isOnce = false;
    private String qid = "";
    /**
     * Leaving through the navigation action stops the warning sound and the countdown so neither
     * runs after the screen closes.
     */
    @Override
    protected void callbackOnClickNavigationAction(View v) {
        super.callbackOnClickNavigationAction(v);
        if(mps != null){
            mps.release();
            mps = null;
        }
        if (timer != null){
            timer.cancel();
        }
        WSCallback1.CURRENT_FLAG="DEFAULT";
    }

    /**
     * Reads the match setup from the intent, binds views, subscribes to the event stream, then
     * fills the first question.
     */
    @Override
    public void initViews() {
        Intent Intent = getIntent();
        title_name = Intent.getStringExtra("title");
        roomId = Intent.getStringExtra("room_id");
        String[] arry = Intent.getStringArrayExtra("arry");
        type = Intent.getStringExtra("type");

        String[] zhanli = Intent.getStringArrayExtra("zhanli");
        // Assumes the "zhanli" extra has at least two entries; a shorter or missing array throws
        // here.
        left_z = zhanli[0];
        right_z = zhanli[1];

        // The "arry" extra is laid out as my image, my name, other image, other name.
        my_img = arry[0];my_name = arry[1];
        other_img = arry[2];other_name = arry[3];
        // findView must run before setView and before any event handler, because they all write to
        // these views.
        findView();
        dispose();
        setView();

        // Marks the answer screen as active in the shared static flag; every exit path sets it
        // back to "DEFAULT".
        WSCallback1.CURRENT_FLAG =  "COMMON ANSWER";
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer and animations before disposing the subscriptions, so no tick or late
        // event touches the views of a destroyed screen.
        super.onDestroy();
        if (timer != null){
            timer.cancel();
        }
        if (animator != null)
        animator.cancel();
        if (animators != null)
        animators.cancel();

        // All five subscriptions are created in dispose(), which initViews calls, so they are
        // expected to be non-null here.
        disposable.dispose();
        dis_begin.dispose();
        dis_result.dispose();
        dis_socre.dispose();
        dis_error.dispose();

        if(mps != null){
            mps.release();
            mps = null;
        }
        // Resets the shared flag even when the screen closes without the back button or dialog.
        WSCallback1.CURRENT_FLAG = "DEFAULT";
    }

    @Override
    public int getContentViewID() {
        return R.layout.act_answer_question;
    }

    /**
     * Hides the toolbar and binds every view; only the back image is wired here, the answer
     * options get their listeners in setView.
     */
    void findView(){
        hideToolbar();
        left_img = (ImageView) findViewById(R.id.left_img);
        left_name =(TextView)findViewById(R.id.left_name);
        left_point = (TextView) findViewById(R.id.left_point);

        left_p = (TextView)findViewById(R.id.left_p);
        right_p = (TextView)findViewById(R.id.right_p);

        right_img = (ImageView) findViewById(R.id.right_img);
        right_name = (TextView) findViewById(R.id.right_name);
        right_point = (TextView) findViewById(R.id.right_point);

        wen_ll = (AutoLinearLayout) findViewById(R.id.wen_question);
        question_txt = (TextView) findViewById(R.id.answer_question_title);
        txt_answer = (TextView) findViewById(R.id.answer1);
        txt_answer1 = (TextView) findViewById(R.id.answer2);
        txt_answer2 = (TextView) findViewById(R.id.answer3);
        txt_answer3 = (TextView) findViewById(R.id.answer4);


        animal_ico = (ImageView) findViewById(R.id.ico);
        animal_progress = (TextView) findViewById(R.id.animal_progress);
        animal_progresss = (TextView) findViewById(R.id.animal_progresss);
        count = (TextView) findViewById(R.id.count);
        notice = (TextView) findViewById(R.id.notice);
        time = (TextView) findViewById(R.id.time);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    void setView(){
        // An empty URL leaves the default avatar in place instead of asking Glide to load "".
        if(!("").equals(my_img))
            LoadImageByGlide.loadCircleByUrl(this,my_img,left_img);
        left_name.setText( my_name);
        if(!("").equals(other_img))
            LoadImageByGlide.loadCircleByUrl(this,other_img,right_img);

        right_name.setText(other_name);
        Intent data = getIntent();
        // The first question arrives serialized in the "data" extra; later ones come through
        // switchView.
        QuestionModel questionModel = (QuestionModel)data.getSerializableExtra("data");
        questionBean = questionModel.getQuestion();
        robotBean =  questionModel.getRobot();
        question_txt.setText(questionBean.getTitle());
        count.setText("第" +  questionModel.getCount()+"题");
        // Same 2x-to-1x zoom of the question counter that switchView plays for each later
        // question.
        propertyCount(count);
        counts = questionModel.getCount();
        // The robot token is read only here, so later questions keep sending robot answers with
        // the first question's robot token.
        robotoken = robotBean.getMember_token();


        txt_answer.setOnClickListener(this);
        txt_answer1.setOnClickListener(this);
        txt_answer2.setOnClickListener(this);
        txt_answer3.setOnClickListener(this);
    }

    /**
     * Each subscription subscribes on the io scheduler and delivers on the main thread, so every
     * handler below may touch views directly.
     */
    void dispose(){
        disposable = RxBusRelay.get().register(QuestionModel.class).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QuestionModel>() {
                    @Override
                    public void accept(@NonNull QuestionModel message) throws Exception {
                        switchView(message);
                    }
                });
        dis_begin = RxBusRelay.get().register(BeginTimeModel.class).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BeginTimeModel>() {
                    @Override
                    public void accept(@NonNull BeginTimeModel message) throws Exception {
                        isBegin(message);
                    }
                });
        dis_socre = RxBusRelay.get().register(ScoreModel.class).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ScoreModel>() {
                    @Override
                    public void accept(@NonNull ScoreModel message) throws Exception {
                        writeScore(message);
                    }
                });

        dis_result = RxBusRelay.get().register(ResultModel.class).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultModel>() {
                    @Override
                    public void accept(@NonNull ResultModel message) throws Exception {
                        startResult(message);
                    }
                });
        dis_error = RxBusRelay.get().register(ErrorModel.class).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ErrorModel>() {
                    @Override
                    public void accept(@NonNull ErrorModel message) throws Exception {
                        dialogError(message);
                    }
                });
    }

    /**
     * Shows the server's error text in a dialog whose only button closes the screen and resets the
     * shared flag.
     */
    void dialogError(ErrorModel info){
        String message = info.getMessage();
        // Only the first error builds a dialog; any later error is dropped.
        if(noticeDialog != null){
            return;
        }else{
            noticeDialog = new CommonNoticeDialog
                    .Builder()
                    .setNoticeName("提示")
                    .setSureName("确定")
                    .setContentName(message)
                    .setListener(new CommonNoticeDialog.NoticeClickListener() {
                        @Override
                        public void onSure() {
                            finish();
                            WSCallback1.CURRENT_FLAG = "DEFAULT";
                        }
                    }).create(this);
            // Showing a dialog on an activity that is already finishing would fail, so it is only
            // shown while the screen is alive.
            if(!CommonMatchAnswerAct.this.isFinishing())
                noticeDialog.showDialog();
            // Not cancelable, so the player can only leave through the sure button.
            noticeDialog.setCancelable(false);
        }
    }

    /**
     * Hands the final result and both players' data to the result screen, then stops the countdown
     * and closes this one.
     */
    void startResult(ResultModel info){
        Intent intent = new Intent(this,CommonResultAct.class);
        intent.putExtra("result",info);
        // Array order for CommonResultAct: my image, other image, my name, other name, my score,
        // other score, room id. This differs from the incoming "arry" order.
        String arry[] = {my_img,other_img,my_name,other_name,my_num,other_num,roomId};
        intent.putExtra("data",arry);
        startActivity(intent);
        // The countdown is cancelled before finish so no tick runs after the result screen opens.
        if(timer != null)
            timer.cancel();
        finish();
    }

    /**
     * Starts answering for the current question: reveals the options, loads the robot plan, tells
     * the server the countdown began, and starts the timer and progress bars.
     */
    void isBegin(BeginTimeModel info){
        txt_answer.setText(questionBean.getAnswer_1());
        txt_answer1.setText(questionBean.getAnswer_2());
        txt_answer2.setText(questionBean.getAnswer_3());
        txt_answer3.setText(questionBean.getAnswer_4());
        propertyWens(wen_ll);
        // A robot member id of "0" means the robot fields are cleared for this question.
        if(!(robotBean.getMember_id().equals("0"))){
            rb_member_id = robotBean.getMember_id();
            rb_score = robotBean.getScore();
            rb_second = robotBean.getSecond();
            rb_result = robotBean.getResult();
        }else{
            rb_member_id = "";
            rb_score = "";
            rb_second = "";
            rb_result = "";
        }
        // Sent after the rb_ fields are set, so a robot answer that fires on the first tick
        // already has its data.
        sendBegin();
        // The extra 600 ms keeps truncation on whole seconds. The first tick at 10600 ms shows 10,
        // the one at about 9600 ms shows 9, and so on down to 1. The last 600 ms have no tick, and
        // onFinish then shows 0.
        timer = new CountDownTimer(CURRENT_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                current_time = String.valueOf((int)(millisUntilFinished /  1000));
                time.setText(current_time);
                // The robot answers on the tick whose second matches its preset. An empty
                // rb_second, or one outside 1 to 10, never matches, so no robot answer is sent.
                if(current_time.equals(rb_second)){
                    sendRobAnswer(false);
                }
                // The warning sound starts when five seconds remain.
                if((current_time.equals("5"))){
                    lastMusic();
                }
            }
            @Override
            public void onFinish() {
                time.setText("0");
            }
        };
        timer.start();
        // end() jumps any previous progress animation to its final state before new ones replace
        // the fields.
        if(animator != null)
        animator.end();
        if (animators != null)
        animators.end();
        // Both progress animations last 10000 ms, roughly matching the visible countdown.
        propertyProgress(animal_ico);
        propertyProgresss(animal_progress);
    }

    /**
     * Routes a score by member id: the player's own result colours the tapped option and plays a
     * sound, and any other id updates the opponent's side.
     */
    void writeScore(ScoreModel info){
        String sme = PersonalInfo.PalaceNominationUID;
        // The own id is compared with PersonalInfo.PalaceNominationUID, not with the token used
        // when sending.
        if(info.getMember_id().equals(sme)){
            if(info.getAnswer_result().equals("wrong")){
                answerFlag = false;
                // textStatus is the option the player last tapped, recorded in sendAnswer.
                textStatus.setBackgroundResource(drawable[2]);
                music(false);
            }else{
                textStatus.setBackgroundResource(drawable[1]);
                music(true);
                answerFlag = true;
            }
            // getScore is the running total and getNow_score the points for this question. For
            // example, a total of 30 with 10 gained shows "30" and a fading "+10".
            my_num = info.getScore();
            left_p.setText("+"+info.getNow_score());
            left_point.setText(my_num);
            propertyScore(left_p);
        }else{
            other_num = info.getScore();
            right_point.setText(other_num);
            right_p.setText("+"+info.getNow_score());
            propertyScore(right_p);
        }
    }

    /**
     * Moves to the next question: clears the previous one's state, then shows the new title. The
     * options stay hidden until the next BeginTimeModel.
     */
    void switchView(QuestionModel info){
        // Reset runs first so the old timer and animations stop before the new question's data
        // replaces the shared fields.
        reset();
        questionBean = info.getQuestion();
        counts = info.getCount();
        robotBean =  info.getRobot();
        question_txt.setText(questionBean.getTitle());
        count.setText("第" +  info.getCount()+"题");
        propertyCount(count);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }


    /**
     * For each option: send its key, then disable all four so only one answer per question is
     * sent, then play the tap animation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.answer1:
                sendAnswer(data[0],txt_answer);
                currentAnswer = "";
                // The options stay disabled until reset re-enables them for the next question.
                colseEnableTxt();
                propertyAnswer(txt_answer);
                break;
            case R.id.answer2:
                sendAnswer(data[1],txt_answer1);
                currentAnswer = "";
                colseEnableTxt();
                propertyAnswer(txt_answer1);
                break;
            case  R.id.answer3:
                sendAnswer(data[2],txt_answer2);
                currentAnswer = "";
                colseEnableTxt();
                propertyAnswer(txt_answer2);
                break;
            case R.id.answer4:
                sendAnswer(data[3],txt_answer3);
                currentAnswer = "";
                colseEnableTxt();
                propertyAnswer(txt_answer3);
                break;
            // The back image leaves without sending a quit message.
            case R.id.back:
                WSCallback1.CURRENT_FLAG =  "DEFAULT";
                finish();
                break;
        }
    }

    //关闭作答按钮功能
    void  colseEnableTxt (){
        txt_answer.setEnabled(false);
        txt_answer1.setEnabled(false);
        txt_answer2.setEnabled(false);
        txt_answer3.setEnabled(false);
    }

    //打开作答按钮功能
    void openEnableTxt(){
        txt_answer.setEnabled(true);
        txt_answer1.setEnabled(true);
        txt_answer2.setEnabled(true);
        txt_answer3.setEnabled(true);
    }
    //判断对错
    void checkRightOrWrong(String check,String data,TextView after_status,int right_background,int wrong_backgroung){
        // An empty check value does nothing; otherwise the view gets the right or wrong background
        // with the matching sound.
        if(("").equals(check)){
        }else{
            if(check.equals(data)){
                after_status.setBackgroundResource(right_background);
                music(true);
            }else{
                after_status.setBackgroundResource(wrong_backgroung);
                music(false);
            }
        }
    }

    /**
     * Returns the screen to its pre-question state: no warning sound, options enabled with neutral
     * backgrounds, background panel hidden, timer and progress bars stopped.
     */
    void reset(){
        if(mps != null){
            mps.release();
            mps = null;
        }
        answerFlag = false;
        openEnableTxt();
        // The background panel is hidden here and shown again by propertyWens in isBegin.
        propertyWen(wen_ll);
        if(animator != null)
            animator.cancel();
        if(animators != null)
            animators.cancel();
        if (timer != null)
        timer.cancel();
        // Clears the right/wrong colour that writeScore put on the previous question's tapped
        // option.
        txt_answer.setBackgroundResource(drawable[0]);
        txt_answer1.setBackgroundResource(drawable[0]);
        txt_answer2.setBackgroundResource(drawable[0]);
        txt_answer3.setBackgroundResource(drawable[0]);

    }

    /**
     * Sends the player's choice as a "ranking_answer" message and remembers the tapped view for
     * the coming score result.
     */
    void sendAnswer(String datas, TextView backGround){
        // Must be set before the server's ScoreModel arrives, because writeScore colours this
        // view.
        textStatus = backGround;
        Gson gsone = new Gson();
        HashMap<String,String> data = new HashMap<>();
        data.put("type", "ranking_answer");
        // The seconds still shown on the countdown when the player tapped. For example, a tap
        // while "7" is shown sends "7".
        data.put("second",current_time);
        data.put("ranking_room_id",roomId);
        data.put("member_token", PersonalInfo.TOKEN);
        data.put("count", counts);
        data.put("result",datas);
        String msg = gsone.toJson(data);
        DDCWebSocketManager.getWsManager().sendMessage(msg);
    }

    /**
     * Sends the robot's preset answer in the same message shape as the player's, but with the
     * robot token and its preset second and result.
     */
    void sendRobAnswer(boolean is){
        Gson g2 = new Gson();
        HashMap<String,String> data1 = new HashMap<>();
        data1.put("type", "ranking_answer");
        // Sends the preset second, not the live countdown; it equals the tick that triggered this
        // call.
        data1.put("second",rb_second);
        data1.put("ranking_room_id",roomId);
        data1.put("member_token", robotoken);
        data1.put("count", counts);
        data1.put("result",rb_result);
        String msgs = g2.toJson(data1);
        DDCWebSocketManager.getWsManager().sendMessage(msgs);
    }

    /**
     * Tells the server the countdown for this question has started.
     */
    void sendBegin() {
        Gson g2 = new Gson();
        HashMap<String, String> data1 = new HashMap<>();
        data1.put("type", "count_down");
        data1.put("member_token", PersonalInfo.TOKEN);
        data1.put("ranking_room_id", roomId);
        data1.put("count", counts);
        String msgs = g2.toJson(data1);
        DDCWebSocketManager.getWsManager().sendMessage(msgs);
    }

    /**
     * Builds a "ranking_quit" message for this room and the player's token.
     */
    void quit() {
        Gson g2 = new Gson();
        HashMap<String,String> data1 = new HashMap<>();
        data1.put("type", "ranking_quit");
        data1.put("ranking_room_id",roomId);
        data1.put("member_token", PersonalInfo.TOKEN);
        String msgs = g2.toJson(data1);
        DDCWebSocketManager.getWsManager().sendMessage(msgs);
    }

    /**
     * Plays the right or wrong sound, releasing the previous player first so quick results do not
     * stack MediaPlayer instances.
     */
    void music(boolean isR){
        if(mp != null){
            mp.release();
            mp = null;
        }
        if(isR){
            // MediaPlayer.create returns null when the sound cannot be prepared, hence the null
            // checks before start.
            if(mp == null){
                mp = MediaPlayer.create(this,R.raw.answer_right);
            }
            if(mp != null){
                mp.start();
                // Each player releases itself once playback completes.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
            }
        }else{
            if(mp == null){
                mp = MediaPlayer.create(this,R.raw.answer_wrong);
            }
            if(mp != null){
                mp.start();
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
            }
        }
    }
    /**
     * Plays the countdown warning sound in its own player, so it can overlap the right/wrong sound
     * in mp.
     */
    void lastMusic(){
        if(mps != null){
            mps.release();
            mps = null;
        }
        mps = MediaPlayer.create(this,R.raw.xa);

        if(mps != null){
            mps.start();
            mps.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
        }
    }
    //点击答案动画
    public void propertyAnswer(View view){
        // Pulses the tapped option to 110 % size and back within 600 ms.
        PropertyValuesHolder pvhX =PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f,1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat ("scaleY",1f,1.1f,1f);
        ObjectAnimator.ofPropertyValuesHolder (view, pvhX, pvhY).setDuration(600).start();
    }
    //答题背景消失
    public void propertyWen(View view){
        // Visibility is GONE at once, so the shrink animation is not seen.
        wen_ll.setVisibility(View.GONE);
        PropertyValuesHolder pvhX =PropertyValuesHolder.ofFloat("scaleX", 1f, 0f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat ("scaleY",1f,0f);
        ObjectAnimator.ofPropertyValuesHolder (view, pvhX, pvhY).setDuration(600).start();
    }
    //答题背景出现
    public void propertyWens(View view){
        // Made visible first so the 0-to-1 scale animation is seen.
        wen_ll.setVisibility(View.VISIBLE);
        PropertyValuesHolder pvhX =PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat ("scaleY",0f,1f);
        ObjectAnimator.ofPropertyValuesHolder (view, pvhX, pvhY).setDuration(600).start();
    }

    //得分动画
    public void propertyScore(View view){
        // Fades the "+points" label from fully visible to transparent in 600 ms.
        PropertyValuesHolder pvhX =PropertyValuesHolder.ofFloat("alpha",1.0f,0.5f,0f);
        ObjectAnimator.ofPropertyValuesHolder (view, pvhX).setDuration(600).start();
    }
    //第几道题
    public  void propertyCount(View view){
        // Zooms the question counter from double size down to normal over one second.
        PropertyValuesHolder pvhX =PropertyValuesHolder.ofFloat("scaleX", 2f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat ("scaleY",2f,1f);
        ObjectAnimator.ofPropertyValuesHolder (view, pvhX, pvhY).setDuration(1000).start();
    }
    //左到右动画
    public void propertyProgress(View view){
        // The width is read when the animation starts, so the track view must already be laid out.
        PropertyValuesHolder pvhX =PropertyValuesHolder.ofFloat("translationX", 0,animal_progresss.getWidth());
        // Stored in animator so isBegin, reset and onDestroy can stop it.
        animator=ObjectAnimator.ofPropertyValuesHolder(view,pvhX).setDuration(10000);
        animator.start();
    }
    //右到左动画
    public  void  propertyProgresss(View  view){
        animal_progress.setVisibility(View.VISIBLE);
        // Slides the view in from one track width to the left until it reaches its place, while
        // the icon moves right over the same 10 s.
        PropertyValuesHolder pvhX =PropertyValuesHolder.ofFloat("translationX",-animal_progresss.getWidth(), 0f);
        // Stored in animators so isBegin, reset and onDestroy can stop it.
        animators=ObjectAnimator.ofPropertyValuesHolder(view,pvhX).setDuration(10000);
        animators.start();
    }
}
