/*
 * Hosts the account registration screen. initViews wires four presenters to this activity as their
 * callback target, looks up the views and then sets listeners and asks whether a captcha is
 * needed. showIsCaptch shows or hides the captcha row and fetches its image, and the image can be
 * tapped to fetch a new one. The SMS button sends the phone number and any captcha text to the
 * code presenter. The confirm button submits the form only while the agreement checkbox flag is
 * set. On success the presenter calls nextAct, which clears the stored login state and opens
 * LoginAct with the phone number.
 */
package com.java.onebuy.Project.Login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.ClearEditText;
import com.java.onebuy.Http.Project.Login.Interface.CaptchInfo;
import com.java.onebuy.Http.Project.Login.Interface.CodeInfo;
import com.java.onebuy.Http.Project.Login.Interface.IsCaptchInfo;
import com.java.onebuy.Http.Project.Login.Interface.RegisterPWDInfo;
import com.java.onebuy.Http.Project.Login.Presenter.CaptchPresenterImpl;
import com.java.onebuy.Http.Project.Login.Presenter.CodePresenterImpl;
import com.java.onebuy.Http.Project.Login.Presenter.IsCaptchPresenterImpl;
import com.java.onebuy.Http.Project.Login.Presenter.RegisterPWDPresenterImpl;
import com.java.onebuy.Manager.ActManager;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.ComWebActivity;
import com.java.onebuy.R;

public class RegisterPWDAct extends BaseTitleAct implements View.OnClickListener, IsCaptchInfo, TextWatcher, CodeInfo, RegisterPWDInfo, CaptchInfo, CompoundButton.OnCheckedChangeListener {
    private CodePresenterImpl cimpl;
    private CheckBox check;
    private Button sms_btn;
    private ImageView imgView;
    private Button btn;
    private ClearEditText pwd;
    private ClearEditText pwd1;
    private ClearEditText phone;
    private ClearEditText input;
    private LinearLayout srl;
    private RegisterPWDPresenterImpl impl;
    private CaptchPresenterImpl caimpl;
    private IsCaptchPresenterImpl icmpl;
    private ClearEditText invite_code;
    private TextView protocol;
    private ClearEditText smi_code;
    /**
     * Field initializers run in declaration order, so strtxt must stay above f_start and f_end.
     * The bracketed title starts at index 6 and is 8 characters long, which gives the span range 6
     * to 14.
     */
    private String strtxt = "已阅读并同意《用户注册协议》的条款";
    int f_start = strtxt.indexOf("《用户注册协议》");
    int f_end = f_start + "《用户注册协议》".length();
    /**
     * Mirrors the agreement checkbox and starts false, so registration is refused until the box is
     * ticked.
     */
    private boolean flag = false;
    SpannableStringBuilder style = new SpannableStringBuilder(strtxt);

    @Override
    public int getContentViewID() {
        return R.layout.activity_registers;
    }

    @Override
    public void initViews() {
        // Registers this screen with the login group that complete() later closes in one call.
        ActManager.newInstance().addLoginActs(tag);
        cimpl = new CodePresenterImpl(this);
        cimpl.attachState(this);
        impl = new RegisterPWDPresenterImpl(this);
        impl.attachState(this);
        caimpl = new CaptchPresenterImpl(this);
        caimpl.attachState(this);
        icmpl = new IsCaptchPresenterImpl(this);
        icmpl.attachState(this);
        findViews();
        setViews();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onError() {

    }

    void findViews() {
        protocol = (TextView) findViewById(R.id.protocol);
        check = (CheckBox) findViewById(R.id.check);
        sms_btn = (Button) findViewById(R.id.sms_btn);
        btn = (Button) findViewById(R.id.sure_btn);
        pwd = (ClearEditText) findViewById(R.id.user_pwd);
        pwd1 = (ClearEditText) findViewById(R.id.user_confirmpwd);
        phone = (ClearEditText) findViewById(R.id.user_name);
        input = (ClearEditText) findViewById(R.id.sms_code);
        imgView = (ImageView) findViewById(R.id.img);
        smi_code = (ClearEditText) findViewById(R.id.smi_code);
        srl = (LinearLayout) findViewById(R.id.srl);
        invite_code = (ClearEditText) findViewById(R.id.user_invite);
    }

    void setViews() {
        imgView.setOnClickListener(this);
        sms_btn.setOnClickListener(this);
        pwd.addTextChangedListener(this);
        pwd1.addTextChangedListener(this);
        smi_code.addTextChangedListener(this);
        btn.setOnClickListener(this);
        check.setOnCheckedChangeListener(this);
        setToolbarTitleTv("注册");
        // INCLUSIVE_EXCLUSIVE means text inserted at f_start takes the colour, but text inserted
        // at f_end does not.
        style.setSpan(new ForegroundColorSpan(Color.BLUE), f_start, f_end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Makes only the agreement title tappable, and a tap opens the bundled HTML agreement in
        // ComWebActivity.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterPWDAct.this, ComWebActivity.class);
                intent.putExtra("title", "注册协议");
                intent.putExtra("url", "file:///android_asset/register_protocol.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the default link look, keeping the link blue and removing its
                // underline.
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, f_start, f_end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would not respond.
        protocol.setMovementMethod(LinkMovementMethod.getInstance());
        protocol.setText(style);
        protocol.setHighlightColor(Color.GRAY);
        // Called last so that srl and imgView are already bound when showIsCaptch runs.
        icmpl.request();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_btn:
                if (flag) {
                    // Sends the phone number, both passwords, the invite code and the SMS code as
                    // typed and trimmed; comparing the two passwords is left to the presenter.
                    impl.request(phone.getText().toString().trim(), pwd.getText().toString().trim(), pwd1.getText().toString().trim(), invite_code.getText().toString().trim(), input.getText().toString().trim());

                } else {
                    showToast("由于您未同意该协议无法注册帐号");
                }
                break;
            case R.id.sms_btn:
                String user_phone = phone.getText().toString().trim();
                String scode = smi_code.getText().toString().trim();
                if (scode.length() <= 0) {
                    scode = "";
                }
                // An empty phone number only shows a toast, and the request below runs only for a
                // non-empty number. Registration passes "1" as the last argument, while the reset
                // screen passes "2".
                if (user_phone.length() <= 0) {
                    showToast("请填写手机号");
                }
                if (user_phone.length() > 0) {
                    cimpl.request(sms_btn, user_phone, scode, "1");
                }
                break;
            // Tapping the captcha image asks for a new one, and the result arrives in showCaptch.
            case R.id.img:
                caimpl.request();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs on edits to either password field or the captcha field. The button is enabled only when
     * both password fields are non-empty after trimming, and the captcha text does not affect it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String scode = smi_code.getText().toString().trim();
        String p = pwd1.getText().toString().trim();
        String p1 = pwd.getText().toString().trim();
        if (p.length() > 0 && p1.length() > 0) {
            btn.setBackgroundResource(R.color.person_yellow);
            btn.setEnabled(true);
        } else {
            btn.setBackgroundResource(R.color.gray_button);
            btn.setEnabled(false);
        }
    }

    @Override
    public void showNotice(String notice) {
        showToast(notice);
    }

    @Override
    public void showIsCaptch(String icaptch) {
        // "0" hides the captcha row without fetching an image; any other value shows the row and
        // loads an image.
        if (icaptch.equals("0")) {
            srl.setVisibility(View.GONE);
        } else {
            srl.setVisibility(View.VISIBLE);
            caimpl.request();
        }
    }

    @Override
    public void showCaptch(String captch) {
        // A null or empty URL counts as a failed fetch, and the old image stays in place.
        if (captch != null && !captch.equals("")) {
            LoadImageByGlide.loadUriWithMemorys(this, captch, imgView);
        } else {
            showToast("校验码获取失败，请重试");
        }
    }

    @Override
    public void complete() {
        ActManager.newInstance().killLoginActs();
    }

    @Override
    public void nextAct() {
        // Clears the stored token and uid before returning to login, so the user must sign in with
        // the new account. The phone number goes along as the "iphone" extra.
        PersonalInfo.TOKEN = "";
        PersonalInfo.UID = "";
        Intent intent = new Intent(this, LoginAct.class);
        intent.putExtra("iphone", phone.getText().toString().trim());
        startActivity(intent);
        finish();
    }

    @Override
    public void showTips(String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases only the registration presenter.
        impl.onDestroy();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unticking the box shows the same refusal message the confirm button gives, so the user
        // hears about it right away.
        if (isChecked) {
            flag = true;
        } else {
            showToast("由于您未同意该协议无法注册帐号");
            flag = false;
        }
    }
}
