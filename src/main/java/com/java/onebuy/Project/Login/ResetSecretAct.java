/*
 * Hosts the password reset screen, which works like registration: presenters report back to this
 * activity, an initial query decides whether a captcha row is shown, and the SMS button requests a
 * code for the phone number. The confirm button stays disabled until the new password, its
 * confirmation and the verification code are all non-empty. It submits only when the two passwords
 * match. A progress indicator is shown on submit and hidden again by onError or showTips. On
 * success showLogin returns the user to LoginAct.
 */
package com.java.onebuy.Project.Login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.ClearEditText;
import com.java.onebuy.Http.Project.Login.Interface.CaptchInfo;
import com.java.onebuy.Http.Project.Login.Interface.CodeInfo;
import com.java.onebuy.Http.Project.Login.Interface.IsCaptchInfo;
import com.java.onebuy.Http.Project.Login.Interface.ResetInfo;
import com.java.onebuy.Http.Project.Login.Presenter.CaptchPresenterImpl;
import com.java.onebuy.Http.Project.Login.Presenter.CodePresenterImpl;
import com.java.onebuy.Http.Project.Login.Presenter.IsCaptchPresenterImpl;
import com.java.onebuy.Http.Project.Login.Presenter.ResetPresenterImpl;
import com.java.onebuy.R;

public class ResetSecretAct extends BaseTitleAct implements CodeInfo, IsCaptchInfo, CaptchInfo, ResetInfo, View.OnClickListener, TextWatcher {
    private EditText in1;
    private EditText in2;
    private EditText in3;
    private EditText phone;
    private EditText smi_code;
    private Button sure_btn;
    private CodePresenterImpl cimpl;
    private ResetPresenterImpl rimpl;
    private ImageView imgView;
    private Button sms_btn;
    private CaptchPresenterImpl caimpl;
    private IsCaptchPresenterImpl icmpl;
    private LinearLayout srl;

    @Override
    public int getContentViewID() {
        return R.layout.activity_reset_secret;
    }

    @Override
    public void initViews() {
        this.cimpl = new CodePresenterImpl(this);
        this.rimpl = new ResetPresenterImpl(this);
        this.caimpl = new CaptchPresenterImpl(this);
        this.icmpl = new IsCaptchPresenterImpl(this);
        icmpl.attachState(this);
        caimpl.attachState(this);
        cimpl.attachState(this);
        rimpl.attachState(this);
        findView();
        setView();

    }

    /**
     * Both this and onError call spProgress, so a load event hides the indicator too.
     */
    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onSuccess(Object object) {
    }

    @Override
    public void onError() {
        spProgress();
    }

    void findView() {
        this.in1 = (EditText) findViewById(R.id.input1);
        this.in2 = (EditText) findViewById(R.id.input2);
        this.in3 = (EditText) findViewById(R.id.input3);
        this.sure_btn = (Button) findViewById(R.id.next);
        this.sms_btn = (Button) findViewById(R.id.sms_btn);
        this.imgView = (ImageView) findViewById(R.id.img);
        this.phone = (ClearEditText) findViewById(R.id.user_name);
        this.smi_code = (ClearEditText) findViewById(R.id.smi_code);
        this.srl = (LinearLayout) findViewById(R.id.srl);
    }

    void setView() {
        this.setToolbarTitleTv("重置密码");
        this.imgView.setOnClickListener(this);
        this.sure_btn.setOnClickListener(this);
        this.in1.addTextChangedListener(this);
        this.in2.addTextChangedListener(this);
        this.in3.addTextChangedListener(this);
        this.sms_btn.setOnClickListener(this);
        // Runs after the listeners are attached, and its answer arrives in showIsCaptch.
        icmpl.request();
    }

    @Override
    public void showNotice(String notice) {
        showToast(notice);
    }

    @Override
    public void showIsCaptch(String icaptch) {
        // "0" means no captcha is needed, so the row stays hidden and no image is requested.
        if (icaptch.equals("0")) {
            srl.setVisibility(View.GONE);
        } else {
            srl.setVisibility(View.VISIBLE);
            caimpl.request();
        }
    }


    @Override
    public void showCaptch(String captch) {
        if (captch != null && !captch.equals("")) {
            LoadImageByGlide.loadUriWithMemorys(this, captch, imgView);
        } else {
            showToast("校验码获取失败，请重试");
        }
    }


    /**
     * Finishes this screen after opening LoginAct, so Back does not return to the reset form.
     */
    @Override
    public void showLogin() {
        showToast("修改密码成功，请重新登录");
        startActivity(LoginAct.class);
        finish();
    }

    @Override
    public void showTips(String message) {
        showToast(message);
        // Hides the progress indicator shown at submit, because failures reported here end the
        // request.
        spProgress();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                String inputs1 = in1.getText().toString().trim();
                String inputs2 = in2.getText().toString().trim();
                String inputs3 = in3.getText().toString().trim();
                String phone_num = phone.getText().toString().trim();
                // The comparison uses trimmed text, so "abc " and "abc" count as a match and "abc"
                // is the value sent.
                if (inputs1.equals(inputs2)) {
                    // The third argument is the verification code from in3, which afterTextChanged
                    // has already required to be non-empty.
                    rimpl.request(phone_num, inputs1, inputs3);
                    swProgress();
                } else {
                    showToast("两次密码输入不一致，请重新输入");
                }
                break;
            case R.id.sms_btn:
                String user_phone = phone.getText().toString().trim();
                String scode = smi_code.getText().toString().trim();
                if (user_phone.length() <= 0) {
                    showToast("请填写手机号");
                }
                if (scode.length() <= 0) {
                    scode = "";
                }
                if (user_phone.length() > 0) {
                    // The reset flow passes "2" as the final argument, where registration passes
                    // "1". An empty captcha field is sent as an empty string.
                    cimpl.request(sms_btn, user_phone, scode, "2");
                }
                break;
            case R.id.img:
                caimpl.request();
                break;
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        String inputs1 = in1.getText().toString().trim();
        String inputs2 = in2.getText().toString().trim();
        String verc = in3.getText().toString().trim();
        // All three fields must be non-empty after trimming before the button turns yellow and
        // becomes clickable. Whitespace-only input keeps it grey and disabled.
        if (inputs1.length() > 0 && inputs2.length() > 0 && verc.length() > 0) {
            sure_btn.setBackgroundResource(R.color.person_yellow);
            sure_btn.setEnabled(true);
        } else {
            sure_btn.setBackgroundResource(R.color.gray_button);
            sure_btn.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
