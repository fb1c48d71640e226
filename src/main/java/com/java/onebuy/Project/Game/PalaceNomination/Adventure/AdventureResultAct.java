/*
 * Shows the outcome of an adventure challenge from a serialized result model and a five-element
 * string array passed in the launching intent, filling the player's avatar, name and level. On a
 * win, a frame sequence plays on img; when it finishes, a 400 ms delay is followed by the animal
 * animation, an optional level dialog, and a swap from the pending area to the reward panel. On a
 * loss the reward panel is hidden and a different frame set plays. The again button only finishes
 * the activity.
 */
package com.java.onebuy.Project.Game.PalaceNomination.Adventure;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Common.SceneAnimation;
import com.java.onebuy.CustomView.ReceivesGrps;
import com.java.onebuy.Http.Project.Game.Presenter.ARresultPresenterImpl;
import com.java.onebuy.R;
import com.java.onebuy.Websocket.V4Model.Adventure.CGResultModel;

import java.io.IOException;
import java.io.InputStream;

public class AdventureResultAct extends BaseActivity implements View.OnClickListener {

    private TextView win_txt,power,point,card,again,award;

    private ImageView left_img,img,animal,imgss;

    private RelativeLayout reward,ling;

    private LinearLayout txt_ll;

    private TextView name;

    private Handler handler;

    AnimationDrawable animationDrawable;

    private ReceivesGrps dialog;

    private boolean winOrLoseFlag = false;

    private TextView powers;

    private String header_imgStr = "",user_name = "",type = "",timerId = "";

    private String scoreR = "",reviveR = "",applyR = "",combatR = "";
    private String title = "",level = "";
    /**
     * One 40 ms entry for each of the 11 frames in imgs.
     */
    private int[] duration = {40,40,40,40,40,40,40,40,40,40,40};
    private int[] imgs = {
            R.mipmap.grp1,R.mipmap.grp2,R.mipmap.grp3,R.mipmap.grp4,R.mipmap.grp5,
            R.mipmap.grp6,R.mipmap.grp7,R.mipmap.grp8,R.mipmap.grp9,R.mipmap.grp10,
            R.mipmap.grp11
    };
    private boolean clickFlag = false;
    private String zhanli = "";
    private int[] imgscry = {
            R.mipmap.cry_1,R.mipmap.cry_1,R.mipmap.cry_1,R.mipmap.cry_1
    };
    private ARresultPresenterImpl impl;

    private CGResultModel model;

    @Override
    public void initViews() {
        // The model is read unchecked; the win path and its callback dereference it without a null
        // test.
        model = (CGResultModel) getIntent().getSerializableExtra("result");
        String[] data = getIntent().getStringArrayExtra("data");
        // Index 4 must equal "right" exactly for a win; any other value, including a different
        // case, is treated as a loss.
        winOrLoseFlag = data[4].equals("right") ? true:false;
        user_name = data[1];
        header_imgStr = data[0];
        level = data[2];
        title = data[3];

        clickFlag = false;
        findView();
        setView();
    }

    /**
     * Must run before setView, which uses every view found here.
     */
    void findView(){
        setToolbarTitleTv(title);
        name = findViewById(R.id.left_name);
        power = findViewById(R.id.left_power);
        left_img = findViewById(R.id.left_img);
        img = findViewById(R.id.img_animation);
        again = findViewById(R.id.again);
        ling = findViewById(R.id.ling);
        reward = findViewById(R.id.reward);
        powers = findViewById(R.id.powers);
        point = findViewById(R.id.point);
        card = findViewById(R.id.card);
        txt_ll = findViewById(R.id.txt_ll);
        imgss = findViewById(R.id.imgs);
        animal = findViewById(R.id.animal);

        // The handler is created once and is later used by the win animation's finish callback.
        if (handler == null){
            handler = new Handler();
        }



    }

    void setView(){
        power.setText(level);
        again.setOnClickListener(this);
        setAnimation();
        // Reward texts are filled only on a win; on a loss they keep their layout defaults.
        if (winOrLoseFlag){
            img.setBackgroundResource(R.mipmap.grp1);
            // Compares strings: power "0", point "0", card "0" hides the text row and shows imgss,
            // while point "5" shows the text row instead. A value like "00" counts as non-zero.
            if (model.getPower().equals("0") && model.getPoint().equals("0") && model.getRevice_card().equals("0")){
                txt_ll.setVisibility(View.GONE);
                imgss.setVisibility(View.VISIBLE);
            }else {
                imgss.setVisibility(View.GONE);
                txt_ll.setVisibility(View.VISIBLE);
            }

            powers.setText("战力："+model.getPower());
            point.setText("积分："+model.getPoint());
            card.setText("复活卡："+model.getRevice_card());


        }

        // The avatar URL from index 0 is loaded as a circle.
        LoadImageByGlide.loadCircleByUrl(this,header_imgStr,left_img);
        name.setText(user_name);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping again simply closes the screen and returns to the previous one.
        if (id == R.id.again){
            finish();
        }
    }


    /**
     * 设置动画
     */
    private void setAnimation(){
        if (winOrLoseFlag){
            SceneAnimation scene = new SceneAnimation(img, imgs, duration, new SceneAnimation.ImageFinishListener() {
                @Override
                public void OnImageFinishListener() {
                    // Waits 400 ms after the last frame before revealing the reward panel.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setAnimation_iv();

                            // The level dialog appears only when both is_big and the level-info
                            // flag are "1", and it shows the level remark.
                            if (model.getIs_big().equals("1") && model.getResult_info().getIs_level_info().equals("1")){
                                dialog = new ReceivesGrps(AdventureResultAct.this,
                                        model.getResult_info().getLevel_info().getRemark());
                                dialog.showDialog();
                            }
                            // Hides the pending area and the animation view, shows the rewards and
                            // relabels the button.
                            ling.setVisibility(View.GONE);
                            reward.setVisibility(View.VISIBLE);
                            img.setVisibility(View.GONE);
                            again.setText("再次挑战");
                        }
                    },400);
                }
            });

        }else {
            reward.setVisibility(View.GONE);
            // No finish callback is given here, so the reward panel stays hidden and again keeps
            // its text.
            SceneAnimation scene = new SceneAnimation(img,imgscry,150,5);

        }
    }

    /**
     * The cast requires animal's drawable in the layout to be an AnimationDrawable; otherwise it
     * throws ClassCastException.
     */
    private void setAnimation_iv() {
        ((AnimationDrawable) animal.getDrawable()).start();

    }

    /**
     * Decodes a raw resource in RGB_565, which uses 2 bytes per pixel instead of 4. The finally
     * block closes the stream on both success and failure, and a failed close is only printed.
     */
    private BitmapDrawable createBitmapDrawable(int resid) {
        InputStream is = null;
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            opt.inPurgeable = true;
            opt.inInputShareable = true;
            is = getResources().openRawResource(resid);
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
            return new BitmapDrawable(getResources(), bitmap);
        } finally {

            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_palace_nomination_adventure_result;
    }
}
