/*
 * Runs one question round of a live quiz room, driven by messages the websocket layer posts to
 * RxBusRelay. The starting question comes in the launching Intent. After that,
 * "guan_question_count" messages load each new question, and the per-second "gm_question" messages
 * reveal the answers, refresh the ranking drawer and the timer, and score the round when the time
 * reaches "0". A tap on an answer sends it as JSON over the shared DDCWebSocketManager and locks
 * all four buttons until the next question's reset. ScoreModel results are kept until the round is
 * shown, ErrorModel opens a blocking dialog, and CGBeginTimeModel hands over to EnrollRankAct.
 */
package com.java.onebuy.Project.Game.PalaceNomination.Name;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.java.onebuy.Adapter.NPalaceNomination.NNameRankAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;
import com.java.onebuy.Websocket.DDCWebSocketManager;
import com.java.onebuy.Websocket.V4Model.Adventure.CGBeginTimeModel;
import com.java.onebuy.Websocket.V4Model.Common.ErrorModel;
import com.java.onebuy.Websocket.V4Model.Common.ScoreModel;
import com.java.onebuy.Websocket.V4Model.Name.GuanQuestionModel;
import com.java.onebuy.Websocket.WSCallback.WSCallback1;
import com.java.onebuy.utils.RxBusRelay;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnrollMatchAnswerAct extends BaseActivity implements View.OnClickListener {
    private ImageView left_img, animal_ico;
    private TextView left_name, left_point, left_p, question_txt, notice, time, animal_progress, animal_progresss, now_rank;
    private TextView txt_answer, txt_answer1, txt_answer2, txt_answer3, num;
    private ImageView back;
    private AutoLinearLayout wen_ll;
    /**
     * Player picture, name and score strings. my_num and my_now_num are filled by writeScore and
     * shown only when a round ends.
     */
    private String my_img = "", my_name = "", my_num = " ", my_now_num = " ";
    private RelativeLayout rank;
    private RecyclerView rank_rv;
    private NNameRankAdapter adapter;
    private List<GuanQuestionModel.RankingListBean.SortBean> list = new ArrayList<>();


    /**
     * Answer button backgrounds by index: 0 is the neutral state set by reset, 1 marks a correct
     * pick, 2 a wrong pick and 3 the pick just sent.
     */
    private int[] drawable = {R.drawable.square_btn_coffe_palace_nomination,
            R.drawable.square_btn_green_palace_nomination,
            R.drawable.square_btn_red_palace_nomination,
            R.drawable.square_btn_blue_palace_nomination};
    private TextView text, count;
    private DrawerLayout drawlayout;
    private RelativeLayout right_draw;
    /**
     * Seconds left as the latest "gm_question" message gave them, kept as a string. sendAnswer
     * sends it, and finishWatch compares it with "0".
     */
    private String current_time = "";
    private boolean answerFlag = false;
    private boolean drawFlag = false;
    /**
     * Result keys sent to the server for the four buttons, in the same order as txt_answer to
     * txt_answer3.
     */
    private String[] data = {"answer_1", "answer_2", "answer_3", "answer_4"};
    private String currentAnswer = "";
    private GuanQuestionModel.QuestionBean questionBean;
    private String roomId = "";
    private MediaPlayer mp;
    private static final int CURRENT_TIME = 110;
    /**
     * Outcome set by the latest writeScore call. finishWatch reads it to choose the green or red
     * background and the sound.
     */
    private boolean finsishResult;
    private GuanQuestionModel.RankingListBean listBean;
    private String counts = "";
    private String type = "";
    private Disposable dis_result, dis_isBegin;
    private CountDownTimer timer;
    private Disposable disposable, dis_error;
    private MediaPlayer mps;
    private CommonNoticeDialog noticeDialog;
    private String ruler = "";
    private ObjectAnimator animator, animators;
    private String left_z = "";
    /**
     * Which button was tapped this round: 1 to 4, or 0 for none. finishWatch uses it to decide
     * which answer stays visible.
     */
    private int view_click = 0;
    /**
     * Set to 1 after the question box has popped in for the current question, so later ticks don't
     * replay that animation. reset sets it back to 0.
     */
    private int i = 0;
    /**
     * True until the progress animations are started for the first time, so that a first tick
     * other than "10" can start them part way along.
     */
    private boolean firist = true;

    @Override
    public int getContentViewID() {
        return R.layout.act_answer_question_guan;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        roomId = intent.getStringExtra("guan_id");
        my_img = intent.getStringExtra("img");
        my_name = intent.getStringExtra("name");
        ruler = intent.getStringExtra("ruler");
        findView();
        dispose();
        setView();
    }

    /**
     * Binds the layout views and the back and rank click handlers. It also sets
     * WSCallback1.CURRENT_FLAG to "NAME ANSWER"; back, the error dialog and onDestroy set it to
     * "DEFAULT" again.
     */
    void findView() {
        hideToolbar();
        left_img = (ImageView) findViewById(R.id.left_img);
        left_name = (TextView) findViewById(R.id.left_name);
        left_point = (TextView) findViewById(R.id.left_point);
        left_p = (TextView) findViewById(R.id.left_p);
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
        num = (TextView) findViewById(R.id.num);
        rank = findViewById(R.id.rank);
        right_draw = findViewById(R.id.right_draw);
        rank_rv = findViewById(R.id.recycler);
        drawlayout = findViewById(R.id.drawer_layout);
        now_rank = findViewById(R.id.now_rank);
        back.setOnClickListener(this);
        rank.setOnClickListener(this);
        WSCallback1.CURRENT_FLAG = "NAME ANSWER";
    }

    /**
     * Shows the player header and builds the ranking list adapter over the shared list. It then
     * loads the first question and number from the "datas" extra, which must hold a
     * GuanQuestionModel. The answer buttons stay without text until the first "gm_question" tick
     * fills them.
     */
    void setView() {
        if (!"".equals(my_img)) {
            LoadImageByGlide.loadCircleByUrl(this, my_img, left_img);
        }
        left_name.setText(my_name);
        rank_rv.setLayoutManager(new LManager(EnrollMatchAnswerAct.this));
        adapter = new NNameRankAdapter(R.layout.item_palace_ranklist, list);
        rank_rv.setAdapter(adapter);
        GuanQuestionModel guanModel = (GuanQuestionModel) getIntent().getSerializableExtra("datas");

        questionBean = guanModel.getQuestion();
        listBean = guanModel.getRanking_list();
        question_txt.setText(questionBean.getTitle());
        count.setText("第" + guanModel.getCount() + "题");
        propertyCount(count);
        counts = guanModel.getCount();


        txt_answer.setOnClickListener(this);
        txt_answer1.setOnClickListener(this);
        txt_answer2.setOnClickListener(this);
        txt_answer3.setOnClickListener(this);
        // Keeps drawFlag in step with the right drawer, so the rank button can close the drawer
        // when it is open and open it when it is closed.
        drawlayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (drawerView == right_draw) {
                    drawFlag = true;
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (drawerView == right_draw) {
                    drawFlag = false;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Subscribes to four model types on the bus and delivers each to the main thread, since every
     * handler changes views. The four Disposables are released in onDestroy.
     */
    void dispose() {
        disposable = RxBusRelay.get().register(GuanQuestionModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GuanQuestionModel>() {
                    @Override
                    public void accept(@NonNull GuanQuestionModel guanQuestionModel) throws Exception {
                        switchView(guanQuestionModel);
                    }
                });
        dis_result = RxBusRelay.get().register(ScoreModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ScoreModel>() {
                    @Override
                    public void accept(@NonNull ScoreModel scoreModel) throws Exception {
                        writeScore(scoreModel);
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
        dis_isBegin = RxBusRelay.get().register(CGBeginTimeModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CGBeginTimeModel>() {
                    @Override
                    public void accept(@NonNull CGBeginTimeModel model) throws Exception {
                        startAct();
                    }
                });
    }

    /**
     * Opens EnrollRankAct with the room id passed as both "gid" and "id", with "come" set to "1"
     * and the same ruler, then closes this screen.
     */
    void startAct() {
        Intent intent = new Intent(EnrollMatchAnswerAct.this, EnrollRankAct.class);
        intent.putExtra("gid", roomId);
        intent.putExtra("come", "1");
        intent.putExtra("id", roomId);
        intent.putExtra("ruler", ruler);
        startActivity(intent);
        finish();
    }

    /**
     * Only the first error opens a dialog: once noticeDialog is set, later errors return at once.
     * The dialog can't be cancelled, so the only way out is the sure button, which closes the
     * screen. The dialog isn't shown if the activity is already finishing.
     */
    void dialogError(ErrorModel model) {
        String message = model.getMessage();
        if (noticeDialog != null)
            return;
        noticeDialog = new CommonNoticeDialog.Builder()
                .setNoticeName("提示").setSureName("确定").setContentName(message)
                .setListener(new CommonNoticeDialog.NoticeClickListener() {
                    @Override
                    public void onSure() {
                        finish();
                        WSCallback1.CURRENT_FLAG = "DEFAULT";
                    }
                }).create(EnrollMatchAnswerAct.this);
        if (!EnrollMatchAnswerAct.this.isFinishing()) {
            noticeDialog.showDialog();
        }
        noticeDialog.setCancelable(false);
    }

    /**
     * Any result other than "wrong" counts as correct. The score texts are only stored here;
     * finishWatch shows them when the timer reaches "0".
     */
    void writeScore(ScoreModel model) {
        if (model.getAnswer_result().equals("wrong")) {
            finsishResult = false;
            answerFlag = false;
        } else {
            finsishResult = true;
            answerFlag = true;
        }
        my_num = model.getScore();
        my_now_num = "+" + model.getNow_score();
    }


    /**
     * Message types other than the two handled below are ignored.
     */
    void switchView(GuanQuestionModel model) {
        String type = model.getType();
        switch (type) {
            // A new question: reset clears the previous round, then the title and the number (for
            // example "第3题") are shown with the shrink-in animation.
            case "guan_question_count":
                reset();
                questionBean = model.getQuestion();
                counts = model.getCount();
                question_txt.setText(questionBean.getTitle());
                count.setText("第" + model.getCount() + "题");
                propertyCount(count);
                break;
            // A timer tick. The answer texts come from the questionBean stored by the latest
            // question message, or from the Intent, not from this message.
            case "gm_question":
                txt_answer.setText(questionBean.getAnswer_1());
                txt_answer1.setText(questionBean.getAnswer_2());
                txt_answer2.setText(questionBean.getAnswer_3());
                txt_answer3.setText(questionBean.getAnswer_4());
                if (i == 0) {
                    i += 1;
                    propertyWens(wen_ll);
                }
                // The null check and the now-rank loop below read the ranking list in this
                // message.
                listBean = model.getRanking_list();
                // The ranking list is replaced only when this message carries a sort list.
                if (!isNull(listBean.getSort())) {
                    list.clear();
                    list.addAll(listBean.getSort());
                    adapter.notifyDataSetChanged();
                }
                if (!isNull(listBean.getNow_rank())) {
                    List<GuanQuestionModel.RankingListBean.NowRankBean> newRank = listBean.getNow_rank();
                    for (int i = 0; i < newRank.size(); i++) {
                        GuanQuestionModel.RankingListBean.NowRankBean bean = newRank.get(i);
                        // Finds the current player by comparing each uid, as text, with
                        // PersonalInfo.PalaceNominationUID, and shows that entry's position.
                        if (String.valueOf(bean.getUid()).equals(PersonalInfo.PalaceNominationUID)){
                            now_rank.setText("当前排名：" + bean.getScort());
                        }
                    }
                }
                current_time = model.getTime();
                time.setText(current_time);

                // A tick of "10" runs both progress bars over the full 10 s. Otherwise they start
                // only on the first tick seen, scaled to the time left. For example, "6" gives a
                // 6000 ms run with fraction 0.6.
                if (current_time.equals("10")) {
                    propertyProgress(animal_ico, 10 * 1000, 1.0f);
                    propertyProgresss(animal_progress, 10 * 1000, 1.0f);
                    firist = false;
                } else if (firist) {
                    // Integer.valueOf and Float.parseFloat expect current_time to be a number, as
                    // the server sends it.
                    propertyProgress(animal_ico, Integer.valueOf(current_time) * 1000, Float.parseFloat(current_time) / 10);
                    propertyProgresss(animal_progress, Integer.valueOf(current_time) * 1000, Float.parseFloat(current_time) / 10);
                    firist = false;
                }


                // At five seconds left, the countdown sound plays once.
                if (current_time.equals("5")) {
                    lastMusic();
                }
                // With ruler "0", the count reads as answered/total players, for example
                // "12/30人数". Any other ruler shows only the current count.
                if (ruler.equals("0")) {
                    num.setText(model.getCount_user() + "/" + model.getAll_user() + "人数");
                } else {
                    num.setText("当前人数：" + model.getCount_user());
                }
                // Called on every tick, but it only acts when the time has reached "0".
                finishWatch();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each answer button sends its key with the current seconds, then disables all four
        // buttons so only one answer goes out per question. view_click records the choice for
        // finishWatch.
        switch (v.getId()) {
            case R.id.answer1:
                sendAnswer(data[0], txt_answer);
                currentAnswer = "";
                colseEnableTxt();
                view_click = 1;
                propertyAnswer(txt_answer);
                break;
            case R.id.answer2:
                sendAnswer(data[1], txt_answer1);
                currentAnswer = "";
                colseEnableTxt();
                view_click = 2;
                propertyAnswer(txt_answer1);
                break;
            case R.id.answer3:
                sendAnswer(data[2], txt_answer2);
                currentAnswer = "";
                colseEnableTxt();
                view_click = 3;
                propertyAnswer(txt_answer2);
                break;
            case R.id.answer4:
                sendAnswer(data[3], txt_answer3);
                currentAnswer = "";
                colseEnableTxt();
                view_click = 4;
                propertyAnswer(txt_answer3);
                break;
            case R.id.back:
                WSCallback1.CURRENT_FLAG = "DEFAULT";
                finish();
                break;
            case R.id.rank:
                // Toggles the right ranking drawer, using drawFlag as the drawer listener keeps
                // it.
                if (drawFlag) {
                    drawlayout.closeDrawer(right_draw);
                } else {
                    drawlayout.openDrawer(right_draw);
                }
                break;
        }
    }

    void colseEnableTxt() {
        txt_answer.setEnabled(false);
        txt_answer1.setEnabled(false);
        txt_answer2.setEnabled(false);
        txt_answer3.setEnabled(false);
    }

    void openEnableTxt() {
        txt_answer.setEnabled(true);
        txt_answer1.setEnabled(true);
        txt_answer2.setEnabled(true);
        txt_answer3.setEnabled(true);
    }

    void checkRightOrWrong(String answer, String rightAnswer, TextView textView) {
        if ("".equals(answer)) {
            return;
        }
        textView.setBackgroundResource(drawable[3]);
    }

    /**
     * At "0", only the chosen button stays visible, green with the right sound if finsishResult is
     * true, otherwise red with the wrong sound. If nothing was tapped (view_click 0), all four are
     * hidden. The stored score texts are then shown and the gained points fade out.
     */
    void finishWatch() {
        TextView[] txts = new TextView[]{txt_answer, txt_answer1, txt_answer2, txt_answer3};
        if (current_time.equals("0")) {
            for (int i = 0; i < txts.length; i++) {
                if (view_click == i + 1) {
                    txts[i].setVisibility(View.VISIBLE);
                    if (finsishResult) {
                        txts[i].setBackgroundResource(drawable[1]);
                        music(true);
                    } else {
                        txts[i].setBackgroundResource(drawable[2]);
                        music(false);
                    }
                } else {
                    txts[i].setVisibility(View.INVISIBLE);
                }
            }
            left_point.setText(my_num);
            left_p.setText(my_now_num);
            propertyScore(left_p);
        }
    }

    /**
     * Clears a round before the next question. It stops the countdown sound and re-enables the
     * buttons. It hides the question box so the next tick can pop it in again, because i goes back
     * to 0. It ends the progress animators and restores the neutral background and visibility of
     * every answer.
     */
    void reset() {
        if (mps != null) {
            mps.release();
            mps = null;
        }
        view_click = 0;
        answerFlag = false;
        i = 0;
        openEnableTxt();
        propertyWen(wen_ll);
        if (animator != null) {
            animator.end();
        }
        if (animators != null) {
            animators.end();
        }
        txt_answer.setBackgroundResource(drawable[0]);
        txt_answer1.setBackgroundResource(drawable[0]);
        txt_answer2.setBackgroundResource(drawable[0]);
        txt_answer3.setBackgroundResource(drawable[0]);
        txt_answer.setVisibility(View.VISIBLE);
        txt_answer1.setVisibility(View.VISIBLE);
        txt_answer2.setVisibility(View.VISIBLE);
        txt_answer3.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the tapped button with the "sent" background. It then sends one JSON object of type
     * "gmanswer", with the seconds left, room id, member token, question count and chosen answer
     * key.
     */
    void sendAnswer(String answer, TextView view) {
        view.setBackgroundResource(drawable[3]);
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map.put("type", "gmanswer");
        map.put("second", current_time);
        map.put("guan_room_id", roomId);
        map.put("member_token", PersonalInfo.TOKEN);
        map.put("count", counts);
        map.put("result", answer);
        String json = gson.toJson(map);
        DDCWebSocketManager.getWsManager().sendMessage(json);
    }

    /**
     * Tells the server this member has left the room. onDestroy calls it.
     */
    void quit() {
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map.put("type", "guan_quit");
        map.put("g_id", roomId);
        map.put("member_token", PersonalInfo.TOKEN);
        String json = gson.toJson(map).toString();
        DDCWebSocketManager.getWsManager().sendMessage(json);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Integer.valueOf(ruler) == 2) {
            DDCWebSocketManager.getWsManager().stopConnect();
            DDCWebSocketManager.getWsManager().startConnect();
        }
        quit();
        disposable.dispose();
        dis_result.dispose();
        dis_error.dispose();
        dis_isBegin.dispose();
        if (mps != null) {
            mps.release();
            mps = null;
        }
        WSCallback1.CURRENT_FLAG = "DEFAULT";
    }

    /**
     * Releases any player from an earlier round, then plays the right or wrong sound. Each player
     * releases itself in its completion listener once it has finished playing.
     */
    void music(boolean bol) {
        if (mp != null) {
            mp.release();
            mp = null;
        }
        if (bol) {
            if (mp == null) {
                mp = MediaPlayer.create(this, R.raw.answer_right);
            }
            if (mp != null) {
                mp.start();
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            }
        } else {
            if (mp == null) {
                mp = MediaPlayer.create(this, R.raw.answer_wrong);
            }
            if (mp != null) {
                mp.start();
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            }
        }
    }

    /**
     * Plays the countdown sound on its own player, mps, so that reset and onDestroy can stop it
     * without touching the right/wrong sound.
     */
    void lastMusic() {
        if (mps != null) {
            mps.release();
            mps = null;
        }
        mps = MediaPlayer.create(this, R.raw.xa);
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

    /**
     * Pulses the tapped answer to 110% size and back over 600 ms.
     */
    public void propertyAnswer(final View view) {
        PropertyValuesHolder h1 = PropertyValuesHolder.ofFloat("scaleX", 1, 1.1f, 1);
        PropertyValuesHolder h2 = PropertyValuesHolder.ofFloat("scaleY", 1, 1.1f, 1);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, h1, h2);
        animator.setDuration(600);
        // 启动动画
        animator.start();

    }

    /**
     * Hides the question box at once and scales it to zero. propertyWens later makes it visible
     * again and scales it back up.
     */
    public void propertyWen(final View view) {
        wen_ll.setVisibility(View.GONE);
        PropertyValuesHolder h1 = PropertyValuesHolder.ofFloat("scaleX", 1, 0);
        PropertyValuesHolder h2 = PropertyValuesHolder.ofFloat("scaleY", 1, 0);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, h1, h2);
        animator.setDuration(600);
        animator.start();
    }

    public void propertyAnsewe(final View view) {
        txt_answer.setVisibility(View.GONE);
        PropertyValuesHolder h1 = PropertyValuesHolder.ofFloat("scaleX", 1, 0);
        PropertyValuesHolder h2 = PropertyValuesHolder.ofFloat("scaleY", 1, 0);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, h1, h2);
        animator.setDuration(600);
        animator.start();
    }

    public void propertyWens(final View view) {
        wen_ll.setVisibility(View.VISIBLE);
        PropertyValuesHolder h1 = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
        PropertyValuesHolder h2 = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
        // 将h1和h2应用到view上
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, h1, h2);
        animator.setDuration(600);
        animator.start();
    }

    /**
     * Makes the gained-points text visible, then fades it from full to zero opacity over 600 ms,
     * so it only flashes briefly.
     */
    public void propertyScore(final View view) {
        view.setVisibility(View.VISIBLE);
        PropertyValuesHolder h1 = PropertyValuesHolder.ofFloat("alpha", 1, 0.5f, 0);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, h1);
        animator.setDuration(600);
        animator.start();
    }

    /**
     * Starts the question number at twice its size and shrinks it to normal over one second.
     */
    public void propertyCount(final View view) {
        PropertyValuesHolder h1 = PropertyValuesHolder.ofFloat("scaleX", 2, 1);
        PropertyValuesHolder h2 = PropertyValuesHolder.ofFloat("scaleY", 2, 1);
        // 将h1和h2应用到view上
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, h1, h2);
        animator.setDuration(1000);
        animator.start();
    }

    //右边动画
    public void propertyProgress(final View view, long times, float g) {
        // Moves the icon from width*(1-g) to the full width of animal_progresss. For example, with
        // g 0.6 and a 200 px track it runs from 80 to 200 px over the given time.
        PropertyValuesHolder h1 = PropertyValuesHolder.ofFloat("translationX", animal_progresss.getWidth() * (1 - g), animal_progresss.getWidth());
        animator = ObjectAnimator.ofPropertyValuesHolder(view, h1).setDuration(times);
        animator.start();
    }

    //左边动画
    public void propertyProgresss(final View view, long times, float a) {
        animal_progress.setVisibility(View.VISIBLE);
        // Slides the filled bar from -width*a to 0. With a 1.0 the whole track width is uncovered
        // over the run, so the bar moves together with the icon.
        PropertyValuesHolder h11 = PropertyValuesHolder.ofFloat("translationX", -animal_progresss.getWidth() * a, 0);
        animators = ObjectAnimator.ofPropertyValuesHolder(view, h11).setDuration(times);
        animators.start();
    }
}
