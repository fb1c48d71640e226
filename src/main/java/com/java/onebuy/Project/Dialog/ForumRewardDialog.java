/*
 * Builds a tipping dialog for a post, where the user chooses whether to tip in points (type "1")
 * or balance (type "2") and enters an amount. The amount comes from typing or from three preset
 * tiles for 5, 10 and 20. The tile highlight follows the typed text through the text watcher. Send
 * passes the post id, the type and exactly one of point or amount to the donate presenter. The
 * presenter answers through the AllInfo methods, where success closes the dialog and clears the
 * field.
 */
package com.java.onebuy.Project.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Project.Forum.Presenter.DonateCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.R;
import com.java.onebuy.utils.Tools.ToastTool;

public class ForumRewardDialog extends Dialog implements View.OnClickListener, AllInfo, TextWatcher {

    private Context context;
    private View contentView;
    private ImageView head_img,jf_five,jf_ten,jf_twenty,icon_reward,icon_reward_crash;
    private TextView turn_choose, jf_choose, send,crash_five,crash_ten,crash_twenty;
    private LinearLayout ll_five,ll_ten,ll_twenty;
    private EditText reward_quota;
    /**
     * "1" stands for points and "2" for balance; turn_choose flips it, and send reads it to decide
     * whether the entered number fills point or amount.
     */
    private String type = "1";
    private DonateCallbackPresenterImpl donatePresenter;
    /**
     * post_id stays null until setPost_id is called and is passed to the request as it stands;
     * point and amount are rewritten on every send.
     */
    private String post_id,point,amount;
    public ForumRewardDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        donatePresenter = new DonateCallbackPresenterImpl();
        // The dialog attaches itself, as an AllInfo, to the presenter, so the callbacks below
        // belong to the presenter's requests.
        donatePresenter.attachState(this);
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_reward, null);
        jf_choose = (TextView) contentView.findViewById(R.id.jf_choose);
        turn_choose = (TextView) contentView.findViewById(R.id.turn_choose);
        reward_quota =  contentView.findViewById(R.id.reward_quota);
        send =  contentView.findViewById(R.id.send);
        head_img =  contentView.findViewById(R.id.head_img);
        reward_quota =  contentView.findViewById(R.id.reward_quota);
        crash_five =  contentView.findViewById(R.id.crash_five);
        crash_ten =  contentView.findViewById(R.id.crash_ten);
        crash_twenty =  contentView.findViewById(R.id.crash_twenty);
        jf_five =  contentView.findViewById(R.id.jf_five);
        jf_ten =  contentView.findViewById(R.id.jf_ten);
        jf_twenty =  contentView.findViewById(R.id.jf_twenty);
        ll_five =  contentView.findViewById(R.id.ll_five);
        ll_ten =  contentView.findViewById(R.id.ll_ten);
        ll_twenty =  contentView.findViewById(R.id.ll_twenty);
        icon_reward_crash =  contentView.findViewById(R.id.icon_reward_crash);
        icon_reward =  contentView.findViewById(R.id.icon_reward);

        // Every change to the amount field goes through onTextChanged, which updates the highlight
        // on the preset tiles.
        reward_quota.addTextChangedListener(this);
        turn_choose.setOnClickListener(this);
        send.setOnClickListener(this);
        ll_five.setOnClickListener(this);
        ll_ten.setOnClickListener(this);
        ll_twenty.setOnClickListener(this);
    }

    public ForumRewardDialog setPost_id(String post_id)
    {
        this.post_id = post_id;
        return this;
    }

    public ForumRewardDialog setImg(String url)
    {
        // With a null url nothing is loaded, so head_img keeps whatever the layout gives it.
        if(url != null)
        {
            LoadImageByGlide.loadUriHead(context,url,head_img);
        }
        return this;
    }

    public ForumRewardDialog showDialog(){
        show();
        Window window = getWindow();
        window.setContentView(contentView);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.8f;
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Only the width is set, to 70% of the screen (1080 pixels gives 756). The height keeps
        // the value it already had in the window's attributes.
        lp.width = (int) (d.widthPixels * .7);
        window.setAttributes(lp);
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send:
                String rewardQuota = reward_quota.getText().toString();
                // Both checks reject only the empty string; text made of spaces passes and is sent
                // as it stands.
                if (!rewardQuota.equals("") && !TextUtils.isEmpty(rewardQuota)){
                    // Exactly one of point and amount carries the text and the other is null, so
                    // the request shows which unit was chosen.
                    if (type.equals("1")){
                        point = reward_quota.getText().toString();
                        amount = null;
                    }else {
                        amount = reward_quota.getText().toString();
                        point = null;
                    }
                    // The dialog stays open after this call, and only onSuccess dismisses it.
                    donatePresenter.request(post_id,type,point,amount);
                }else {
                    ToastTool.showNativeShortToast(context,"请输入打赏额度");
                }

                break;
            case R.id.turn_choose:
                // The typed number is kept when the mode flips, so the same figure is then read in
                // the other unit.
                if(type.equals("2")){
                    jf_choose.setText("积分打赏");
                    choose(true);
                    type = "1";
                }else if (type.equals("1")){
                    jf_choose.setText("余额打赏");
                    choose(false);
                    type = "2";
                }
                break;
            case R.id.ll_five:
                // The preset tiles only write their value into the field; the user still has to
                // press send.
                chooseMoney(5);
                break;
            case R.id.ll_ten:
                chooseMoney(10);
                break;
            case R.id.ll_twenty:
                chooseMoney(20);
                break;
        }
    }

    /**
     * true is points mode, which shows the point icons with space-prefixed numbers. false is
     * balance mode, which shows the currency icon with "￥"-prefixed numbers. Which tile is
     * highlighted is left unchanged.
     */
    private void choose(boolean b) {
        if(b){
            jf_five.setVisibility(View.VISIBLE);
            jf_ten.setVisibility(View.VISIBLE);
            jf_twenty.setVisibility(View.VISIBLE);
            icon_reward.setVisibility(View.VISIBLE);
            icon_reward_crash.setVisibility(View.GONE);
            crash_five.setText(" 5");
            crash_ten.setText(" 10");
            crash_twenty.setText(" 20");

        }else {
            jf_five.setVisibility(View.GONE);
            jf_ten.setVisibility(View.GONE);
            jf_twenty.setVisibility(View.GONE);
            icon_reward.setVisibility(View.GONE);
            icon_reward_crash.setVisibility(View.VISIBLE);
            crash_five.setText("￥5");
            crash_ten.setText("￥10");
            crash_twenty.setText("￥20");
        }
    }

    /**
     * All three tiles are first reset to the unselected look, then the one matching i is
     * highlighted and i is written into the field. Any other i, such as 0 or 7, leaves every tile
     * unselected and the text untouched.
     */
    private void chooseMoney(int i) {
        crash_five.setTextColor(ContextCompat.getColor(context, R.color.btn_logout_pressed));
        ll_five.setBackgroundResource(R.drawable.square_light_gray);
        crash_ten.setTextColor(ContextCompat.getColor(context, R.color.btn_logout_pressed));
        ll_ten.setBackgroundResource(R.drawable.square_light_gray);
        crash_twenty.setTextColor(ContextCompat.getColor(context, R.color.btn_logout_pressed));
        ll_twenty.setBackgroundResource(R.drawable.square_light_gray);
        jf_five.setImageResource(R.mipmap.icon_dialog_reward);
        jf_ten.setImageResource(R.mipmap.icon_dialog_reward);
        jf_twenty.setImageResource(R.mipmap.icon_dialog_reward);
        if (i == 5){
            crash_five.setTextColor(ContextCompat.getColor(context, R.color.white));
            ll_five.setBackgroundResource(R.mipmap.square_ds_bg);
            jf_five.setImageResource(R.mipmap.icon_jf_white);
            // Setting the text fires onTextChanged again, which skips 5, 10 and 20, so the two
            // methods do not call each other in a loop.
            reward_quota.setText(i+"");
        }
        if (i == 10){
            crash_ten.setTextColor(ContextCompat.getColor(context, R.color.white));
            ll_ten.setBackgroundResource(R.mipmap.square_ds_bg);
            jf_ten.setImageResource(R.mipmap.icon_jf_white);
            reward_quota.setText(i+"");
        }
        if (i == 20){
            crash_twenty.setTextColor(ContextCompat.getColor(context, R.color.white));
            ll_twenty.setBackgroundResource(R.mipmap.square_ds_bg);
            jf_twenty.setImageResource(R.mipmap.icon_jf_white);
            reward_quota.setText(i+"");
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void showNotice(String notice) {
        // Each notice from the presenter is shown to the user as a short toast.
        ToastTool.showNativeShortToast(context,notice);
    }

    @Override
    public void onError() {

    }

    @Override
    public void showTips(String tips) {

    }

    @Override
    public void onSuccess(Object data) {
        dismiss();
        // Clearing the field runs onTextChanged with 0, which unselects all tiles, so the next
        // time the dialog opens it starts with no preset chosen.
        reward_quota.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text, or text that is not an int, counts as 0. Otherwise the whole text is parsed
        // as an int.
        int rewardQuota = 0;
        if (s != null && !TextUtils.isEmpty(s)) {
            try {
                rewardQuota = Integer.valueOf(s.toString());
            } catch (NumberFormatException e) {
                rewardQuota = 0;
            }
        }
        // preset amounts are skipped, since chooseMoney sets the text again for them
        if (rewardQuota != 5 && rewardQuota != 10 && rewardQuota != 20){
            // Here chooseMoney only resets the tiles; typing "7" after tapping the 5 tile, for
            // example, takes the highlight off that tile.
            chooseMoney(rewardQuota);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
