/*
 * Lets the user pick or type a recharge amount for points and submit it. Six tiles act as a
 * single-choice group: tapping one highlights it through change, greys the rest through changes
 * and sets the shared amount. The sixth tile stands for a custom amount typed into the input field
 * shown in rl. Typing updates a preview of the amount divided by 100, capped at 500000. The sure
 * button passes amount to RechargePresenterImpl, whose onWXRecharge callback hands the returned
 * URL to the inherited resolveResult.
 */
package com.java.onebuy.Project.Person.PersonScore;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.java.onebuy.Http.Project.Pay.Interface.RechargeInfo;
import com.java.onebuy.Http.Project.Pay.Presenter.RechargePresenterImpl;
import com.java.onebuy.R;
import com.java.onebuy.wxapi.WXPayEntryActivity;

import java.text.DecimalFormat;

public class JFRechargeAct extends WXPayEntryActivity implements View.OnClickListener, TextWatcher, RechargeInfo {

    private Context context;
    private TextView confirm;
    private TextView txt, txt2, txt3, txt4, txt5, txt6;//价格
    private TextView sure;//确认充值
    private EditText edit;
    private RechargePresenterImpl impl;
    private TextView num;//转换积分
    /**
     * Formats the preview with two decimals, but it is fed an integer quotient, so the decimals
     * always read .00; e.g. 1234 gives 1234/100 = 12 and shows 12.00.
     */
    private DecimalFormat nf;
    /**
     * The amount to submit. Tile taps and the confirm button write it, and only the sure button
     * reads it; it holds either a tile's label or the typed text.
     */
    private String amount;
    private RelativeLayout rl;

    @Override
    public int getContentViewID() {
        return R.layout.act_jf_rg;
    }

    @Override
    public void initViews() {
        context = this;
        impl = new RechargePresenterImpl(this);
        impl.attachState(this);
        setToolbarTitleTv("充值积分");
        txt = (TextView) findViewById(R.id.txt);
        txt2 = (TextView) findViewById(R.id.txt2);
        txt3 = (TextView) findViewById(R.id.txt3);
        txt4 = (TextView) findViewById(R.id.txt4);
        txt5 = (TextView) findViewById(R.id.txt5);
        txt6 = (TextView) findViewById(R.id.txt6);
        edit = (EditText) findViewById(R.id.edit);
        sure = (TextView) findViewById(R.id.sure);
        num = (TextView) findViewById(R.id.num);
        rl = (RelativeLayout) findViewById(R.id.rl);
        confirm = (TextView) findViewById(R.id.confirm);
        confirm.setOnClickListener(this);
        txt.setOnClickListener(this);
        txt2.setOnClickListener(this);
        txt3.setOnClickListener(this);
        txt4.setOnClickListener(this);
        txt5.setOnClickListener(this);
        txt6.setOnClickListener(this);
        edit.addTextChangedListener(this);
        sure.setOnClickListener(this);
        nf = new DecimalFormat("0.00");
        // Until a tile is tapped, the amount is the first tile's label as laid out.
        amount = txt.getText().toString();

    }

    @Override
    public void message(Object msg) {

    }

    @Override
    public void netChange(boolean net) {

    }

    @Override
    public void onSuccess(Object bean) {
    }

    @Override
    public void onError() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // The typed value becomes both the custom tile's label and the amount; an empty
                // input leaves amount empty, so sure then shows the prompt toast instead of
                // sending.
                txt6.setText(edit.getText().toString());
                amount = edit.getText().toString();
                rl.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    /* 隐藏软键盘 */
                }
                break;
            case R.id.txt:
                // Each tile case highlights the tapped tile and greys the other five. The call
                // order is free because changes only restyles, while change alone touches texts
                // and amount.
                change(txt);
                changes(txt2);
                changes(txt3);
                changes(txt4);
                changes(txt5);
                changes(txt6);
                break;
            case R.id.txt2:
                change(txt2);
                changes(txt);
                changes(txt3);
                changes(txt4);
                changes(txt5);
                changes(txt6);
                break;
            case R.id.txt3:
                change(txt3);
                changes(txt);
                changes(txt2);
                changes(txt4);
                changes(txt5);
                changes(txt6);
                break;
            case R.id.txt4:
                change(txt4);
                changes(txt);
                changes(txt3);
                changes(txt2);
                changes(txt5);
                changes(txt6);
                break;
            case R.id.txt5:
                change(txt5);
                changes(txt);
                changes(txt3);
                changes(txt4);
                changes(txt2);
                changes(txt6);
                break;
            case R.id.txt6:
                change(txt6);
                changes(txt);
                changes(txt3);
                changes(txt4);
                changes(txt5);
                changes(txt2);
                break;
            case R.id.sure:
                //判断是否为空
                if (!isNull(amount)) {
                    // Only the amount varies between requests; the other three arguments are fixed
                    // strings.
                    impl.request("1", "0", "1", amount);
                    swProgress();
                } else {
                    showToast("请输入金额");
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        {
            // Empty text, as when change clears the input, leaves the preview untouched.
            if (!TextUtils.isEmpty(s)) {
                // The input takes digits only, so any length parses as a double. Above 500000 the cap
                // is written to the custom tile and to the input, whose change then updates the
                // preview.
                if (Double.valueOf(s.toString()) > 500000) {
                    txt6.setText("500000");//当输入金额超过最大值
                    showToast("输入金额过大,请重新输出");
                    edit.setText("500000");
                } else {
                    // Values up to 500000 fit an int, and only those reach this parse; the cap
                    // itself gives 500000/100 = 5000, shown as 5000.00.
                    num.setText(""+nf.format(Integer.valueOf(s.toString())/100));
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    //    改变状态
    private void change(TextView view) {
        // The array only serves to recognise the sixth tile by identity at index 5.
        final TextView[] views = {txt, txt2, txt3, txt4, txt5, txt6};
        view.setBackgroundResource(R.drawable.square_red);
        view.setTextColor(ContextCompat.getColor(context, R.color.red));

        // Reading the label first lets a preset tile supply its own amount; e.g. a tile reading
        // 100 sets amount to "100" and the preview to 1.00.
        amount = view.getText().toString();
        //如果不是输入的金额
        if (isNull(amount) || views[5].equals(view)) {
            // The amount is what the input holds, so the placeholder label is never sent.
            amount = edit.getText().toString();
            rl.setVisibility(View.VISIBLE);
        } else {
            // Clearing the input fires onTextChanged with empty text, which changes nothing, so
            // the preview is set explicitly below; the custom tile also goes back to its
            // placeholder label.
            edit.setText("");
            txt6.setText("其他数额");
            // A preset label must be a plain integer string, since Integer.valueOf throws
            // NumberFormatException on anything else.
            num.setText(""+nf.format(Integer.valueOf(amount)/100));
            rl.setVisibility(View.GONE);
        }
    }

    private void changes(TextView view) {
        // Restores the unselected look; the tile's text and the amount are left as they are.
        view.setBackgroundResource(R.drawable.square_radius_gray_line);
        view.setTextColor(ContextCompat.getColor(context, R.color.gray));
    }


    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Focus is enabled in touch mode and requested before the window's soft input mode is set
        // to always visible, so the keyboard opens on this field.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onWXRecharge(String url) {
        resolveResult(url);
    }

    @Override
    public void onALiRecharge(String url) {

    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public void show101(String msg) {
        // Concatenating with an empty string shows a null message as the text "null".
        showToast("" + msg);
    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }
}
