/*
 * Runs one level of a timed quiz driven over a WebSocket. init shows a blocking wait dialog, sets
 * WSCallback1.CURRENT_FLAG, subscribes to V4AABean events on the RxBusRelay, and then sends a
 * "blockade" request for the level passed in the type extra. switchView handles the server's
 * replies on the main thread: questions, countdown ticks, win, lose and award. Tapping an option
 * is graded locally against the right-answer key that came with the question, and the outcome is
 * reported with cg_answer. Outcomes open AdventureResultAct with a nine-element string array, and
 * quitting sends cg_quit plus cleartime for both timer ids.
 */
package com.java.onebuy.Project.Game.PalaceNomination.Adventure;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.GameWaitDialog;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;
import com.java.onebuy.Websocket.DDCWebSocketManager;
import com.java.onebuy.Websocket.V4.Bean.AAInfoBean;
import com.java.onebuy.Websocket.V4.Bean.AAQBean;
import com.java.onebuy.Websocket.V4.Bean.AAResultBean;
import com.java.onebuy.Websocket.V4.Bean.AATimeBean;
import com.java.onebuy.Websocket.V4Bean.Adventure.V4AAData;
import com.java.onebuy.Websocket.V4Bean.Shell.Adventure.V4AABean;
import com.java.onebuy.Websocket.V4Bean.V4PGBean;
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
 * 闯关赛
 */
public class AdventureMatchActivity extends BaseAct2 implements View.OnClickListener {
    private TextView title;
    private TextView left_name;
    private TextView left_level;
    private ImageView back;
    private TextView time;
    private ImageView header;
    /**
     * Answer keys by option position; an option is right when its key equals the question's right
     * value, so the third option is right only when that value is "answer_3".
     */
    private String[] data={"answer_1","answer_2","answer_3","answer_4"};
    /**
     * Index 0 is the neutral background restored by reset, index 1 marks a right pick and index 2
     * a wrong one.
     */
    private int[] drawable={R.drawable.square_btn_coffe_palace_nomination,R.drawable.square_btn_green_palace_nomination,R.drawable.square_btn_red_palace_nomination};
    /**
     * Key of the right answer for the question on screen. It is set on each cg_question and
     * cleared to "" after any tap, so further taps return early in checkRightOrWrong.
     */
    private String currentAnswer="";
    /**
     * True once an option has been picked for the current question; a countdown reaching "0" while
     * this is still false counts as a loss.
     */
    private boolean answerFlag=false;
    /**
     * Id of the last question shown, used in switchView to tell a new question from a repeated
     * one.
     */
    private String qid="";
    private String type="";
    private String current_time="10";
    private boolean once=false;
    /**
     * Question number shown to the player; reset raises it by one before each new question, so the
     * first question shows 1.
     */
    private int numTxt=0;
    /**
     * Server's count for the current question, echoed back in cg_answer.
     */
    private String count="1";
    private String header_img="";
    private String user_name="";
    private TextView left_point;
    private TextView notice;


    /**
     * Server timer ids taken from question and countdown messages; they are sent back in cleartime
     * requests to stop those timers.
     */
    private int timerId=0;
    private int tid=0;
    /**
     * Becomes "1" when a question arrives with count "10", marking the last question; only then do
     * cg_win and award finish the run.
     */
    private String end="0";


    private TextView txt_title;
    private TextView txt_answer;
    private TextView txt_answer1;
    private TextView txt_answer2;
    private TextView txt_answer3;
    private AutoLinearLayout txt_question;

    private TextView img_title;
    private ImageView img;
    private TextView img_answer;
    private TextView img_answer1;
    private TextView img_answer2;
    private TextView img_answer3;
    private AutoLinearLayout img_question;

    private MediaPlayer mp;
    /**
     * Power value taken from the question info and forwarded to the result screen.
     */
    private String zhanli="";
    private String level="";





    @Override
    public void message(Object o) {

    }

    @Override
    public void netChange(boolean b) {

    }

    @Override
    public int setBody() {
        return R.layout.activity_palace_nomination_adventure_answer;
    }

    @Override
    public int setHeader() {
        return R.layout.common_header;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public void init() {
        Intent intent =getIntent();
        if(intent!=null){
            // type is the level: it picks the title and is sent as "level" in every request.
            type=intent.getStringExtra("type");
        }
        numTxt=0;


        // The dialog cannot be dismissed by the user; it stays until stopProgress runs on reset, a
        // countdown tick, a timeout state, an error or a result.
        dialog=new GameWaitDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();

        // The subscription is registered before setView sends the blockade request, so the first
        // reply already has a listener.
        dispose();

        findView();
        setView();
    }

    void findView(){

        title=(TextView)findViewById(R.id.header_title);
        left_name=(TextView)findViewById(R.id.left_name);
        left_level=(TextView)findViewById(R.id.left_level);
        left_point=(TextView)findViewById(R.id.left_point);

        txt_question=(AutoLinearLayout)findViewById(R.id.wen_question);
        txt_title=(TextView) findViewById(R.id.answer_question_title);
        txt_answer=(TextView)findViewById(R.id.answer1);
        txt_answer1=(TextView)findViewById(R.id.answer2);
        txt_answer2=(TextView)findViewById(R.id.answer3);
        txt_answer3=(TextView)findViewById(R.id.answer4);


        img_question=(AutoLinearLayout)findViewById(R.id.img_question);
        img_title=(TextView) findViewById(R.id.answer_question_title1);
        img=(ImageView)findViewById(R.id.answer_question_img);
        img_answer=(TextView)findViewById(R.id.answer_img1);
        img_answer1=(TextView)findViewById(R.id.answer_img2);
        img_answer2=(TextView)findViewById(R.id.answer_img3);
        img_answer3=(TextView)findViewById(R.id.answer_img4);



        time=(TextView)findViewById(R.id.time);
        back=(ImageView)findViewById(R.id.header_back);
        header=(ImageView)findViewById(R.id.left_img);
        notice=(TextView)findViewById(R.id.notice);


    }
    void setView(){
        txt_answer.setOnClickListener(this);
        txt_answer1.setOnClickListener(this);
        txt_answer2.setOnClickListener(this);
        txt_answer3.setOnClickListener(this);
        img_answer.setOnClickListener(this);
        img_answer1.setOnClickListener(this);
        img_answer2.setOnClickListener(this);
        img_answer3.setOnClickListener(this);


        back.setOnClickListener(this);
        Gson gson = new Gson();
        // Level "1" to "4" each get their own title; any other value falls through to the last
        // one.
        if(type.equals("1")){
            title.setText("私塾");

        }else if(type.equals("2")){
            title.setText("草堂");

        }else if(type.equals("3")){
            title.setText("书院");

        }else if(type.equals("4")){
            title.setText("国子监");

        }else{
            title.setText("翰林院");

        }

        // Asks the server to start this level, e.g. {"type":"blockade","uid":…,"level":"2"};
        // questions then arrive through switchView.
        HashMap<String,Object>map=new HashMap<>();
        map.put("type","blockade");
        map.put("uid",PersonalInfo.PalaceNominationUID);
        map.put("level",type);
        String json=gson.toJson(map);
        DDCWebSocketManager.getWsManager().sendMessage(json);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Each text option and its image twin grade against the same key index. After grading,
            // currentAnswer is cleared and the visible group's four buttons are disabled, so only
            // one answer counts per question.
            case R.id.answer_img4:
                checkRightOrWrong(currentAnswer,data[3],img_answer3,drawable[1],drawable[2]);
                currentAnswer="";
                colseEnableImg();
                break;
            case R.id.answer4:
                checkRightOrWrong(currentAnswer,data[3],txt_answer3,drawable[1],drawable[2]);
                currentAnswer="";
                colseEnableTxt();
                break;
            case R.id.answer_img3:
                checkRightOrWrong(currentAnswer,data[2],img_answer2,drawable[1],drawable[2]);
                currentAnswer="";
                colseEnableImg();
                break;
            case R.id.answer3:
                checkRightOrWrong(currentAnswer,data[2],txt_answer2,drawable[1],drawable[2]);
                currentAnswer="";
                colseEnableTxt();
                break;
            case R.id.answer_img2:
                checkRightOrWrong(currentAnswer,data[1],img_answer1,drawable[1],drawable[2]);
                currentAnswer="";
                colseEnableImg();
                break;
            case R.id.answer2:
                checkRightOrWrong(currentAnswer,data[1],txt_answer1,drawable[1],drawable[2]);
                currentAnswer="";
                colseEnableTxt();
                break;
            case R.id.answer_img1:
                checkRightOrWrong(currentAnswer,data[0],img_answer,drawable[1],drawable[2]);
                currentAnswer="";
                colseEnableImg();
                break;
            case R.id.answer1:
                checkRightOrWrong(currentAnswer,data[0],txt_answer,drawable[1],drawable[2]);
                currentAnswer="";
                colseEnableTxt();
                break;
            // Leaving via the header is the only way out, because the back key is swallowed. It
            // tells the server the player quit, cancels both timers and restores the default
            // socket flag before closing.
            case R.id.header_back:
                quit();
                clearTimeCount(timerId+"");
                clearTimeCount(tid+"");
                WSCallback1.CURRENT_FLAG="DEFAULT";
                Toast.makeText(this,"你已经放弃该次答题",Toast.LENGTH_SHORT).show();
                finish();
                break;
            default:break;

        }
    }

    /**
     * Grades a tap. An empty or "0" answer means nothing is armed, so the tap is ignored. A right
     * pick reports status "1" and leaves the timers running so the next question can come. A wrong
     * pick reports status "0", sends cg_quit and cancels both timers; the result screen is left to
     * later messages.
     */
    void checkRightOrWrong(String answer,String current,TextView txt_cur,int right,int wrong){
        if("".equals(answer))
            return;
        if("0".equals(answer))
            return;
        answerFlag=true;
        if(answer.trim().equals(current.trim())){
            //回答正确
            txt_cur.setBackgroundResource(right);
            sendResult1(PersonalInfo.PalaceNominationUID,"",count,"1");
            music(true);
        }else{
            //回答错误
            txt_cur.setBackgroundResource(wrong);
            music(false);

            sendResult1(PersonalInfo.PalaceNominationUID,level,count,"0");


            quit();
            clearTimeCount(timerId+"");
            clearTimeCount(tid+"");

        }

    }
    /**
     * Result array layout: [outcome, user name, avatar url, level, timer id, score, revive, apply,
     * combat]; losses pass "" for the last four.
     */
    void starActivityForR(String[] s){

        Intent intent = new Intent(this,AdventureResultAct.class);
        intent.putExtra("result",s);
        intent.putExtra("zhanli",zhanli);
        startActivity(intent);
        stopProgress();
        finish();
    }

    private Disposable disposable;
    /**
     * Sets the socket flag to this screen's value and routes every V4AABean from the bus to
     * switchView on the main thread; the Disposable is released in onDestroy.
     */
    void dispose(){
        WSCallback1.CURRENT_FLAG="ADVENTURE ANSWER";
        disposable=RxBusRelay.get()
                .register(V4AABean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<V4AABean>() {
                    @Override
                    public void accept(@NonNull V4AABean v4AABean) throws Exception {
                        Debug.Hugin("AdventureMatchActivity","来了");
                        switchView(v4AABean);
                    }
                });
    }
    /**
     * Disable and enable helpers for the text and image option groups; reset re-enables both
     * groups.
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
    void colseEnableImg(){
        img_answer.setEnabled(false);
        img_answer1.setEnabled(false);
        img_answer2.setEnabled(false);
        img_answer3.setEnabled(false);
    }
    void openEnableImg(){
        img_answer.setEnabled(true);
        img_answer1.setEnabled(true);
        img_answer2.setEnabled(true);
        img_answer3.setEnabled(true);
    }
    /**
     * Prepares for a new question: it bumps the counter, clears answerFlag, re-enables all eight
     * options, dismisses the wait dialog and restores the neutral background on every option.
     */
    void reset(){
        numTxt=numTxt+1;
        answerFlag=false;
        openEnableImg();
        openEnableTxt();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopProgress();
            }
        });
        img_answer.setBackgroundResource(drawable[0]);
        img_answer1.setBackgroundResource(drawable[0]);
        img_answer2.setBackgroundResource(drawable[0]);
        img_answer3.setBackgroundResource(drawable[0]);
        txt_answer.setBackgroundResource(drawable[0]);
        txt_answer1.setBackgroundResource(drawable[0]);
        txt_answer2.setBackgroundResource(drawable[0]);
        txt_answer3.setBackgroundResource(drawable[0]);
    }

    /**
     * Sends a cleartime request for one server timer, given as a string id.
     */
    void clearTimeCount(String s){
        Gson gson = new Gson();
        HashMap<String,Object> map = new HashMap<>();
        map.put("type","cleartime");
        map.put("timerid",s);
        map.put("uid",PersonalInfo.PalaceNominationUID);
        String json=gson.toJson(map);
        DDCWebSocketManager.getWsManager().sendMessage(json);
    }



    /**
     * Reports a cleared level ("cgvitory") for this level; it is called only from cg_win when end
     * is "1".
     */
    void sendResult(){
        Gson gson = new Gson();
        HashMap<String,Object> map = new HashMap<>();
        map.put("type","cgvitory");
        map.put("uid",PersonalInfo.PalaceNominationUID);
        map.put("level",type);
        String json=gson.toJson(map);
        DDCWebSocketManager.getWsManager().sendMessage(json);
    }


    /**
     * Sends cg_answer with uid, level, question count and status "1" for right or "0" for wrong.
     */
    void sendResult1(String uid,String level,String count,String status){
        Gson gson = new Gson();
        HashMap<String,Object> map = new HashMap<>();
        map.put("type","cg_answer");
        map.put("uid",PersonalInfo.PalaceNominationUID);
        map.put("level",type);
        map.put("count",count);
        map.put("status",status);
        String json=gson.toJson(map);
        DDCWebSocketManager.getWsManager().sendMessage(json);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops routing bus events here and restores the default flag, so later socket messages
        // are not handled for this screen.
        disposable.dispose();
        WSCallback1.CURRENT_FLAG="DEFAULT";
    }





    /**
     * Releases any player still held, then plays the right or wrong clip; each clip releases its
     * own player when it finishes.
     */
    void music(boolean right){
        if(mp!=null){
            mp.release();
            mp=null;
        }
        if(right){
            if(mp==null){
                mp=MediaPlayer.create(AdventureMatchActivity.this,R.raw.answer_right);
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
        }else{
            if(mp==null){
                mp=MediaPlayer.create(AdventureMatchActivity.this,R.raw.answer_wrong);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true swallows the back key, so the header button remains the way to leave.
        if(keyCode==KeyEvent.KEYCODE_BACK){

            return true;
        }else{
            return super.onKeyDown(keyCode,event);
        }
    }
    GameWaitDialog dialog;
    public void stopProgress(){
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    /**
     * The inner message type picks the branch; the payload is cast to V4AAData and each branch
     * reads only the part it needs.
     */
    void switchView(V4AABean bean){
        V4PGBean pgb=bean.getBean();
        V4AAData v4AAData=(V4AAData) pgb.getBean();
        switch (pgb.getType()){
            case "cg_question":
                AAQBean data = v4AAData.getQuestion();

                AAInfoBean result=(AAInfoBean) v4AAData.getInfo();
                timerId=Integer.valueOf(data.getTime_id());
                // A reset happens on the first question (qid empty), on a different question id,
                // or when the time is "10". A repeated message for the same question with other
                // time values keeps the current answer state and disabled buttons.
                if("".equals(qid)||!qid.equals(data.getId()+"")||"10".equals(data.getTime())){
                    reset();
                    if("10".equals(data.getCount())){
                        end="1";
                    }else{
                        end="0";
                    }
                }
                count=data.getCount();
                level=data.getLevel()+"";


                qid=data.getId()+"";
                left_point.setText("当前题数:"+numTxt);

                // Fills the player panel (avatar, name, power) from the info block.
                if(!once) {
                    header_img=result.getmHeader();
                    left_level.setText(result.getmPower()+"");
                    zhanli=result.getmPower();
                    user_name=result.getmUsername();
                    LoadImageByGlide.loadCircleByUrl(AdventureMatchActivity.this, result.getmHeader(), header);
                    left_name.setText(result.getmUsername());
                }
                notice.setVisibility(View.GONE);
                // is_img_question 0 shows the text layout; any other value shows the image layout
                // and loads the question picture.
                if(data.getIs_img_question()==0) {//文字题库
                    txt_question.setVisibility(View.VISIBLE);
                    img_question.setVisibility(View.GONE);
                    txt_title.setText(data.getTitle());
                    txt_answer.setText(data.getAnswer_1());
                    txt_answer1.setText(data.getAnswer_2());
                    txt_answer2.setText(data.getAnswer_3());
                    txt_answer3.setText(data.getAnswer_4());
                }else{
                    img_question.setVisibility(View.VISIBLE);
                    txt_question.setVisibility(View.GONE);
                    img_title.setText(data.getTitle());
                    img_answer.setText(data.getAnswer_1());
                    img_answer1.setText(data.getAnswer_2());
                    img_answer2.setText(data.getAnswer_3());
                    img_answer3.setText(data.getAnswer_4());
                    LoadImageByGlide.loadUriWithMemorys(AdventureMatchActivity.this,data.getImg_url(),img);
                }
                // Storing the right key arms the option buttons for grading.
                currentAnswer=data.getRight();
                tid=Integer.valueOf(data.getTid());
                current_time=data.getTime()+"";
                time.setText(""+current_time);
                break;
            case "cg_countdown":
                //倒计时
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopProgress();
                    }
                });
                AATimeBean timeBean = (AATimeBean)v4AAData.getTime();
                time.setText(""+timeBean.getNum());
                current_time=timeBean.getNum()+"";
                timerId=timeBean.getTimerid();
                tid=timeBean.getTid();
                // Time "0" with no answer given: the timer is cleared and the loss screen opens.
                // If an answer was given, the server's later message decides.
                if("0".equals(current_time)&&!answerFlag){
                    clearTimeCount(timerId+"");
                    starActivityForR(new String[]{"wrong", user_name,header_img,type,timerId+"","","","",""});
                }

                break;
            case "cg_win":
                //胜利
                if("1".equals(end)){
                    sendResult();
                }
                break;

            case "cg_lose":
                //失败页面
                starActivityForR(new String[]{"wrong",user_name,header_img,type,timerId+"","","","",""});
                break;
            case "award":
                // On the last question the run is closed on the server and both timers are
                // cancelled before the award is shown.
                if("1".equals(end)){
                    quit();
                    clearTimeCount(timerId+"");
                    clearTimeCount(tid+"");
                }
                AAResultBean resultBean =(AAResultBean)v4AAData.getResult();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopProgress();
                    }
                });

                // The award fields fill the last four slots of the result array with the "right"
                // outcome.
                starActivityForR(new String[]{"right",user_name,header_img,type,timerId+"",resultBean.getSocre(),resultBean.getRevive(),resultBean.getApply(),resultBean.getCombat()});
                break;
            case "NET OR OTHER ERRORS":
                // On a socket or other error the flag is restored, the player is told the server
                // failed, and the screen closes.
                WSCallback1.CURRENT_FLAG="DEFAULT";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopProgress();
                    }
                });
                showToast("服务器异常，请稍后重试");
                finish();
                break;
            // "TIME OUT" shows the notice, and "NO_TIME_OUT" hides it again; both drop the wait
            // dialog.
            case "TIME OUT":
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notice.setVisibility(View.VISIBLE);
                        stopProgress();
                    }
                });
                break;
            case "NO_TIME_OUT":
                notice.setVisibility(View.GONE);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopProgress();
                    }
                });
                break;
            default:
                break;
        }
    }
    /**
     * Tells the server the player left this level (cg_quit with uid and level).
     */
    void quit(){
        Gson gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        map.put("type","cg_quit");
        map.put("uid", PersonalInfo.PalaceNominationUID);
        map.put("level",type);
        String json=gson.toJson(map);
        DDCWebSocketManager.getWsManager().sendMessage(json);

    }


}
