/*
 * Merchant sign-up form that reads the contact name, phone and QQ. When all three are filled it
 * sends them with the stored token through FansCreatesPresenter. Two presenters are created and
 * attached to this activity in init, and both are released in onDestroy. getCreates shows a toast
 * and closes the screen, while getFansCreateMsg shows a dialog whose button closes it. showTips,
 * onLoading and onError each call spProgress, while swProgress is called right after the request
 * is sent.
 */
package com.java.onebuy.Project.Business;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.Http.Project.PersonCenter.Interface.FansCreateInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.FansCreatesInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.FansCreatePresenter;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.FansCreatesPresenter;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

public class BusinessEnterActivity extends BaseAct2 implements FansCreatesInfo,FansCreateInfo,View.OnClickListener{
    private EditText name,contactor,contactphone,contactqq,title_content, about_star_et;
    private Button btn;
    private ImageView back;
    private FansCreatesPresenter impls;
    private FansCreatePresenter impl;
    private CommonNoticeDialog dialog;
    private TextView title;

    @Override
    public int setHeader() {
        return R.layout.common_header;
    }

    @Override
    public int setBody() {
        return R.layout.activity_business_register;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onError() {
        spProgress();
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void message(Object object) {

    }

    @Override
    public void netChange(boolean isNot) {

    }

    @Override
    public void init() {
        // Presenters are created before findView and setView, so the submit listener always finds
        // impls set. attachState hands this activity to each presenter.
        impl = new FansCreatePresenter(BusinessEnterActivity.this);
        impl.attachState(this);
        impls = new FansCreatesPresenter(BusinessEnterActivity.this);
        impls.attachState(this);
        findView();
        setView();
    }

    private void findView(){
        name = (EditText) findViewById(R.id.business_name);
        contactor = (EditText)findViewById(R.id.business_contact_name);
        contactphone = (EditText)findViewById(R.id.business_contact_phone);
        contactqq = (EditText)findViewById(R.id.business_contact_qq);
        title_content = (EditText)findViewById(R.id.title_content);
        about_star_et = (EditText)findViewById(R.id.about_star_et);
        btn = (Button)findViewById(R.id.SubmitBtn);
        back = (ImageView) findViewById(R.id.header_back);
        title = (TextView) findViewById(R.id.header_title);
    }

    private void setView(){
        back.setOnClickListener(this);
        title.setText("入驻中心");
        btn.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {
                String cont=contactor.getText().toString();
                String phone=contactphone.getText().toString();
                String qq=contactqq.getText().toString();
                // The non-short-circuit | runs all three checks, but the result is the same as ||.
                // A single empty field shows the toast and nothing is sent.
                if (isNull(cont)|isNull(phone)|isNull(qq)) {
                    showToast("请填完所有信息");
                } else {
                    // Argument order is token, phone, QQ, contact name, which differs from the
                    // order the fields were read. Progress is shown only after the request call
                    // returns.
                    impls.request(PersonalInfo.TOKEN, phone, qq, cont);
                    swProgress();
                }
            }

        });
    }

    @Override
    public void getCreates(String msg) {
        // Toast first, then the activity closes, which leads to onDestroy releasing both
        // presenters.
        showToast(msg);
        finish();
    }
    @Override
    protected void onDestroy() {//在Activity销毁时候调用
        super.onDestroy();
        // Both presenters are released here.
        impl.onDestroy();
        impls.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Only the header back button uses this listener, since the submit button has its own. Any
        // click arriving here closes the screen.
        finish();
    }

    @Override
    public void getFansCreateMsg(String msg) {
        // The sure listener is set on the builder before create. Pressing the button closes the
        // activity rather than just the dialog.
        dialog = new CommonNoticeDialog.Builder()
                .setNoticeName("提示")
                .setSureName("确定")
                .setContentName(msg)
                .setListener(new CommonNoticeDialog.NoticeClickListener() {
                    @Override
                    public void onSure() {
                        finish();
                    }
                }).create(this);
        dialog.showDialog();
    }

    @Override
    public void showTips(String msg) {
        // Calls spProgress before the toast, as onError does.
        spProgress();
        showToast(msg);
    }
}
