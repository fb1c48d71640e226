/*
 * Runs one timed quiz round of a websocket adventure game. The launching intent supplies the room
 * id, the player's image, name and level, a title, the revive-card count and the first question.
 * Four RxBusRelay subscriptions bring the next question, a begin signal, a server result and
 * errors onto the main thread. A begin signal reveals the answers and starts a 10-second countdown
 * with two matching slide animations. A tap is graded locally: a right answer is sent over the
 * websocket, while a wrong answer or a timeout leads to the revive-card flow, and any final
 * outcome opens AdventureResultAct and finishes this screen.
 */
package com.java.onebuy.Project.Game.PalaceNomination.Adventure;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.CommonImgDialog;
import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;
import com.java.onebuy.Websocket.DDCWebSocketManager;
import com.java.onebuy.Websocket.V4Model.Adventure.CGBeginTimeModel;
import com.java.onebuy.Websocket.V4Model.Adventure.CGQuestiomModel;
import com.java.onebuy.Websocket.V4Model.Adventure.CGResultModel;
import com.java.onebuy.Websocket.V4Model.Common.ErrorModel;
import com.java.onebuy.Websocket.WSCallback.WSCallback1;
import com.java.onebuy.utils.RxBusRelay;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AdventureMatchAnswerAct extends BaseActivity implements View.OnClickListener {

    private ImageView left_img;
    private TextView  left_name,num,question_txt,txt_answer,txt_answer1,txt_answer2,txt_answer3,count,notice,time;
    private TextView animal_progress,animal_progresss;
    private ObjectAnimator  animator,animators;
    private String my_img ="",my_name="",my_level="",title = "";
    private ImageView back,animal_ico;
    private boolean firist = true,start=true;
    /**
     * Backgrounds by index: 0 is restored on every answer in reset, 1 marks a correct tap and 2
     * marks a wrong tap (both chosen in onClick).
     */
    private int drawable[] = {R.drawable.square_btn_coffe_palace_nomination,
                              R.drawable.square_btn_green_palace_nomination,
                                R.drawable.square_btn_red_palace_nomination};
    /**
     * Countdown length in ms with 1000 ms ticks; integer division of the remaining time gives the
     * shown seconds, so the first tick shows "10" and "5" appears while 5000–5999 ms remain, which
     * triggers lastMusic.
     */
    private static final  long CURRENT_TIME = 10600;
    private String current_time="";

    /**
     * Answer keys compared against the question's right value; index i belongs to the (i+1)th
     * answer view, so a right value of "answer_3" matches the third view.
     */
    private String[] data = {"answer_1","answer_2","answer_3","answer_4"};
    /**
     * Key of the correct answer for the current question; cleared to "" once a right answer is
     * sent, which makes checkRightOrWrong return early after that.
     */
    private String currentAnswer = "";
    private MediaPlayer mp;
    private MediaPlayer mps;
    private CGQuestiomModel.QuestionBean questionBean;
    private String roomId = "";
    private CountDownTimer timer;
    private CommonImgDialog imgDialog;
    /**
     * Revive cards left, from the "card" extra with default 0; reduced by one per revive and shown
     * in num.
     */
    private int revice_card;
    private AutoLinearLayout wen_ll;

    /**
     * Current question number as sent by the server, echoed back as "count" in cg_answer messages.
     */
    private String counts = "",left_z="";
    private boolean isOnce=false;
    private CommonNoticeDialog noticeDialog;
    /**
     * The four bus subscriptions created in dispose(); all are disposed in onDestroy.
     */
    private Disposable disposable, dis_begin,dis_result,dis_error;;

    @Override
    public void initViews() {
        // Extras are read first because findView, dispose and setView all rely on these fields.
        Intent intent = getIntent();
        roomId = intent.getStringExtra("cg_id");
        my_img= intent.getStringExtra("img");
        my_name = intent.getStringExtra("name");
        my_level = intent.getStringExtra("power");
        title = intent.getStringExtra("title");
        revice_card = intent.getIntExtra("card",0);

        // Views must be bound before the subscriptions and setView, because every event handler
        // writes to them.
        findView();
        dispose();

        setView();
        // Marks this screen as active for the websocket callback; each event handler sets it again
        // and the leave paths reset it to "DEFAULT".
        WSCallback1.CURRENT_FLAG = "ADVENTURE ANSWER";
    }

    @Override
    public int getContentViewID() {
        return R.layout.act_answer_question_cg;
    }

    void findView(){
        hideToolbar();

        left_img = findViewById(R.id.left_img);
        left_name = findViewById(R.id.left_name);
        num = findViewById(R.id.num);
        wen_ll = findViewById(R.id.wen_question);
        question_txt = findViewById(R.id.answer_question_title);
        txt_answer = findViewById(R.id.answer1);
        txt_answer1 = findViewById(R.id.answer2);
        txt_answer2 = findViewById(R.id.answer3);
        txt_answer3 = findViewById(R.id.answer4);
        animal_ico = findViewById(R.id.ico);
        animal_progress = findViewById(R.id.animal_progress);
        animal_progresss = findViewById(R.id.animal_progresss);
        count =findViewById(R.id.count);
        notice = findViewById(R.id.notice);
        time = findViewById(R.id.time);

        back = findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    /**
     * Shows the player and the first question from the "data" extra, which must hold a
     * CGQuestiomModel, since getQuestion is called on it without a null check.
     */
    void setView(){
        if (!"".equals(my_img)) {
            LoadImageByGlide.loadCircleByUrl(this, my_img, left_img);
        }
        left_name.setText(my_name);

        Intent intent = getIntent();
        CGQuestiomModel c = (CGQuestiomModel) intent.getSerializableExtra("data");
        questionBean = c.getQuestion();
        question_txt.setText(questionBean.getTitle());
        count.setText("第"+c.getCount()+"题");
        num.setText("复活卡还剩余"+revice_card+"张");
        propertyCount(count);
        counts = c.getCount();

        // The right key is kept so that taps can be graded locally without a server round trip.
        currentAnswer = questionBean.getRight();

        txt_answer.setOnClickListener(this);
        txt_answer1.setOnClickListener(this);
        txt_answer2.setOnClickListener(this);
        txt_answer3.setOnClickListener(this);

        // Only builds the timer; it is first started by isBegin when the begin event arrives.
        startTime();
    }

    /**
     * Registers the four bus listeners; subscribeOn io with observeOn main thread means each
     * handler may touch views directly.
     */
    void dispose(){
        disposable = RxBusRelay.get().register(CGQuestiomModel.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CGQuestiomModel>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull CGQuestiomModel cgQuestiomModel) throws Exception {
                        WSCallback1.CURRENT_FLAG = "ADVENTURE ANSWER";
                        switchView(cgQuestiomModel);
                    }
                });
        dis_begin = RxBusRelay.get().register(CGBeginTimeModel.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CGBeginTimeModel>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull CGBeginTimeModel cgBeginTimeModel) throws Exception {
                        WSCallback1.CURRENT_FLAG = "ADVENTURE ANSWER";
                       isBegin(cgBeginTimeModel);
                    }
                });
        dis_result = RxBusRelay.get().register(CGResultModel.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CGResultModel>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull CGResultModel cgResultModel) throws Exception {
                        WSCallback1.CURRENT_FLAG = "ADVENTURE ANSWER";
                        startResult(cgResultModel);
                    }
                });
        dis_error = RxBusRelay.get().register(ErrorModel.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ErrorModel>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ErrorModel errorModel) throws Exception {
                        WSCallback1.CURRENT_FLAG = "ADVENTURE ANSWER";
                        dialogError(errorModel);
                    }
                });
    }

    /**
     * Shows at most one error dialog, because noticeDialog stays non-null after the first error
     * and later errors return early. Confirming finishes the screen and resets the callback flag.
     */
    void dialogError(ErrorModel m){
        String msg = m.getMessage();
        if (noticeDialog != null){return;}
        noticeDialog = new CommonNoticeDialog.Builder()
                .setNoticeName("提示")
                .setSureName("确定")
                .setContentName(msg)
                .setListener(new CommonNoticeDialog.NoticeClickListener() {
                    @Override
                    public void onSure() {
                        finish();
                        WSCallback1.CURRENT_FLAG = "DEFAULT";
                    }
                }).create(this);
        if (!isFinishing()) {
            noticeDialog.showDialog();
        }
        // Non-cancelable, so the only way out is the confirm button, which finishes the screen.
        noticeDialog.setCancelable(false);
    }

    /**
     * Reached on a countdown timeout and on a wrong tap. The timer is cancelled first so that a
     * second timeout cannot fire while the choice is pending.
     */
    void useCard(){
        if (timer!=null) {  timer.cancel();}

        // With no cards left the round ends at once as a loss.
        if (revice_card == 0){
            startResults();
        }else {
            // Three outcomes: the dialog's own timer running out (onfins) or the sure button gives
            // a loss; the cancel callback spends a card and replays the question.
            imgDialog = new CommonImgDialog(this);
            imgDialog.setNoticeContent("复活卡还剩"+revice_card+"张");
            imgDialog.setTimeClickL(new CommonImgDialog.TimeClickL() {
                @Override
                public void onfins() {
                    startResults();
                }
            });
            imgDialog.setNoticeClickL(new CommonImgDialog.NoticeClickL() {
                @Override
                public void onCancel() {
                    // sendRevice calls reset, which hides the answer panel and cancels the timer,
                    // so the panel is shown again and the timer restarted afterwards;
                    // CountDownTimer.start begins again from the full 10600 ms.
                    sendRevice();
                    propertyWens(wen_ll);
                    timer.start();
                }
            });
            imgDialog.setNoticeClickListener(new CommonImgDialog.NoticeClickListener() {
                @Override
                public void onSure() {
                     startResults();
                }
            });

            if (!isFinishing()) {
                imgDialog.showDialog();
            }
            imgDialog.setCancelable(false);
        }
    }

    /**
     * Server-decided end of round: the result model and a "right" tag go to the result screen
     * together with the player data.
     */
    void startResult(CGResultModel model){
        Intent intent = new Intent(this,AdventureResultAct.class);
        intent.putExtra("result",model);
        intent.putExtra("data",new String[]{my_img,my_name,my_level,title,"right"});
        startActivity(intent);
        if(timer!=null) {timer.cancel();}
        finish();
    }

    /**
     * Local loss (out of cards, declined revive or dialog timeout): no result model is sent, only
     * the player data with a "wrong" tag.
     */
    void startResults(){
        Intent intent = new Intent(this,AdventureResultAct.class);
        intent.putExtra("data",new String[]{my_img,my_name,my_level,title,"wrong"});
        startActivity(intent);
        if(timer!=null) {timer.cancel();}
        finish();
    }

    /**
     * Begin signal for the current question. Earlier slide animations are ended before new ones
     * replace the fields, the answer texts are filled only now, and the countdown starts. The
     * timer built in setView must exist.
     */
    void isBegin(CGBeginTimeModel model){
        if(animator!=null){animator.end();}
        if (animators!=null){animators.end();}
        propertyProgress(animal_ico);
        propertyProgresss(animal_progress);
        txt_answer.setText(questionBean.getAnswer_1());
        txt_answer1.setText(questionBean.getAnswer_2());
        txt_answer2.setText(questionBean.getAnswer_3());
        txt_answer3.setText(questionBean.getAnswer_4());
        propertyWens(wen_ll);

        timer.start();
    }

    /**
     * Ticks once per second to update the time label; finishing without an answer goes through
     * useCard like a wrong tap.
     */
    void startTime(){
        timer = new CountDownTimer(CURRENT_TIME,1000) {
            @Override
            public void onTick(long l) {
                    current_time = String.valueOf((int)(l/1000));
                    time.setText(current_time);
                    if(current_time.equals("5")){
                        lastMusic();
                    }
                }
            @Override
            public void onFinish() {
                    useCard();
            }
        };
    }

    /**
     * Loads a new question but leaves the old answer texts hidden until the next begin event fills
     * them. reset runs first so that the timer, animations, disabled buttons and backgrounds of
     * the previous question do not carry over.
     */
    void switchView(CGQuestiomModel model){
        reset();
        questionBean = model.getQuestion();
        counts = model.getCount();
        question_txt.setText(questionBean.getTitle());
        currentAnswer = questionBean.getRight();
        count.setText("第"+model.getCount()+"题");
        propertyCount(count);

    }


    @Override
    public void onClick(View v) {
       // Each answer view is graded against its matching key with green or red as the result
       // colour. All four views are then disabled, so only one tap counts per question, and the
       // chosen one pulses.
       switch (v.getId()){
           case R.id.answer1:
                   checkRightOrWrong(currentAnswer,data[0],txt_answer,drawable[1],drawable[2]);
                   colseEnableTxt();
                   propertyAnswer(txt_answer);
               break;
           case R.id.answer2:
                   checkRightOrWrong(currentAnswer,data[1],txt_answer1,drawable[1],drawable[2]);
                   colseEnableTxt();
                   propertyAnswer(txt_answer1);
               break;
           case R.id.answer3:
                   checkRightOrWrong(currentAnswer,data[2],txt_answer2,drawable[1],drawable[2]);
                   colseEnableTxt();
                   propertyAnswer(txt_answer2);
               break;
           case R.id.answer4:
                   checkRightOrWrong(currentAnswer,data[3],txt_answer3,drawable[1],drawable[2]);
                   colseEnableTxt();
                   propertyAnswer(txt_answer3);
               break;
           case R.id.back:
               WSCallback1.CURRENT_FLAG = "DEFAULT";
               finish();
               break;

       }
    }

    /**
     * Disables all answer views after one tap; openEnableTxt in reset re-enables them for the next
     * question.
     */
    void colseEnableTxt(){
        txt_answer.setEnabled(false);
        txt_answer1.setEnabled(false);
        txt_answer2.setEnabled(false);
        txt_answer3.setEnabled(false);
    }

    void openEnableTxt(){
        txt_answer.setEnabled(true);
        txt_answer1.setEnabled(true);
        txt_answer2.setEnabled(true);
        txt_answer3.setEnabled(true);
    }

    /**
     * True once a cg_answer has been sent for the current question; reset clears it, and onDestroy
     * sends a "wrong" answer if it is still false.
     */
    boolean answerFlag = false;
    /**
     * Example: if right is "answer_3", tapping the third view passes "answer_3", so the view gets
     * color1, the right sound plays and a "right" answer is sent; tapping the first passes
     * "answer_1", so it gets color2, the wrong sound plays and useCard runs. An empty right value
     * skips grading entirely.
     */
    void checkRightOrWrong(String right,String answer,TextView t,int color1,int color2){
        if("".equals(right)){return;}
        if(right.equals(answer)) {
            t.setBackgroundResource(color1);
            music(true);

        }else {
            t.setBackgroundResource(color2);
            music(false);

        }

        if( right.equals(answer)){
            sendAnswer(right.equals(answer));
        }else {
            useCard();
        }
    }

    /**
     * Returns the screen to its unanswered state: it stops the countdown sound, re-enables taps,
     * hides the answer panel, cancels both slide animations and the timer, and restores background
     * 0.
     */
    void reset(){
        if (mps!=null){
            mps.release();
            mps = null;
        }

        answerFlag = false;
        openEnableTxt();

        propertyWen(wen_ll);
        if(animator!=null){ animator.cancel();}
        if (animators!=null){animators.cancel();}
        if(timer!=null){timer.cancel();}

        txt_answer.setBackgroundResource(drawable[0]);
        txt_answer1.setBackgroundResource(drawable[0]);
        txt_answer2.setBackgroundResource(drawable[0]);
        txt_answer3.setBackgroundResource(drawable[0]);

    }

    /**
     * Sends a JSON cg_answer with the room id, member id, question count and result; answerFlag is
     * set first so that onDestroy does not send a second answer.
     */
    void sendAnswer(boolean flag){
        answerFlag = true;
        Gson gson = new Gson();
        Map<String,String> map = new HashMap<>();
        map.put("type","cg_answer");
        map.put("cg_id",roomId);
        map.put("member_id", PersonalInfo.PalaceNominationUID);
        map.put("count", counts);

        if (flag) {
            map.put("result", "right");
            // Clearing the key blocks any later grading of this question until switchView sets a
            // new one.
            currentAnswer = "";
        }else {
            map.put("result", "wrong");
        }
        String str = gson.toJson(map);
        DDCWebSocketManager.getWsManager().sendMessage(str);
    }

    /**
     * Spends one card, updates the label, resets the view and tells the server with a revice_card
     * message carrying the room and member ids.
     */
    void sendRevice(){
        revice_card--;
        num.setText("复活卡还剩余"+revice_card+"张");

        reset();

        Gson gson = new Gson();
        Map<String,String> map = new HashMap<>();
        map.put("type","revice_card");
        map.put("cg_id",roomId);
        map.put("member_id", PersonalInfo.PalaceNominationUID);
        String str = gson.toJson(map);
        DDCWebSocketManager.getWsManager().sendMessage(str);
    }

    /**
     * Stops the timer and animations, disposes all four subscriptions (created in initViews, so
     * non-null here) and sends "wrong" when no answer went out for the current question.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timer!=null){timer.cancel();}
        if (animator != null) {  animator.end(); }
        if (animators != null) {  animators.end(); }

        disposable.dispose();
        dis_begin.dispose();
        dis_result.dispose();
        dis_error.dispose();
        if (!answerFlag) {
            sendAnswer(false);
        }

        if (mps!=null){
            mps.release();
            mps = null;
        }
        WSCallback1.CURRENT_FLAG = "DEFAULT";
    }

    /**
     * Plays the right or wrong sound on a fresh player, releasing any previous one first.
     * MediaPlayer.create returns null on failure, hence the null checks before start.
     */
    void music(boolean flag){
        if (mp!=null){
            mp.release();
            mp = null;
        }

        if (flag){
            if (mp==null) {
                mp = MediaPlayer.create(this, R.raw.answer_right);
            }
            if(mp!=null){
                mp.start();
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                    }
                });
            }
        }else {
            if (mp==null) {
                mp = MediaPlayer.create(this, R.raw.answer_wrong);
            }
            if(mp!=null){
                mp.start();
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                    }
                });
            }
        }
    }


    /**
     * Countdown warning sound, started when five seconds are shown; any earlier warning player is
     * released so that only one plays.
     */
    void lastMusic(){
        if (mps!=null){
            mps.release();
            mps = null;
        }

        mps = MediaPlayer.create(this,R.raw.xa);
        if(mps!=null){
            mps.start();
            mps.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                }
            });
        }
    }

    /**
     * Pulses the tapped answer to 1.1× and back over 600 ms.
     */
    public void propertyAnswer(View view){

        ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX",1f,1.1f,1f),
                PropertyValuesHolder.ofFloat("scaleY",1f,1.1f,1f)
        ).setDuration(600).start();
    }

    /**
     * Hides the answer panel and scales it to zero over 600 ms.
     */
    public void propertyWen(View view){
        wen_ll.setVisibility(View.GONE);
        ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX",1f,0f),
                PropertyValuesHolder.ofFloat("scaleY",1f,0f)
        ).setDuration(600).start();
    }

    /**
     * Makes the answer panel visible and scales it up from zero over 600 ms.
     */
    public void propertyWens(View view){
        wen_ll.setVisibility(View.VISIBLE);
        ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX",0f,1f),
                PropertyValuesHolder.ofFloat("scaleY",0f,1f)
        ).setDuration(600).start();
    }

    /**
     * Fades the view from fully opaque to transparent over 600 ms.
     */
    public void propertyScore(View view){
        ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha",1f,0.5f,0f)
        ).setDuration(600).start();
    }

    /**
     * Zooms the question-number label from 2× to normal size over one second.
     */
    public void propertyCount(View view){
        ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX",2f,1f),
                PropertyValuesHolder.ofFloat("scaleY",2f,1f)
        ).setDuration(1000).start();
    }

    /**
     * Moves the icon across the width of animal_progresss over 10 s, matching the countdown. The
     * width is read when called, so it is 0 if that view has not been laid out yet.
     */
    public void propertyProgress(View view){
        animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("translationX",0.0f,animal_progresss.getWidth())
        ).setDuration(10000);
        animator.start();
    }

   /**
    * Slides the progress bar in from one full bar width to the left to its place over 10 s, in
    * step with the icon.
    */
   public  void propertyProgresss(View view){
        animal_progress.setVisibility(View.VISIBLE);

        animators = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("translationX",-animal_progresss.getWidth(),0.0f)
        ).setDuration(10000);

        animators.start();
    }

}
