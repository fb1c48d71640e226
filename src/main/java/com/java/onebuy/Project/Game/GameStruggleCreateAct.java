/*
 * Creates an arena for one game type and then offers to share it. The type extra drives the
 * detail, create and share presenters, and the num extra picks the header icon. On start the
 * score/account and detail presenters are requested; the detail reply shows the user's points and
 * avatar and keeps the points in g_point, which the create request sends with the three inputs.
 * createSuccess swaps the input panel for a summary saved when create was tapped. share fetches an
 * image and opens a share panel whose listener's choose callback finishes the activity.
 */
package com.java.onebuy.Project.Game;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.CommonsAPI;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.NoScoreDialog;
import com.java.onebuy.Http.Old.Http.Model.Game.GameItemModel;
import com.java.onebuy.Http.Project.Game.Interface.ArenaDetailInfo;
import com.java.onebuy.Http.Project.Game.Interface.GameCreateInfo;
import com.java.onebuy.Http.Project.Game.Interface.GameShareInfo;
import com.java.onebuy.Http.Project.Game.Presenter.ArenaDetailPresenterImpl;
import com.java.onebuy.Http.Project.Game.Presenter.GameCreatePresenterImpl;
import com.java.onebuy.Http.Project.Game.Presenter.GameSharePresenterImpl;
import com.java.onebuy.Http.Project.Pay.Interface.ScoreAndAccountInfo;
import com.java.onebuy.Http.Project.Pay.Presenter.ScoreAccountPresenterImpl;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.CustomShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

public class GameStruggleCreateAct extends BaseActivity implements ArenaDetailInfo,GameShareInfo,GameCreateInfo,ScoreAndAccountInfo{
    /**
     * Generic loading, error, success, message and network callbacks are no-ops; results come
     * through the specific methods below.
     */
    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void message(Object o) {

    }

    @Override
    public void netChange(boolean isConnect) {

    }

    private ArenaDetailPresenterImpl presenter;
    private GameSharePresenterImpl simpl;
    private GameCreatePresenterImpl presenter1;
    private TextView score;
    private ImageView icon;
    private ImageView head;
    private ArrayList<GameItemModel> datas = new ArrayList<>();
    private EditText score_input;
    private EditText money_input;
    private Button create;
    private Button share;
    private TextView nums;
    private TextView point;
    private TextView item;
    String game = "";
    String game_name = "";
    private LinearLayout ll;
    private LinearLayout lll;
    private EditText num_input;
    private ImageView back;
    private String spoint = "";
    private String snum = "";
    private String stype = "";
    private ScoreAccountPresenterImpl imp;
    /**
     * Index into IMG_ICON from the num extra, defaulting to 0.
     */
    private int pos = 0;
    private String type = "";
    private String g_point = "";
    private String share_img = "";
    /**
     * init must run before findView, because findView builds presenters from type and picks the
     * icon from pos, both read from the intent in init.
     */
    @Override
    public void initViews() {
        init();
        dialog = new NoScoreDialog(this);
        findView();
        setView();
    }
    void init(){
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        pos = intent.getIntExtra("num",0);
        mShareListener = new CustomShareListener(this);
        mShareListener.setClickListener(new CustomShareListener.ClickListener() {
            @Override
            public void choose() {
                finish();
            }
        });
    }
    void findView(){
        score = (TextView) findViewById(R.id.person_score);
        head = (ImageView) findViewById(R.id.person_image);
        score_input = (EditText) findViewById(R.id.input_score);
        money_input = (EditText) findViewById(R.id.input_money);
        icon = (ImageView) findViewById(R.id.img_icon);
        icon.setBackgroundResource(IMG_ICON[pos]);
        create = (Button) findViewById(R.id.create);
        share = (Button) findViewById(R.id.share);
        num_input = (EditText) findViewById(R.id.input_num);
        nums = (TextView) findViewById(R.id.nums);
        point = (TextView) findViewById(R.id.point);
        item = (TextView) findViewById(R.id.item);
        ll = (LinearLayout) findViewById(R.id.ll);
        lll = (LinearLayout) findViewById(R.id.lll);
        presenter = new ArenaDetailPresenterImpl(type);
        presenter1 = new GameCreatePresenterImpl(type);
        presenter.attachState(this);
        presenter1.attachState(this);
        simpl = new GameSharePresenterImpl(this);
        simpl.attachState(this);
        imp = new ScoreAccountPresenterImpl();
        imp.attachState(this);
        // Both requests start as soon as the views exist; g_point stays empty until showDetailData
        // runs, so a create tapped before then sends an empty points value.
        imp.request();
        presenter.request();
    }
    void setView(){
        setToolbarTitleTv("创建擂台");
        setToolbarRightTv("规则");
        // Alpha runs 0 to 255, so 140 and 160 leave both panel backgrounds partly transparent.
        ll.getBackground().setAlpha(140);
        lll.getBackground().setAlpha(160);
    }

    @Override
    protected void callbackOnClickRight(View v) {
        super.callbackOnClickRight(v);
        Intent i =new Intent(this,GameRulerActivity.class);
        i.putExtra("type",-2);
        startActivity(i);
    }

    public  void create(View v){
        checkScoreAndAccount();
    }
    /**
     * Requests permission, then asks the share presenter for this type's share image; a non-empty
     * answer opens the panel through showShare.
     */
    public void share(View v){
        getPermission();
        simpl.request(type);
    }
    private CustomShareListener mShareListener;

    /**
     * Sends the money, score and count inputs in one create request
     * and remembers what to show once the arena is created.
     */
    void checkScoreAndAccount(){
        String point = money_input.getText().toString().trim();
        String num = score_input.getText().toString().trim();
        String idea_num = num_input.getText().toString().trim();
        // The request goes out before the summary values are saved and regardless of its outcome;
        // createSuccess is what later displays them.
        presenter1.request(point,num,idea_num,g_point);
        if(!isNull(idea_num)){
            spoint = idea_num;
        }
        // When both amounts are filled the money branch runs last and wins: score "50" with money
        // "10" gives snum "10" and stype 元, while score "50" alone gives snum "50" and stype 积分.
        // If both are empty, snum and stype keep earlier values.
        if(!isNull(num)){
            snum = num;
            stype = "积分";
        }
        if(!isNull(point)){
            snum = point;
            stype = "元";
        }
    }
    /**
     * Builds a share card from the image URL with a description naming the game through
     * CommonsAPI, limits the panel to WeChat, WeChat Moments, Sina Weibo, QQ and Qzone, and
     * reports the outcome to mShareListener.
     */
    public void share(String url){
        UMImage thumb = new UMImage(this, url);
        thumb.setDescription("我在斗斗虫APP的"+ CommonsAPI.getGameName(type)+"游戏创建了擂台，来挑战我吧！");
        new ShareAction(this).withMedia(thumb).withText("斗斗虫")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(mShareListener).open();
    }


    /**
     * Runs on the UI thread because it touches views; it is also the only place g_point is set,
     * for the next create request.
     */
    @Override
    public void showDetailData(final String point, final String img) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                score.setText(point);
                g_point = point;
                LoadImageByGlide.loadUriWithMemory(GameStruggleCreateAct.this,img,head,0);
            }
        });

    }
    /**
     * Hides the create button and input panel and shows the share button and summary panel: nums
     * gets the amount, point the count input and item the unit.
     */
    @Override
    public void createSuccess() {
        create.setVisibility(View.GONE);
        share.setVisibility(View.VISIBLE);
        ll.setVisibility(View.GONE);
        lll.setVisibility(View.VISIBLE);
        nums.setText(snum);
        point.setText(spoint);
        item.setText(stype);
    }

    @Override
    public void showMsg(String share_img) {
        showToast(share_img);
    }

    /**
     * An empty image URL skips the panel, but the create button is disabled once any share reply
     * arrives.
     */
    @Override
    public void showShare(String share_img) {
        if(!isNull(share_img)) {
            share(share_img);
        }
        create.setEnabled(false);
    }

    @Override
    public void loginOut() {
        isOut();
    }
    private NoScoreDialog dialog;
    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Shows the no-score dialog on the UI thread without changing its content.
     */
    @Override
    public void showDialog1() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.showDialog();
            }
        });
    }
    /**
     * Header icons indexed by pos; the array holds seven entries, so valid positions are 0 through
     * 6 and anything else makes findView throw.
     */
    private static final int[] IMG_ICON = new int[]{
            R.drawable.game_run,
            R.drawable.game_three,
            R.drawable.game_one,
            0,
            R.drawable.game_two,
            R.drawable.game_four,
            R.drawable.zhuan_img
    };

    @Override
    public int getContentViewID() {
        return R.layout.act_game_struggle_create;
    }

    @Override
    public void getSuccess() {
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }
}
