/*
 * Shows a tipping dialog where the user either picks a preset amount of 5, 10 or 20 or types one,
 * then sends it for the post set through setPost_id. The constructor inflates the layout, wires
 * the amount field's watcher and the preset buttons, and registers the dialog with both
 * presenters. chooseMoney keeps the preset highlight and the field in step. The send button hands
 * the field's raw text to sendFlowerPresenter. The message callbacks toast the result, and two of
 * them also close the dialog and clear the field. Callers chain setPost_id and setImg, then call
 * showDialog.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.Home.Interface.SupportPayInfo;
import com.java.onebuy.Http.Project.Home.Presenter.SupportPayPresenter;
import com.java.onebuy.Http.Project.Star.Presenter.SendFlowerPresenter;
import com.java.onebuy.R;
import com.java.onebuy.utils.Tools.ToastTool;
import com.zhy.autolayout.AutoLinearLayout;

public class CommonDialog extends Dialog implements SupportPayInfo, AllInfo,View.OnClickListener {

    private Context context;
    private View v;
    private ImageView icon_reward,head_img,jf_five,jf_ten,jf_twenty,icon_reward_crash;
    private AutoLinearLayout ll_five, ll_ten, ll_twenty;
    private TextView crash_five, crash_ten, crash_twenty, send;
    private EditText reward_quota;

    private SendFlowerPresenter sendFlowerPresenter;
    private SupportPayPresenter payPresenter;
    /**
     * Target post id passed to sendFlowerPresenter with each send; it stays null until setPost_id
     * is called.
     */
    private String id;
    /**
     * Last amount sent, kept as the field's raw text rather than a parsed number.
     */
    private String point;
    public CommonDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        payPresenter = new SupportPayPresenter();
        // Registers this dialog as the state receiver of each presenter, so their results come
        // back through the callbacks at the end of this class.
        payPresenter.attachState(this);
        sendFlowerPresenter = new SendFlowerPresenter();
        sendFlowerPresenter.attachState(this);
        // Inflated once and kept; showDialog installs it as the window content after show().
        v = LayoutInflater.from(context).inflate(R.layout.support_pay_layout, null);
        reward_quota = v.findViewById(R.id.reward_quota);
        reward_quota.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty, non-numeric or out-of-int-range text, such as "abc" or "99999999999",
                // falls back to 0, which leaves every preset unhighlighted.
                int value = 0;
                if(s!=null && !TextUtils.isEmpty(s)){
                    try {
                        value = Integer.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        value = 0;
                    }
                }
                // preset amounts are highlighted by their own buttons; skipping them avoids re-setting the text
                if (value != 5 && value != 10 && value != 20) {
                    // For any other value chooseMoney only resets the presets and never calls
                    // setText, so typing "7" unhighlights all three without re-entering this
                    // watcher. A preset click calls setText("5"), which arrives here with value 5
                    // and is skipped, ending the loop.
                    chooseMoney(value);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        head_img = v.findViewById(R.id.head_img);
        send = v.findViewById(R.id.send);
        crash_five = v.findViewById(R.id.crash_five);
        crash_ten = v.findViewById(R.id.crash_ten);
        crash_twenty = v.findViewById(R.id.crash_twenty);
        jf_five = v.findViewById(R.id.jf_five);
        jf_ten = v.findViewById(R.id.jf_ten);
        jf_twenty = v.findViewById(R.id.jf_twenty);
        ll_five = v.findViewById(R.id.ll_five);
        ll_ten = v.findViewById(R.id.ll_ten);
        ll_twenty = v.findViewById(R.id.ll_twenty);
        send.setOnClickListener(this);
        ll_five.setOnClickListener(this);
        ll_ten.setOnClickListener(this);
        ll_twenty.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                // Only emptiness is checked; the text is sent exactly as typed, e.g. "15" goes out
                // as the string "15".
                if (TextUtils.isEmpty(reward_quota.getText().toString())) {
                    ToastTool.showNativeShortToast(context, "请输入打卡额度");
                } else {
                    point = reward_quota.getText().toString();
                    sendFlowerPresenter.request(id,point);
                }
                break;
            case R.id.ll_five:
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
     * Resets all three presets to the unselected look. If money is 5, 10 or 20, it then highlights
     * that preset and writes the amount into the field. Any other value leaves every preset
     * unselected and the field untouched.
     */
    private void chooseMoney(int money) {
        crash_five.setTextColor(ContextCompat.getColor(context, R.color.main_color_new));
        ll_five.setBackgroundResource(R.drawable.square_light_gray);
        crash_ten.setTextColor(ContextCompat.getColor(context, R.color.main_color_new));
        ll_ten.setBackgroundResource(R.drawable.square_light_gray);
        crash_twenty.setTextColor(ContextCompat.getColor(context, R.color.main_color_new));
        ll_twenty.setBackgroundResource(R.drawable.square_light_gray);
        jf_five.setImageResource(R.mipmap.collect_icon_on);
        jf_ten.setImageResource(R.mipmap.collect_icon_on);
        jf_twenty.setImageResource(R.mipmap.collect_icon_on);
        if (money == 5) {
            crash_five.setTextColor(ContextCompat.getColor(context, R.color.white));
            ll_five.setBackgroundResource(R.drawable.radius_main);
            jf_five.setImageResource(R.mipmap.collect_icon_on);
            reward_quota.setText(money + "");
        }
        if (money == 10) {
            crash_ten.setTextColor(ContextCompat.getColor(context, R.color.white));
            ll_ten.setBackgroundResource(R.drawable.radius_main);
            jf_ten.setImageResource(R.mipmap.collect_icon_on);
            reward_quota.setText(money + "");
        }
        if (money == 20) {
            crash_twenty.setTextColor(ContextCompat.getColor(context, R.color.white));
            ll_twenty.setBackgroundResource(R.drawable.radius_main);
            jf_twenty.setImageResource(R.mipmap.collect_icon_on);
            reward_quota.setText(money + "");
        }
    }

    /**
     * Returns this so the setters can be chained before showDialog.
     */
    public CommonDialog setPost_id(String post_id) {
        this.id = post_id;
        return this;
    }

    /**
     * A null path is skipped, and the head image keeps whatever the layout gives it.
     */
    public CommonDialog setImg(String path){
        if(path!=null){
            LoadImageByGlide.loadUriHead(context,path,head_img);
        }
        return  this;
    }

    /**
     * Shows first, then sets the inflated view as content and sizes the window: dim 0.8 and width
     * 70% of the screen, e.g. a 1080 px wide display gives (int)(1080 * 0.7) = 756 px.
     */
    public void showDialog(){
        if(v!=null) {
            show();
            Window window = getWindow();
            window.setContentView(v);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.80f;
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);

            window.setAttributes(params);
        }
    }

    @Override
    public void getSupportMsg(String msg) {
        // Closes the dialog and clears the amount, so the same instance starts empty if it is
        // shown again.
        dismiss();
        reward_quota.setText("");
        ToastTool.showNativeShortToast(context, msg);
    }

    /**
     * No-op, as are onError and onLoading; only the message callbacks change this dialog.
     */
    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void showTips(String msg) {
        // Only shows the message; the dialog stays open and keeps the entered amount.
        ToastTool.showNativeShortToast(context, msg);
    }

    @Override
    public void showNotice(String msg) {
        dismiss();
        reward_quota.setText("");
        ToastTool.showNativeShortToast(context, msg);
    }
}
